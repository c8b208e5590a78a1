/*
 * Bundles a time picker's tracking type, title, hour and minute options, and their preselected
 * indexes.
 */
package com.welvovia.claire.feature.tracking.sleep.models

data class SleepTimePickerData(
    val type: SleepTrackingType,
    val titleResId: Int,
    val hourValues: List<Pair<Int, String>>,
    val minuteValues: List<Pair<Int, String>>,
    val hourSelectedIndex: Int,
    val minuteSelectedIndex: Int,
)
