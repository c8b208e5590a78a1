/*
 * Wraps the save click callback as a function object that forwards to it.
 */
package com.welvovia.claire.feature.tracking.sleep

private class SaveButtonHandler(
    private val onSaveButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSaveButtonClicked()
    }
}
