/*
 * Five-step skin tension scale with the same numbering and Gson digit-string mapping as
 * ShavingSkinReaction.
 */
package com.welvovia.claire.data.shaving.models

import com.google.gson.annotations.SerializedName

enum class ShavingSkinTension(val value: Int) {

    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    MILD(1),

    @SerializedName("2")
    MEDIUM(2),

    @SerializedName("3")
    STRONG(3),

    @SerializedName("4")
    VERY_STRONG(4);

    companion object {

        /**
         * Matches on value, so 0 gives NONE, and any number outside 0 to 4 gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): ShavingSkinTension? = values().firstOrNull { value == it.value }
    }
}
