/*
 * Maps a battery status byte 0–4 to a level; fromStatusCode throws NoSuchElementException for any
 * other byte.
 */
package com.welvovia.claire.data.device.models

enum class BatteryLevel(val statusCode: Byte) {
    CRITICAL(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3),
    FULL(4);

    companion object {
        fun fromStatusCode(statusCode: Byte): BatteryLevel {
            return values().first { it.statusCode == statusCode }
        }
    }
}
