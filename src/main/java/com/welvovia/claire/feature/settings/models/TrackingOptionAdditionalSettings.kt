package com.welvovia.claire.feature.settings.models

/**
 * suffixResId and value can change after construction; only buttonResId must be supplied.
 */
data class TrackingOptionAdditionalSettings(
    val descriptionResId: Int? = null,
    var suffixResId: Int? = null,
    var value: Int? = null,
    val buttonResId: Int
)
