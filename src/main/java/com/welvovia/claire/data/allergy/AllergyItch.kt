/*
 * Defines itch levels 0 to 4. Gson maps each level to the string form of its number, and fromValue
 * maps plain ints.
 */
package com.welvovia.claire.data.allergy

import com.google.gson.annotations.SerializedName

enum class AllergyItch(val value: Int) {
    @SerializedName(value = "0")
    NO_ITCH(0),
    @SerializedName(value = "1")
    MILD(1),
    @SerializedName(value = "2")
    MEDIUM(2),
    @SerializedName(value = "3")
    SEVERE(3),
    @SerializedName(value = "4")
    VERY_SEVERE(4);

    companion object {
        @JvmStatic
        fun fromValue(value: Int) : AllergyItch? {
            for (item in values()) {
                if (value == item.value) {
                    return item
                }
            }
            return null
        }
    }
}
