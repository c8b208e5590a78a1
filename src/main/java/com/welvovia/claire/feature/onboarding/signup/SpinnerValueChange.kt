/*
 * Spinner change callback that first records the selection in the shared MutableState list, then
 * passes the same id and index to the outer handler.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.runtime.MutableState

class SpinnerValueChange(
    private val onSpinnerValueChanged: (String, Int) -> Unit,
    private val spinnerSelectedIndexes: MutableState<MutableList<Pair<String, Int>>>
) : (String, Int) -> Unit {
    override fun invoke(spinnerId: String, selectedIndex: Int) {
        updateSpinnerState(spinnerSelectedIndexes, spinnerId, selectedIndex)
        onSpinnerValueChanged(spinnerId, selectedIndex)
    }
}
