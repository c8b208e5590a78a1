/*
 * Hormone replacement therapy answers; Gson maps JSON strings such as "2" to ESTROGEN, and value
 * holds the same code as an Int.
 */
package com.welvovia.claire.data.ovulation.models

import com.google.gson.annotations.SerializedName

enum class HormoneReplacementTherapy(val value: Int) {
    @SerializedName("-1")
    UNKNOWN(-1),

    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    NO_ANSWER(1),

    @SerializedName("2")
    ESTROGEN(2),

    @SerializedName("3")
    COMBINED(3),

    @SerializedName("4")
    OTHER(4)
}
