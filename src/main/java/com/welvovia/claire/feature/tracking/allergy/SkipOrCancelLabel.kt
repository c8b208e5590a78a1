/*
 * Button label callable only inside a Row. It shows allergy_skip during the measurement flow and
 * allergy_cancel otherwise, matching CancelAction's branch.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DefaultRegularText

@Composable
fun RowScope.SkipOrCancelLabel(viewState: AllergyTrackingViewState) {
    DefaultRegularText(
        text = stringResource(if (viewState.isInMeasurementFlow) R.string.allergy_skip else R.string.allergy_cancel)
    )
}
