/*
 * Wraps the skip-tracking callback as a click handler, forwarding each call unchanged.
 */
package com.welvovia.claire.feature.tracking.daysy

internal class SkipTrackingAction(
    private val onSkipTracking: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSkipTracking()
    }
}
