/*
 * How the shave was done, mapped to the digit strings "0" to "2" in JSON through SerializedName.
 */
package com.welvovia.claire.data.shaving.models

import com.google.gson.annotations.SerializedName

enum class ShavingWay(val value: Int) {

    @SerializedName("0")
    DRY(0),

    @SerializedName("1")
    WET(1),

    @SerializedName("2")
    OTHER(2);

    companion object {

        /**
         * Matches on value, so 2 gives OTHER and unknown numbers give null.
         */
        @JvmStatic
        fun fromValue(value: Int): ShavingWay? = values().firstOrNull { value == it.value }
    }
}
