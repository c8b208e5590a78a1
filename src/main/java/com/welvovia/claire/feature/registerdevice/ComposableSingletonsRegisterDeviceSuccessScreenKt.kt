/*
 * Keeps one composable lambda, built once with a fixed key and shared across compositions, which
 * shows the success screen with a single no-op callback. It renders unless the masked change bits
 * equal 0b0010 while the composer is skipping, and it brackets the call with trace events only
 * during tracing.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambdas used by RegisterDeviceSuccessScreen.kt.
 */
internal object `ComposableSingletons$RegisterDeviceSuccessScreenKt` {
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1032189827, false, { it: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1032189827, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceSuccessScreenKt.lambda-1.<anonymous> (RegisterDeviceSuccessScreen.kt:102)"
                )
            }
            RegisterDeviceSuccessScreen(
                {}
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the success screen composed earlier instead of calling it again.
            it.skipToGroupEnd()
        }
    }) as Function2<Composer, Int, Unit>
}
