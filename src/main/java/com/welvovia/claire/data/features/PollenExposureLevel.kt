/*
 * Maps the integer pollen level in JSON to enum constants through Gson names. Negative values are
 * sentinels, not levels.
 */
package com.welvovia.claire.data.features

import com.google.gson.annotations.SerializedName

enum class PollenExposureLevel (val value: Int) {
    @SerializedName("-2") NO_VALUE(-2),
    @SerializedName("-1") NO_TRACKING (-1),
    @SerializedName("0") LEVEL_0(0),
    @SerializedName("1") LEVEL_1(1),
    @SerializedName("2") LEVEL_2(2),
    @SerializedName("3") LEVEL_3(3),
    @SerializedName("4") LEVEL_4(4),
    @SerializedName("5") LEVEL_5(5)
}
