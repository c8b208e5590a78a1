/*
 * Cycle-influence answer; Gson writes each constant as its code string, with UNKNOWN written as
 * "-1".
 */
package com.welvovia.claire.data.ovulation.models

import com.google.gson.annotations.SerializedName

enum class CycleInfluence(val value: Int) {
    @SerializedName("-1")
    UNKNOWN(-1),

    @SerializedName("0")
    YES(0),

    @SerializedName("1")
    NO(1),

    @SerializedName("2")
    DO_NOT_KNOW(2),

    @SerializedName("3")
    NO_ANSWER(3)
}
