/*
 * Ratings from 0 to 3 that Gson writes and reads as the names "0" to "3", given by the
 * annotations.
 */
package com.welvovia.claire.data.sleep

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

enum class SleepQuality(val value: Int) {
    @SerializedName("0")
    BAD(0),
    @SerializedName("1")
    AVERAGE(1),
    @SerializedName("2")
    GOOD(2),
    @SerializedName("3")
    EXCELLENT(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SleepQuality? {
            for (quality in values()) {
                if (value == quality.value) {
                    return quality
                }
            }
            return null
        }
    }
}
