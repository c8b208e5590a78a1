/*
 * Holds a firmware image's bytes with its version string and checksum.
 */
package com.welvovia.claire.data.device.wificonnectivity

data class ClaireFirmware(val version: String, val data: ByteArray, val checksum: String)
