/*
 * Draws a tappable card for picking one skin-status comparison type, plus a preview showing each
 * state. The caller owns the selection: it passes isSelected in and gets the tapped type back
 * through onClick. The card keeps no state of its own, so it changes look only when recomposed
 * with a new flag. Selection switches the card colour, icon variant and text colour together.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.extensions.stringResId
import com.welvovia.claire.feature.skinstatus.extensions.imageResId

/**
 * Tapping always reports comparisonType, even when this card is already selected, so the caller
 * decides whether to ignore the tap or deselect.
 */
@Composable
fun ComparisonButton(
    modifier: Modifier = Modifier,
    comparisonType: SkinReportData.Comparison.Type,
    isSelected: Boolean,
    onClick: (SkinReportData.Comparison.Type) -> Unit
) {
    // Height is fixed at 52 dp, while width starts at 150 dp and can grow for a longer label.
    Card(
        modifier = modifier
            .height(52.dp)
            .defaultMinSize(minWidth = 150.dp)
            .noRippleClickable {
                // The handler gets the card's own type rather than a flag, so one handler can
                // serve several buttons.
                onClick.invoke(comparisonType)
            },
        shape = RoundedCornerShape(MaterialTheme.sizing.smallMedium),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = if (isSelected) color_peacock_blue else Color.White,
        ),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.sizing.elevation,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MaterialTheme.sizing.smallMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon resource depends on isSelected so it can follow the card colour; a null
            // content description leaves it unannounced by accessibility services, and the label
            // carries the meaning.
            Image(
                painter = painterResource(id = comparisonType.imageResId(isSelected)),
                contentDescription = null,
            )

            DefaultSemiBoldText(
                text = stringResource(id = comparisonType.stringResId),
                color = if (isSelected) Color.White else color_warm_grey,
            )
        }
    }
}

@Preview()
@Composable
fun Preview_ComparisonButton() {
    // Shows both comparison types in both states so all four colour combinations can be checked
    // side by side.
    SkinlyTheme {
        Column(
            modifier = Modifier.padding(MaterialTheme.sizing.smallMedium)
        ) {
            DefaultSemiBoldText(text = "Compare Skin Status")

            ComparisonButton(
                comparisonType = SkinReportData.Comparison.Type.AVERAGE,
                isSelected = false,
                onClick = {}
            )

            ComparisonButton(
                comparisonType = SkinReportData.Comparison.Type.AVERAGE,
                isSelected = true,
                onClick = { }
            )

            ComparisonButton(
                comparisonType = SkinReportData.Comparison.Type.TOP10,
                isSelected = false,
                onClick = { }
            )

            ComparisonButton(
                comparisonType = SkinReportData.Comparison.Type.TOP10,
                isSelected = true,
                onClick = { }
            )
        }
    }
}
