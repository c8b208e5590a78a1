/*
 * Groups the app version, Android version, device name and build flavor as strings.
 */
package com.welvovia.claire.core.utils.models

data class BuildInfo(
    val appVersion: String,
    val androidVersion: String,
    val deviceName: String,
    val flavor: String
)
