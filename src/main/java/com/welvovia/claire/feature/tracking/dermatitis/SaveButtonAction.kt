/*
 * A click handler that only forwards to the save callback.
 */
package com.welvovia.claire.feature.tracking.dermatitis

class SaveButtonAction(
    private val onSaveButtonClicked: () -> Unit
): () -> Unit {
    override fun invoke() {
        onSaveButtonClicked()
    }
}
