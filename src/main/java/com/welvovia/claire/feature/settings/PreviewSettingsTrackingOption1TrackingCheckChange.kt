/*
 * A (TrackingType) -> Unit object that only prints the received tracking type to standard output.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.auth.TrackingType

object PreviewSettingsTrackingOption1TrackingCheckChange : (TrackingType) -> Unit {
    override fun invoke(trackingType: TrackingType) {
        print("trackingType: $trackingType")
    }
}
