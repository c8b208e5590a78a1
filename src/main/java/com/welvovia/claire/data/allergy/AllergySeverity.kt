/*
 * Five-step scale from BAD (0) to PERFECT (4). Gson reads and writes each constant as the numeric
 * string in its SerializedName.
 */
package com.welvovia.claire.data.allergy

import com.google.gson.annotations.SerializedName

enum class AllergySeverity(val value: Int) {
    @SerializedName("0") BAD(0),
    @SerializedName("1") NOT_WELL(1),
    @SerializedName("2") OKAY(2),
    @SerializedName("3") GOOD(3),
    @SerializedName("4") PERFECT(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): AllergySeverity? {
            // Linear scan over the constants, so any value outside 0..4 yields null.
            for (severity in values()) if (value == severity.value) return severity
            return null
        }
    }
}
