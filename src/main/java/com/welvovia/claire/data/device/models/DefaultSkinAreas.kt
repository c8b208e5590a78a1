/*
 * Byte codes 0–3 naming default skin areas, held as compile-time constants.
 */
package com.welvovia.claire.data.device.models

class DefaultSkinAreas {
    companion object {
        const val leftCheek: Byte = 0
        const val foreHead: Byte = 1
        const val eyeWrinkles: Byte = 2
        const val forearm: Byte = 3

    }
}
