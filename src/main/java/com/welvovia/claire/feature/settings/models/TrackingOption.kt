/*
 * Describes one tracking setting: resource ids for its icon and texts, mutable enabled and
 * measurement flags, and its confirmation dialog and optional extra settings.
 */
package com.welvovia.claire.feature.settings.models

import com.welvovia.claire.core.auth.TrackingType

/**
 * Because canBePartOfMeasurement has a default but later parameters do not, callers can omit it
 * only by using named arguments.
 */
data class TrackingOption(
    val trackingType: TrackingType,
    val iconRes: Int,
    val sectionLabelRes: Int,
    val disableDescriptionRes: Int,
    val enableDescriptionRes: Int,
    var isTrackingEnabled: Boolean,
    val trackingOptionDialog: TrackingOptionDialog,
    val canBePartOfMeasurement: Boolean = true,
    val sectionInfoRes: Int?,
    var isPartOfMeasurement: Boolean,
    val additionalSettings: TrackingOptionAdditionalSettings? = null,
    val additionalSettingsDialog: TrackingOptionPickerData? = null
)
