/*
 * Gson reads trends from the string codes "0" to "2".
 */
package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName

enum class Trend (val value: Int) {
    @SerializedName("0")
    NEUTRAL(0),

    @SerializedName("1")
    POSITIVE(1),

    @SerializedName("2")
    NEGATIVE(2);

    companion object {
        /**
         * Throws NoSuchElementException for any code other than 0, 1 or 2.
         */
        fun fromValue(value: Int): Trend = Trend.values().first { value == it.value }
    }
}
