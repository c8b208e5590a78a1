/*
 * Maps each light mode to the single byte value that identifies it.
 */
package com.welvovia.claire.data.device.models

enum class LightMode(val value: Byte) {
    WHITE(0x00),
    POLARIZED(0x01),
    UV(0x02)
}
