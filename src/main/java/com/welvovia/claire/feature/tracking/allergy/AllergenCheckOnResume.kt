/*
 * Calls the allergen check on invoke only when the event captured at construction is ON_RESUME.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.lifecycle.Lifecycle

class AllergenCheckOnResume(
    private val state: Lifecycle.Event,
    private val checkAllergenSelection: () -> Unit,
) {
    operator fun invoke() {
        // Every other lifecycle event is ignored.
        if (state == Lifecycle.Event.ON_RESUME) {
            checkAllergenSelection()
        }
    }
}
