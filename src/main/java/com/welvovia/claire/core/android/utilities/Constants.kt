/*
 * Shared bounds for profile input pickers, the device discovery delay and step goals.
 */
package com.welvovia.claire.core.android.utilities

object Constants {
    const val minimumUserAge: Int = 0
    const val minimumYearBirthDayPicker: Int = 1900

    const val minimumWeight: Int = 0
    const val maximumWeight: Int = 999

    const val minimumHeight: Int = 0
    const val maximumHeight: Int = 999

    object DeviceDiscovery {
        const val delayMillis = 500L
    }

    object StepTracking {
        const val minValue: Int = 0
        const val maxValue: Int = 30000
        const val steps: Int = 500
        /**
         * Goals run from 0 to 30000 in steps of 500 (0, 500, …, 30000), giving 61 values.
         */
        val goals = (minValue..maxValue step steps).toList()
    }
}
