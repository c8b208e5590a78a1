/*
 * Warm-grey label for the button that CancelOrSkipAction handles.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.theme.color_warm_grey

@Composable
internal fun RowScope.SkipOrCancelLabel(viewState: DaysyTrackingViewState) =
    DefaultRegularText(
        text = stringResource(
            if (viewState.isInMeasurementFlow) R.string.daysy_skip
            else R.string.daysy_cancel
        ),
        color = color_warm_grey,
    )
