/*
 * Binds a tracking option to an additional-settings callback so every invocation reports that
 * option's type, ignoring the argument passed in.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.feature.settings.models.TrackingOption

class AdditionalSettingsClicked(
    private val onAdditionalSettingsClicked: (TrackingType) -> Unit,
    private val trackingOption: TrackingOption
) : Function1<TrackingType, Unit> {
    override fun invoke(trackingType: TrackingType) {
        onAdditionalSettingsClicked(trackingOption.trackingType)
    }
}
