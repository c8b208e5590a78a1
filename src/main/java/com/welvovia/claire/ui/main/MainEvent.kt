/*
 * Lists the one-shot events the main screen emits. Most are navigation requests, and the rest
 * report a speedometer selection or a device connection failure. Each payload carries what the
 * receiver needs, such as the Fitbit code or error details.
 */
package com.welvovia.claire.ui.main

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.core.views.connectionerror.ConnectionErrorInformation
import com.welvovia.claire.feature.measurement.models.MeasurementStartDestination

sealed interface MainEvent : Event {
    data object NavigateToDeviceRegistration : MainEvent
    data object NavigateToWiFiSetup : MainEvent
    data class NavigateToMeasurement(val measurementStartDestination: MeasurementStartDestination) : MainEvent
    data class NavigateToFitbitConnectionResult(val code: String) : MainEvent
    data class SpeedometerSelected(val kindRawValue: Int) : MainEvent
    data class DeviceConnectionFailure(val errorInformation: ConnectionErrorInformation) : MainEvent
}
