/*
 * Holds string descriptors of the client's OS, app version and device time.
 */
package com.welvovia.claire.data.util.models

data class Session(
    val os: String,
    val osVersion: String,
    val appVersion: String,
    val internalDeviceTime: String,
)
