/*
 * Ties a measuring view model to the screen's back press and lifecycle. Back calls the model's
 * close handler, a Dismiss event calls onCancelMeasurement, and an ON_PAUSE lifecycle event calls
 * the model's onPause.
 */
package com.welvovia.claire.feature.measurement

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.observeAsState

@Composable
fun MeasurementLifecycleComposable(
    sharedViewModel: MeasuringViewModel,
    onCancelMeasurement: () -> Unit){
    BackHandler(
        onBack = sharedViewModel::onCloseClicked
    )

    (com.welvovia.claire.core.views.OnEvent(sharedViewModel.event) { event ->
        when (event) {
            // Every other measuring event is ignored here.
            MeasuringEvent.Dismiss -> {
                onCancelMeasurement()
            }
            else -> {}
        }
    })

    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    val lifecycle = lifecycleOwner.observeAsState().value

    // The effect is keyed on the latest lifecycle event, so it reruns on each change and calls
    // onPause once for each pause.
    LaunchedEffect(lifecycle){
        if (lifecycle == Lifecycle.Event.ON_PAUSE)
            sharedViewModel.onPause()
    }
}
