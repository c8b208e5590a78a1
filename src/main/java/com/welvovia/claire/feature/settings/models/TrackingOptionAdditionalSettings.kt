package com.welvovia.claire.feature.settings.models

/**
 * suffixResId and value can change after construction; only buttonPlaceholderResId must be supplied.
 */
data class TrackingOptionAdditionalSettings(
    val prefixResId: Int? = null,
    var suffixResId: Int? = null,
    var value: Int? = null,
    val buttonPlaceholderResId: Int
)
