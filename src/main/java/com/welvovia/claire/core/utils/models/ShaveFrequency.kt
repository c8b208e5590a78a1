/*
 * Maps shave frequencies to integer codes that Gson serializes as numeric strings.
 */
package com.welvovia.claire.core.utils.models

import com.google.gson.annotations.SerializedName

enum class ShaveFrequency(val value: Int) {
    @SerializedName("-1")
    NOT_APPLICABLE(-1),
    @SerializedName("0")
    DAILY(0),
    @SerializedName("1")
    SEVERAL_TIMES_A_WEEK(1),
    @SerializedName("2")
    WEEKLY(2),
    @SerializedName("3")
    RARELY(3),
    @SerializedName("4")
    NEVER (4);

    companion object {
        /**
         * Every option except NOT_APPLICABLE, DAILY through NEVER.
         */
        fun selectableValues() = values().toMutableList().apply { remove(NOT_APPLICABLE) }.toList()

        /**
         * Throws NoSuchElementException for an unknown code.
         */
        fun fromValue(value: Int) = values().first { value == it.value }
    }
}
