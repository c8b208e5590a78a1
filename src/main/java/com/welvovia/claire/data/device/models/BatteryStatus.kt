/*
 * Pairs a battery level with whether a charger is connected.
 */
package com.welvovia.claire.data.device.models

data class BatteryStatus(val level: BatteryLevel, val isChargerConnected: Boolean)
