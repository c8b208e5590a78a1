/*
 * Save handler usable as a () -> Unit lambda that only forwards to the save callback.
 */
package com.welvovia.claire.feature.tracking.allergy

class SaveButtonAction(
    private val onSaveButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSaveButtonClicked.invoke()
    }
}
