/*
 * Where device discovery was started from, each with a lowercase snake_case string value.
 */
package com.welvovia.claire.data.device.models

enum class DeviceDiscoveryStartingPoint(
    val value: String,
) {
    MEASUREMENT("measurement"),
    QR_CODE("qr_code"),
    APP_INFO("app_info"),
    FIRMWARE_UPDATE("firmware_update"),
    EXPLORATION_MODE("exploration_mode")
}
