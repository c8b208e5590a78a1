/*
 * Adapts the one-argument hour picker callback to a two-argument handler, pairing each chosen hour
 * with the picker data's tracking type.
 */
package com.welvovia.claire.feature.tracking.sleep

import com.welvovia.claire.feature.tracking.sleep.models.SleepTimePickerData
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType

private class HourPickHandler(
    private val onPickerItemHourSelected: (SleepTrackingType, hour: Int) -> Unit,
    private val pickerData: SleepTimePickerData
) : (Int) -> Unit {
    override fun invoke(hour: Int) {
        // The hour is forwarded as given, with no range check here.
        onPickerItemHourSelected(pickerData.type, hour)
    }
}
