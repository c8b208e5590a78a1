/*
 * Lists three categories by integer code, which Gson matches through the string names "0" to "2".
 */
package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName

enum class Kind(val value: Int) {
    @SerializedName("0")
    CARE(0),

    @SerializedName("1")
    AGING(1),

    @SerializedName("2")
    SENSITIVITY(2);

    /**
     * The exhaustive when makes every new constant supply its own label.
     */
    val analyticsName: String
        get() {
            return when (this) {
                CARE -> "care"
                AGING -> "aging"
                SENSITIVITY -> "sensitivity"
            }
        }

    companion object {
        /**
         * An unknown code makes first throw NoSuchElementException.
         */
        fun fromValue(value: Int): Kind = enumValues<Kind>().first { value == it.value }
    }
}
