/*
 * Renders a measurement tip card for one study step: a bold uppercase "measuring tip" heading with
 * optional tip text on the left, and an optional step image anchored to the bottom-right. The two
 * rows are stacked inside one Box, so the image is drawn over the same area as the text rather
 * than below it. The preview functions build step definitions through
 * StudyStepDefinitions.getDefinitionFor and wrap the card in SkinlyTheme.
 */
package com.welvovia.claire.feature.measurement.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.measurementsteps.StudyStepDefinitions

@Composable
fun MeasuringTip(
    stepDefinition: StudyStepDefinitions.StepDefinition,
) {
    // The Box draws both rows on top of each other, not one after another. Its height is that of
    // the taller row.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.none),
            verticalAlignment = Alignment.Top
        ) {
            // The column's weight of 0.9 competes with the spacer's weight of 1, so the text gets
            // 0.9/1.9 of the width. For example, on a 380dp row it gets 180dp before its start
            // padding, and the spacer gets 200dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.9f)
                    .padding(start = MaterialTheme.sizing.xxLarge),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.Start,
            ) {
                DefaultSemiBoldText(
                    text = stringResource(R.string.measuring_tip).uppercase(),
                    textSize = TextSize.LARGE.sp
                )

                // The heading is always shown, but the tip body appears only when the step defines
                // a tip resource.
                stepDefinition.tipResourceId?.let {
                    DefaultRegularText(text = stringResource(it))
                }
            }
            // This keeps the right part of the text row empty, which is where the image from the
            // second row usually lands.
            Spacer(Modifier.weight(1f))
        }


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.none),
            verticalAlignment = Alignment.Bottom
        ) {
            // The spacer takes all the width the image does not use, which pushes the image to the
            // right edge. When there is no image, this row holds only the empty spacer.
            Spacer(Modifier.weight(1f))
            stepDefinition.imageResourceId?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    alignment = Alignment.CenterEnd,
                )
            }
        }
    }
}

@Preview
@Composable
fun Preview_MeasuringTip() {
    val context = LocalContext.current
    // Each preview asks for a different step number. The last preview passes true as the final
    // argument.
    val stepDefinition = StudyStepDefinitions.getDefinitionFor(context, 1, false)
    SkinlyTheme {
        MeasuringTip(stepDefinition)
    }
}

@Preview
@Composable
fun Preview_MeasuringTip2() {
    val context = LocalContext.current
    val stepDefinition = StudyStepDefinitions.getDefinitionFor(context, 2, false)
    SkinlyTheme {
        MeasuringTip(stepDefinition)
    }
}

@Preview
@Composable
fun Preview_MeasuringTip3() {
    val context = LocalContext.current
    val stepDefinition = StudyStepDefinitions.getDefinitionFor(context, 3, false)
    SkinlyTheme {
        MeasuringTip(stepDefinition)
    }
}

@Preview
@Composable
fun Preview_MeasuringTip4() {
    val context = LocalContext.current
    val stepDefinition = StudyStepDefinitions.getDefinitionFor(context, 4, false)
    SkinlyTheme {
        MeasuringTip(stepDefinition)
    }
}

@Preview
@Composable
fun Preview_MeasuringTip116() {
    val context = LocalContext.current
    val stepDefinition = StudyStepDefinitions.getDefinitionFor(context, 16, true)
    SkinlyTheme {
        MeasuringTip(stepDefinition)
    }
}
