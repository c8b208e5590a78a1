/*
 * Closed set of main-screen events: a speedometer choice passed as a raw Int, a connection failure
 * with its details, and three navigation requests, all matchable exhaustively with when.
 */
package com.welvovia.claire.feature.main

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.feature.home.ConnectionErrorInformation

sealed interface MainEvent : Event {
    data class SpeedometerSelected(val kindRawValue: Int): MainEvent
    data class DeviceConnectionFailure(val errorInformation: ConnectionErrorInformation): MainEvent
    object NavigateToWiFiSetup: MainEvent
    object NavigateToMeasurement: MainEvent
    object NavigateToDeviceRegistration: MainEvent
}
