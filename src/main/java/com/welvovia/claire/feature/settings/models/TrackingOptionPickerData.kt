/*
 * Holds a picker's title resource, optional text or numeric option pairs, and an optional suffix
 * resource.
 */
package com.welvovia.claire.feature.settings.models

data class TrackingOptionPickerData(
    val titleResId: Int,
    val textOptions: List<Pair<Int, Int>>? = null,
    val numericOptions: List<Pair<Int, Int>>? = null,
    val numericOptionsSuffixResId: Int? = null
)
