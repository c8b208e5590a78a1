/*
 * Closed set of Wi-Fi connection events, retry setup and device setup result, so a when-expression
 * over them can be exhaustive.
 */
package com.welvovia.claire.feature.wificonnect

import com.welvovia.claire.core.android.Event

sealed interface WiFiConnectionEvent : Event {
    data object RetrySetup : WiFiConnectionEvent
    data object DeviceSetupResult : WiFiConnectionEvent
}
