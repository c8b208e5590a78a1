/*
 * Encodes itch severity as codes 1–6, from no itch to very severe. Gson maps each constant to its
 * code string, and fromValue reverses the mapping for raw integers.
 */
package com.welvovia.claire.data.dermatitis

import com.google.gson.annotations.SerializedName

enum class DermatitisItch(val value: Int) {
    @SerializedName("1")
    NO_ITCH(1),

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
        fun fromValue(value: Int): DermatitisItch? {
            values().forEach { dermatitisItch ->
                if (value == dermatitisItch.value) {
                    return dermatitisItch
                }
            }

            // Reached only when no constant matches, for example for 0 or 7.
            return null
        }
    }
}
