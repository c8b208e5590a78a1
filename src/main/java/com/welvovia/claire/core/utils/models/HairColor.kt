/*
 * Maps hair colours to integer codes that Gson serializes as numeric strings.
 */
package com.welvovia.claire.core.utils.models

import com.google.gson.annotations.SerializedName

enum class HairColor(val value: Int) {
    @SerializedName("-1")
    NOT_APPLICABLE(-1),
    @SerializedName("0")
    BLACK(0),
    @SerializedName("1")
    BLONDE(1),
    @SerializedName("2")
    BROWN(2),
    @SerializedName("3")
    GREY(3),
    @SerializedName("4")
    RED(4);

    companion object {
        /**
         * Every colour except NOT_APPLICABLE, BLACK through RED.
         */
        fun selectableValues() = values().toMutableList().apply { remove(NOT_APPLICABLE) }.toList()

        /**
         * Throws NoSuchElementException for an unknown code.
         */
        fun fromValue(value: Int) = values().first { value == it.value }
    }
}
