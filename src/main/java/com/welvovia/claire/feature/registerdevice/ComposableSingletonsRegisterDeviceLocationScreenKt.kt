/*
 * Keeps one composable lambda, built once with a fixed key and shared by every composition that
 * reads it, which shows the location screen with null for its first parameter. It skips when the
 * masked change bits equal 0b0010 and the composer is skipping, and it traces only while tracing
 * is active.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambdas used by RegisterDeviceLocationScreen.kt.
 */
internal object `ComposableSingletons$RegisterDeviceLocationScreenKt` {
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1189938205, false, { it: Composer, i: Int ->
        if ((i and 0b1011) != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1189938205, i, -1,
                    "com.welvovia.claire.feature.registerdevice.ComposableSingletons\$RegisterDeviceLocationScreenKt.lambda-1.<anonymous> (RegisterDeviceLocationScreen.kt:132)"
                )
            }
            // The first argument is null and the remaining four are empty lambdas, so none of the
            // screen's callbacks do anything here.
            RegisterDeviceLocationScreen(
                null,
                {},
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
