/*
 * Text for the secondary button: the skip string inside the measurement flow and the cancel string
 * otherwise, matching what CancelOrSkipAction does on click.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText

@Composable
internal fun SkipOrCancelLabel(viewState: NutritionViewState) {
    DefaultRegularText(
        text = stringResource(
            if (viewState.isInMeasurementFlow) {
                R.string.nutrition_skip
            } else {
                R.string.nutrition_cancel
            }
        )
    )
}
