/*
 * Renders a second set of cycle-status choices (pregnant and spotting) under a centered heading,
 * with an info button beside them. The caller owns the selection. This composable only compares
 * the passed type against each option and reports taps through onCycleStatusSelected, so the
 * highlight moves only when the caller recomposes with a new type. Info button taps go out
 * unchanged through onSpottingInfoButtonClick.
 */
package com.welvovia.claire.feature.tracking.ovulation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.ovulation.models.BleedingType
import com.welvovia.claire.feature.tracking.ovulation.R
import com.welvovia.claire.feature.tracking.ovulation.models.order

/**
 * A null type leaves both options unselected. So does any BleedingType other than PREGNANT or
 * SPOTTING, because each option is selected only by equality with its own value.
 */
@Composable
fun CycleStateSecondRow(
    type: BleedingType?,
    onCycleStatusSelected: (BleedingType) -> Unit,
    onSpottingInfoButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 36.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultRegularText(
            text = stringResource(R.string.other_female_health_options),
            textAlign = TextAlign.Center
        )
        // The Box lays the options row and the info button row over the same space instead of
        // stacking them, so the button does not push the options down.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                SmileyRatingView(
                    imageActiveResId = R.drawable.female_health_pregnant_active,
                    imageInactiveResId = R.drawable.female_health_pregnant_inactive,
                    textResId = R.string.flow_intensity_pregnant,
                    isActive = type == BleedingType.PREGNANT,
                    id = BleedingType.PREGNANT.order
                ) {
                    // A tap always reports PREGNANT, even when it is already selected; what a
                    // repeated selection means is decided by the caller.
                    onCycleStatusSelected(BleedingType.PREGNANT)
                }
                SmileyRatingView(
                    imageActiveResId = R.drawable.female_health_spotting_active,
                    imageInactiveResId = R.drawable.female_health_spotting_inactive,
                    textResId = R.string.flow_intensity_spotting,
                    isActive = type == BleedingType.SPOTTING,
                    id = BleedingType.SPOTTING.order
                ) {onCycleStatusSelected(BleedingType.SPOTTING)}
            }
            // Info button row is stacked over the options inside the box, aligned to the bottom end
            Row(
                modifier = Modifier.height(IntrinsicSize.Max).padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The weighted spacer takes all leftover row width, which pushes the info button
                // to the end, inset 16dp by the row padding.
                Spacer(Modifier.weight(1f))
                FemaleHealthInfoButton(onInfoButtonClick = onSpottingInfoButtonClick)
            }
        }
    }
}

@Composable
fun Preview_CycleStateSecondRow() {
    // SkinlyTheme wraps the row so its themed text and icons resolve. A null type and no-op
    // callbacks show both options unselected.
    SkinlyTheme {
        CycleStateSecondRow(
            type = null,
            onCycleStatusSelected = {},
            onSpottingInfoButtonClick = {}
        )
    }
}
