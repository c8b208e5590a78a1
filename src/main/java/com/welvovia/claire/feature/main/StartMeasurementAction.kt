/*
 * Builds the measurement start callback, which clears any stored connection error before asking
 * the view model to start a measurement.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welvovia.claire.feature.home.ConnectionErrorInformation

@Composable
fun StartMeasurementAction(
    viewModel: MainScreenViewModel,
    deviceConnectionErrorInformation: MutableState<ConnectionErrorInformation?>,
): () -> Unit {
    return {
        deviceConnectionErrorInformation.value = null
        viewModel.startMeasurement()
    }
}
