/*
 * A singleton () -> Unit whose invoke does nothing when called.
 */
package com.welvovia.claire.feature.tracking.allergy

private object AllergyTrackingScreenEmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
