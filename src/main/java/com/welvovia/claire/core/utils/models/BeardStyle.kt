/*
 * Maps beard style choices to integer codes that Gson serializes as numeric strings.
 */
package com.welvovia.claire.core.utils.models

import com.google.gson.annotations.SerializedName

enum class BeardStyle(val value: Int) {
    @SerializedName("-1")
    NOT_APPLICABLE(-1),
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    STUBBLE(1),
    @SerializedName("2")
    MOUSTACHE(2),
    @SerializedName("3")
    HORSESHOE(3),
    @SerializedName("4")
    FULL_BEARD(4),
    @SerializedName("5")
    OTHER(5);

    companion object {
        /**
         * Every option except NOT_APPLICABLE, so NONE through OTHER in declaration order.
         */
        fun selectableValues() = values().toMutableList().apply { remove(NOT_APPLICABLE) }.toList()

        /**
         * Throws NoSuchElementException for an unknown code such as 6.
         */
        fun fromValue(value: Int) = values().first { value == it.value }
    }
}
