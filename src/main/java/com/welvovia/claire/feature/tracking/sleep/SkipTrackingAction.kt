/*
 * Zero-argument action that forwards each invocation, with no arguments, to the stored
 * skip-tracking callback.
 */
package com.welvovia.claire.feature.tracking.sleep

import kotlin.jvm.functions.Function0
import kotlin.Unit

internal class SkipTrackingAction(val onSkipTracking:() -> Unit) : Function0<Unit> {
    override fun invoke() {
        onSkipTracking.invoke()
    }
}
