/*
 * Shows the connection error dialog held in the view model's state and links its buttons to the
 * navigation callbacks. The close button goes through the view model, which sends RetryMeasurement
 * back here so that onRetryMeasurement runs. The bottom button calls onCancelMeasurement directly.
 */
package com.welvovia.claire.feature.measurement.failure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.connectionerror.ConnectionErrorDialog

/**
 * Renders the dialog based on a given `failureType`
 *
 * @param viewModel The view model backing the view
 * @param onRetryMeasurement Invoked when the user pressed on the try again button
 * @param onCancelMeasurement Invoked when the user dismissed the dialog
 */
@Composable
fun MeasurementFailureScreen(
    viewModel: MeasurementFailureViewModel,
    onRetryMeasurement: () -> Unit,
    onCancelMeasurement: () -> Unit
) {
    val state = viewModel.viewState.collectAsStateWithLifecycle()

    // Every RetryMeasurement sent by the view model ends in the retry callback.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            is MeasurementFailureEvent.RetryMeasurement -> {
                onRetryMeasurement()
            }
        }
    }

    // Nothing is drawn while errorInformation is null, which is the state's default.
    state.value.errorInformation?.let { errorInformation ->
        ConnectionErrorDialog(
            information = errorInformation,
            onRetry = remember(viewModel) { viewModel::onRetryMeasurement },
            onCancel = onCancelMeasurement,
        )
    }
}
