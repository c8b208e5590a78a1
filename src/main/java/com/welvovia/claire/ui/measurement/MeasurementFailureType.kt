/*
 * Lists the failure causes that MeasurementFailedFragment maps to texts, images and retry
 * permission.
 */
package com.welvovia.claire.ui.measurement

enum class MeasurementFailureType {
    TIMEOUT,
    CONNECTION_TIMEOUT,
    DEVICE_SWITCHED_OFF_USER_ACTION,
    DEVICE_SWITCHED_OFF_LOW_BATTERY,
    PROTOCOL_ERROR,
    OTHER,
}
