package com.welvovia.claire.data.mood

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

/**
 * Class represents the mood quality user can save.
 *
 * @property value The associated [Int] value of the quality.
 */
enum class MoodQuality(val value: Int) {

    /**
     * Each serialized name is the value as a string, so JSON carries the number, not the enum
     * name. Keep them in step when adding entries.
     */
    @SerializedName("4")
    EXCITED(value = 4),

    @SerializedName("3")
    HAPPY(value = 3),

    @SerializedName("2")
    OKAY(value = 2),

    @SerializedName("1")
    STRESSED(value = 1),

    @SerializedName("0")
    SAD(value = 0);

    companion object {

        /**
         * Helper method to map a [Int] value to the actual related [MoodQuality] enum value.
         *
         * @param value The [Int] value which should be mapped to an enum value.
         * @return [MoodQuality] value which maps [value] or `null`.
         */
        @JvmStatic
        fun fromValue(value: Int): MoodQuality? = values().firstOrNull { it.value == value }
    }
}
