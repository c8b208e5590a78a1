/*
 * Passes each picked sleep goal value unchanged to the supplied callback.
 */
package com.welvovia.claire.feature.tracking.sleep

private class ForwardSleepGoalPick(
    private val onPickerSleepGoalSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(goal: Int) {
        onPickerSleepGoalSelected(goal)
    }
}
