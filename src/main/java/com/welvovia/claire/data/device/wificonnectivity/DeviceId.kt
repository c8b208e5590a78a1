/*
 * Wraps a device name that must start with CLAIRE- and throws otherwise at construction; id is the
 * remainder, so CLAIRE-42 gives 42.
 */
package com.welvovia.claire.data.device.wificonnectivity

data class DeviceId(val name: String) {

    init {
        require(name.startsWith(PREFIX)) {
            "Name does not comply with the device name format. Should start with '$PREFIX' prefix, but provided name '$name' does not."
        }
    }

    val id = name.substring(PREFIX.length)

    companion object {
        const val PREFIX = "CLAIRE-"
    }
}
