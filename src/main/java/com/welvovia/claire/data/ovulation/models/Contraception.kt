/*
 * Contraception answers, each tagged so that Gson reads and writes it as the string form of its
 * code, for example "3" for MINI_PILL.
 */
package com.welvovia.claire.data.ovulation.models

import com.google.gson.annotations.SerializedName

enum class Contraception(val value: Int) {
    @SerializedName("0")
    NO_ANSWER(0),

    @SerializedName("1")
    MICRO_PILL(1),

    @SerializedName("2")
    VAGINAL_RING(2),

    @SerializedName("3")
    MINI_PILL(3),

    @SerializedName("4")
    HORMONAL_IUD(4),

    @SerializedName("5")
    COMBINED(5),

    @SerializedName("6")
    OTHER(6)
}
