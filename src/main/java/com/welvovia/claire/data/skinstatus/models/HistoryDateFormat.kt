/*
 * Maps integer codes 0 and 1 to day or week history formats; fromValue throws
 * NoSuchElementException for any other code.
 */
package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName

enum class HistoryDateFormat(val value: Int) {
    @SerializedName("0")
    DAY(0),

    @SerializedName("1")
    WEEK(1);

    companion object {
        fun fromValue(value: Int) = enumValues<HistoryDateFormat>().first { value == it.value }
    }
}
