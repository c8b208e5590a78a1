/*
 * Closed set of app-wide messages: four payload-free objects, plus events carrying a text message
 * or a raw integer kind.
 */
package com.welvovia.claire.core.android.eventbus

sealed class AppEvent {
    object StartDiscoveryMeasurement : AppEvent()
    object StartDiscoveryExploration : AppEvent()
    object StartDiscoveryTechnicalInfo : AppEvent()
    object CheckStatusFirmwareUpdate : AppEvent()
    data class MyEventWithData(val message: String) : AppEvent()
    data class SpeedometerSelected(val kindRawValue: Int) : AppEvent()
}
