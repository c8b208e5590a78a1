/*
 * Forwards each clicked time's tracking type unchanged to the supplied callback, wrapped as a
 * reusable function object.
 */
package com.welvovia.claire.feature.tracking.sleep

import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType

private class TimeClickHandler(
    private val onTimeClicked: (SleepTrackingType) -> Unit
) : (SleepTrackingType) -> Unit {
    override fun invoke(trackingType: SleepTrackingType) {
        onTimeClicked(trackingType)
    }
}
