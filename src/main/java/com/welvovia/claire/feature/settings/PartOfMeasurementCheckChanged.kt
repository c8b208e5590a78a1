/*
 * Binds a tracking option to the part-of-measurement callback, so each call forwards that option's
 * type and discards the argument it receives.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.feature.settings.models.TrackingOption

class PartOfMeasurementCheckChanged(
    private val onPartOfMeasurementCheckChanged: (TrackingType) -> Unit,
    private val trackingOption: TrackingOption
) : Function1<TrackingType, Unit> {
    override fun invoke(trackingType: TrackingType) {
        onPartOfMeasurementCheckChanged(trackingOption.trackingType)
    }
}
