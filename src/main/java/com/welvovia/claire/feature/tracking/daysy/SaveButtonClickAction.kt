/*
 * Wraps the save callback as a click handler, forwarding each call unchanged.
 */
package com.welvovia.claire.feature.tracking.daysy

internal class SaveButtonClickAction(
    private val onSaveButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSaveButtonClicked()
    }
}
