/*
 * Holds a goal picker's title resource, its options and the preselected position.
 */
package com.welvovia.claire.feature.tracking.sleep.models

data class SleepGoalPickerData(
    val titleResId: Int,
    val values: List<Int>,
    val selectedIndex: Int
)
