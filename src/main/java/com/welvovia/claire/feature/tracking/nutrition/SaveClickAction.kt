/*
 * Wraps the save callback as a plain () -> Unit that only forwards the call.
 */
package com.welvovia.claire.feature.tracking.nutrition

internal class SaveClickAction(private val onSaveClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSaveClicked()
    }
}
