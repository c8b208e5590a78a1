/*
 * Maps six severity levels onto the numbers 1 to 6. Gson reads and writes each level as its number
 * in string form, and fromValue turns an Int back into a level.
 */
package com.welvovia.claire.data.dermatitis

import com.google.gson.annotations.SerializedName

enum class DermatitisState(val value: Int) {
    @SerializedName("1")
    CLEAR(1),

    @SerializedName("2")
    VERY_MILD(2),

    @SerializedName("3")
    MILD(3),

    @SerializedName("4")
    MODERATE(4),

    @SerializedName("5")
    SEVERE(5),

    @SerializedName("6")
    VERY_SEVERE(6);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DermatitisState? {
            // Scans the levels in order and returns null for any number outside 1 to 6, for
            // example 0 or 7.
            for (state in values()) {
                if (value == state.value) {
                    return state
                }
            }
            return null
        }
    }
}
