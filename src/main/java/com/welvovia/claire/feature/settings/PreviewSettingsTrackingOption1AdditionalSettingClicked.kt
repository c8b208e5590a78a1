/*
 * A (TrackingType) -> Unit object that prints the tracking type it receives to standard output.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.auth.TrackingType

object PreviewSettingsTrackingOption1AdditionalSettingClicked : (TrackingType) -> Unit {
    override fun invoke(trackingType: TrackingType) {
        print("trackingType: $trackingType")
    }
}
