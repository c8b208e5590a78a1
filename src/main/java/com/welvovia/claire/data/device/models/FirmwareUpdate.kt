/*
 * Serializable description of a firmware update: its checksum, availability flag and version
 * string.
 */
package com.welvovia.claire.data.device.models

import java.io.Serializable

class FirmwareUpdate(
    val checksum: String,
    val updateAvailable: Boolean,
    val updateVersion: String
) : Serializable
