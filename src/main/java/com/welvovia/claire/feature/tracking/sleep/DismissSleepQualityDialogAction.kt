/*
 * Zero-argument action that forwards each invocation, adding no arguments, to the stored
 * sleep-quality dialog dismiss callback.
 */
package com.welvovia.claire.feature.tracking.sleep

import kotlin.jvm.functions.Function0
import kotlin.Unit

internal class DismissSleepQualityDialogAction(val onDismissDialogSleepQuality:() -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissDialogSleepQuality.invoke()
    }
}
