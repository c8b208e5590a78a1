/*
 * Zero-argument action that reports the sleep-duration confirmation dialog as rejected by passing
 * false to its callback.
 */
package com.welvovia.claire.feature.tracking.sleep

import kotlin.jvm.functions.Function0
import kotlin.Unit

internal class RejectSleepDurationAction(val onDismissDialogConfirmationForSleepDuration:(Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissDialogConfirmationForSleepDuration.invoke(false)
    }
}
