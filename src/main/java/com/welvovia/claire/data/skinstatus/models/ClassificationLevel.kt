package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName

/**
 * Classification of a metric, from very low to very high.
 */
enum class ClassificationLevel(val value: Int) {
    /**
     * The serialized names match value, so JSON 2 or "2" reads as NORMAL. Keep the two in step.
     */
    @SerializedName("0")
    VERY_LOW(0),

    @SerializedName("1")
    LOW(1),

    @SerializedName("2")
    NORMAL(2),

    @SerializedName("3")
    HIGH(3),

    @SerializedName("4")
    VERY_HIGH(4);

    companion object {
        /**
         * Throws NoSuchElementException when no level matches, for example 5 or -1.
         */
        fun fromValue(value: Int) = values().first { value == it.value }
    }
}
