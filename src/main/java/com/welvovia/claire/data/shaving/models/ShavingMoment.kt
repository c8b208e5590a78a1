/*
 * When a shave happened relative to a measurement, serialized as the digit string of its value.
 */
package com.welvovia.claire.data.shaving.models

import com.google.gson.annotations.SerializedName

enum class ShavingMoment(val value: Int) {

    @SerializedName("0")
    BEFORE_MEASUREMENT(0),

    @SerializedName("1")
    AFTER_MEASUREMENT(1),

    @SerializedName("2")
    NOT_SHAVING_NOW(2);

    companion object {

        /**
         * Linear search over the constants; for example, 1 gives AFTER_MEASUREMENT and 7 gives
         * null.
         */
        @JvmStatic
        fun fromValue(value: Int): ShavingMoment? = values().firstOrNull { value == it.value }
    }
}
