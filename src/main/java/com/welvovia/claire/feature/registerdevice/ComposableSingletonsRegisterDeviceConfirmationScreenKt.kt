/*
 * Keeps two composable lambdas, each built once with a fixed key and then reused by every
 * composition that reads it. One shows only a progress spinner; the other shows the full
 * confirmation screen with empty callbacks and fixed arguments. Both render unless the change bits
 * and the composer allow a skip, and they emit trace events only while a trace is running.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambdas used by RegisterDeviceConfirmationScreen.kt.
 */
internal object `ComposableSingletons$RegisterDeviceConfirmationScreenKt` {
    /**
     * Renders unless the change bits masked with 0b1011 equal 0b0010 while the composer is
     * skipping. For example, i = 2 masks to 2 and may skip, while i = 3 masks to 3 and always
     * renders.
     */
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-811153402, false, { it: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -811153402, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceConfirmationScreenKt.lambda-1.<anonymous> (RegisterDeviceConfirmationScreen.kt:136)"
                )
            }
            CircularProgressIndicator()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip jumps to the end of the group, so the spinner composed earlier stays in
            // place and is not called again.
            it.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>

    val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-941703197, false, { it: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -941703197, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceConfirmationScreenKt.lambda-2.<anonymous> (RegisterDeviceConfirmationScreen.kt:163)"
                )
            }
            // Passes the number "0021", false, two nulls and no-op lambdas, so any callback this
            // screen fires does nothing.
            RegisterDeviceConfirmationScreen(
                {},
                {},
                RegisterDeviceNumberLocation.BottomGrayBase,
                "0021",
                {},
                false,
                null,
                {},
                null,
                {},
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>
}
