package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.runtime.MutableState

/**
 * Shaped as (Boolean) -> Unit so it can be passed where a checkbox change listener is expected.
 */
class ToggleDialogCheckbox(private val dialogCheckboxState: MutableState<Boolean>) : (Boolean) -> Unit {

    // Flips the stored state; the passed value is not used.
    override fun invoke(isChecked: Boolean) {
        dialogCheckboxState.value = !dialogCheckboxState.value
    }

}
