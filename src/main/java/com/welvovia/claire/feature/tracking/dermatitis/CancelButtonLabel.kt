/*
 * Renders the cancel button's text inside a row, using the same measurement-flow flag as the click
 * handler so the label reads skip or cancel to match.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.theme.color_greyish_brown

class CancelButtonLabel(
    private val viewState: DermatitisTrackingViewState
) {
    @Composable
    fun RowScope.Content() {
        // The label is picked again on each composition from the current viewState.
        DefaultRegularText(
            text = if (viewState.isInMeasurementFlow)
                stringResource(id = R.string.daysy_skip)
            else
                stringResource(id = R.string.daysy_cancel),
            color = color_greyish_brown
        )
    }
}
