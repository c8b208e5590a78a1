/*
 * Constant equal to the SSID text Android reports when the network name is unavailable.
 */
package com.welvovia.claire.feature.wificonnect

const val unknownSsid = "<unknown ssid>"
