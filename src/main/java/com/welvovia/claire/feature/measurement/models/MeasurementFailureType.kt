/*
 * Failure reasons carry integer codes. fromValue scans the entries and returns null for unmapped
 * codes, such as 5 through 8.
 */
package com.welvovia.claire.feature.measurement.models

enum class MeasurementFailureType(val value: Int) {
    TIMEOUT(0),
    CONNECTION_TIMEOUT(1),
    DEVICE_SWITCHED_OFF_USER_ACTION(2),
    DEVICE_SWITCHED_OFF_LOW_BATTERY(3),
    PROTOCOL_ERROR(4),
    OTHER(9),
    ;
    companion object {
        fun fromValue(value: Int): MeasurementFailureType? = entries.firstOrNull {
            value == it.value
        }
    }
}
