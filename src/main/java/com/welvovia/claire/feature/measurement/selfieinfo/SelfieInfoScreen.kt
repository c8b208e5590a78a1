/*
 * Shows the instruction step that comes before taking a selfie in a measurement flow. The stateful
 * overload collects the step list and the selfie view state from the shared MeasuringViewModel and
 * attaches MeasurementLifecycleComposable. It then hands plain values to the stateless overload,
 * which draws an app bar with a step counter and a card with a title, optional explanation, image
 * and continue button. Continue only invokes onNavigateToSelfieCreate, so the caller owns
 * navigation, and the stateless overload can be previewed without a view model.
 */
package com.welvovia.claire.feature.measurement.selfieinfo

import androidx.lifecycle.asFlow
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.measurement.MeasurementLifecycleComposable
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.StepDefinitionUI

import java.util.Locale

@Composable
fun SelfieInfoScreen(
    sharedViewModel: MeasuringViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToSelfieCreate: () -> Unit,
) {
    // Both flows are collected in a lifecycle-aware way, so each emission recomposes this screen;
    // measurementSteps may be null until the view model provides a list.
    val measurementSteps by sharedViewModel.measurementSteps.asFlow().collectAsStateWithLifecycle(initialValue = null)
    val selfieInfoViewState by sharedViewModel.selfieInfoViewState.collectAsStateWithLifecycle()

    // Runs on every composition of this screen and receives the same close callback that the app
    // bar's close action uses.
    MeasurementLifecycleComposable(sharedViewModel, onCloseClicked)

    SelfieInfoScreen(
        measurementSteps = measurementSteps,
        viewState = selfieInfoViewState,
        onCloseClicked = onCloseClicked,
        onNavigateToSelfieCreate = onNavigateToSelfieCreate,
    )
}

/**
 * Takes only values and callbacks, so it can be rendered from the preview or a test; a null step
 * list yields an empty counter in the app bar.
 */
@Composable
fun SelfieInfoScreen(
    measurementSteps: List<StepDefinitionUI>?,
    viewState: SelfieInfoViewState,
    onCloseClicked: () -> Unit,
    onNavigateToSelfieCreate: () -> Unit,
) {
    Scaffold(
        topBar = {
            AppBar(
                title = measurementSteps.getAppBarText(),
                onCloseClicked = onCloseClicked,
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DefaultSemiBoldText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.measurement_selfie_label).uppercase(),
                textAlign = TextAlign.Center,
            )

            // The card has square corners and a white container, and it is inset 36dp from each
            // side and 48dp below the label.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 36.dp, top = 48.dp, end = 36.dp),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = MaterialTheme.sizing.elevation,
                )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DefaultSemiBoldText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.selfie_info_cardview_title).uppercase(),
                        color = color_darkish_blue,
                    )
                    // The explanation text appears only until the first measurement is completed;
                    // after that the card shows just the title, image and button.
                    if (!viewState.completedFirstMeasurement) {
                        DefaultRegularText(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.selfie_info_cardview_text),
                            color = color_darkish_blue,
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.woman_selfie),
                        contentDescription = "Woman taking selfie",
                    )
                    PrimaryButton(
                        text = stringResource(id = R.string.general_continue_button),
                        onClick = onNavigateToSelfieCreate,
                    )
                }
            }
        }
    }
}

/**
 * Always reports step 1 of the list size, because this screen is treated as the first step. For
 * example, four steps give "1/4", an empty list gives "1/0", and a null list gives "" through
 * orEmpty(). The default locale decides how the digits are written.
 */
private fun List<StepDefinitionUI>?.getAppBarText(): String {
    return this?.let { String.format(Locale.getDefault(), "%d/%d", 1, it.size) }.orEmpty()
}

@Preview("Screen")
@Composable
fun Preview_SelfieInfoScreen() {
    // Four entries, so the preview's app bar reads "1/4".
    val measurementSteps = listOf(
        StepDefinitionUI.Selfie,
        StepDefinitionUI.Area(11),
        StepDefinitionUI.Area(12),
        StepDefinitionUI.Area(13),
    )
    // The theme wrapper supplies the MaterialTheme values the card reads, such as its elevation.
    SkinlyTheme {
        SelfieInfoScreen(
            measurementSteps = measurementSteps,
            viewState = SelfieInfoViewState(),
            onCloseClicked = {},
            onNavigateToSelfieCreate = {},
        )
    }
}
