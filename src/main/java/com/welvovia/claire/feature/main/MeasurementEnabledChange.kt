/*
 * Builds a callback that stores whether the measurement button is enabled in caller-owned state.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun MeasurementEnabledChange(isMeasurementButtonEnabled: MutableState<Boolean>): (enabled: Boolean) -> Unit {
    return { enabled ->
        isMeasurementButtonEnabled.value = enabled
    }
}
