/*
 * Maps a forecast of how dermatitis will develop to integer codes 1–4. Gson writes each constant
 * as its code string, and fromValue turns a raw code back into a constant.
 */
package com.welvovia.claire.data.dermatitis

import com.google.gson.annotations.SerializedName

enum class DermatitisForecast(val value: Int) {
    @SerializedName("1")
    UNKNOWN(1),

    @SerializedName("2")
    STAYING_SAME(2),

    @SerializedName("3")
    GETTING_WORSE(3),

    @SerializedName("4")
    GETTING_BETTER(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DermatitisForecast? {
            // Scans all four constants in order; any code outside 1–4, such as 0 or 5, gives null.
            values().forEach { dermatitisForecast ->
                if (value == dermatitisForecast.value) {
                    return dermatitisForecast
                }
            }
            return null
        }
    }
}
