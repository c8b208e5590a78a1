/*
 * Wraps an (Int) -> Unit callback and passes each selected index to it unchanged.
 */
package com.welvovia.claire.feature.settings

class SettingsTrackingPickerItemSelected(
    private val onPickerItemSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onPickerItemSelected(index)
    }
}
