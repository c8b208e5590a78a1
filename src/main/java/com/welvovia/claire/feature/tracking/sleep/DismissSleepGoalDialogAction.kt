/*
 * Zero-argument action that forwards each invocation unchanged to the stored sleep-goal dialog
 * dismiss callback.
 */
package com.welvovia.claire.feature.tracking.sleep

import kotlin.jvm.functions.Function0
import kotlin.Unit

internal class DismissSleepGoalDialogAction(val onDismissDialogSleepGoal:() -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissDialogSleepGoal.invoke()
    }
}
