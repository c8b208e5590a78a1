/*
 * Keeps one composable lambda, built once with a fixed key, that shows the intro screen with three
 * no-op callbacks. It renders unless the change bits masked with 0b1011 equal 0b0010 while the
 * composer is skipping. It wraps the call in trace events only while tracing runs.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambdas used by RegisterDeviceIntroScreen.kt.
 */
internal object `ComposableSingletons$RegisterDeviceIntroScreenKt` {
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(544719089, false, { it: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    544719089, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceIntroScreenKt.lambda-1.<anonymous> (RegisterDeviceIntroScreen.kt:86)"
                )
            }
            // All three arguments are empty lambdas, so actions taken on this instance have no
            // effect.
            RegisterDeviceIntroScreen(
                {},
                {},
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
