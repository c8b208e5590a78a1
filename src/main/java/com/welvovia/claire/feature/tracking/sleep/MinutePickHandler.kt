/*
 * Adapts the one-argument minute picker callback to a two-argument handler, pairing each chosen
 * minute with the picker data's tracking type.
 */
package com.welvovia.claire.feature.tracking.sleep

import com.welvovia.claire.feature.tracking.sleep.models.SleepTimePickerData
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType

private class MinutePickHandler(
    private val onPickerItemMinuteSelected: (SleepTrackingType, minute: Int) -> Unit,
    private val pickerData: SleepTimePickerData
) : (Int) -> Unit {
    override fun invoke(minute: Int) {
        // The minute is forwarded as given, with no range check here.
        onPickerItemMinuteSelected(pickerData.type, minute)
    }
}
