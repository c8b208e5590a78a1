package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.feature.settings.models.TrackingOption

/**
 * Adapts a per-row callback so the row reports its own option's type.
 */
class TrackingOptionCheckChanged(
    private val onTrackingCheckChanged: (TrackingType) -> Unit,
    private val trackingOption: TrackingOption
) : Function1<TrackingType, Unit> {
    // Always reports the bound option's type, not the passed one.
    override fun invoke(trackingType: TrackingType) {
        onTrackingCheckChanged(trackingOption.trackingType)
    }
}
