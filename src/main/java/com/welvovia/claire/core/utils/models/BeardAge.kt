/*
 * Maps beard age choices to integer codes that Gson serializes as numeric strings.
 */
package com.welvovia.claire.core.utils.models

import com.google.gson.annotations.SerializedName

enum class BeardAge(val value: Int) {
    @SerializedName("-1")
    NOT_APPLICABLE(-1),
    @SerializedName("0")
    ONE_WEEK(0),
    @SerializedName("1")
    FEW_WEEKS(1),
    @SerializedName("2")
    ONE_MONTH(2),
    @SerializedName("3")
    FEW_MONTHS(3),
    @SerializedName("4")
    LONGER(4);

    companion object {
        /**
         * Every option except NOT_APPLICABLE, in declaration order.
         */
        fun selectableValues() = values().toMutableList().apply { remove(NOT_APPLICABLE) }.toList()

        /**
         * Throws NoSuchElementException for an unknown code.
         */
        fun fromValue(value: Int) = values().first { value == it.value }
    }
}
