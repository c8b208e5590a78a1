package com.welvovia.claire.feature.settings.models

import com.welvovia.claire.core.auth.TrackingType

/**
 * isTrackingEnabled and isPartOfMeasurement are mutable yet part of equals and hashCode, so
 * changing them alters equality.
 */
data class TrackingOption(
    val trackingType: TrackingType,
    val imageResId: Int,
    val titleResId: Int,
    val trackingEnabledDescriptionResId: Int,
    val trackingDisabledDescriptionResId: Int,
    var isTrackingEnabled: Boolean,
    val trackingOptionDialog: TrackingOptionDialog,
    val canBePartOfMeasurement: Boolean = true,
    val trackingInfoResId: Int?,
    var isPartOfMeasurement: Boolean,
    val additionalSettings: TrackingOptionAdditionalSettings? = null,
    val pickerData: TrackingOptionPickerData? = null
)
