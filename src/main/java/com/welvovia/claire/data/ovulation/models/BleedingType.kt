/*
 * Bleeding categories for a cycle day, each carrying the text it is sent and read as in JSON.
 */
package com.welvovia.claire.data.ovulation.models

import com.google.gson.annotations.SerializedName

enum class BleedingType(val value: String) {
    /**
     * The constant is named NO_BLEEDING but is written and read as "NONE" in both the JSON name
     * and value.
     */
    @SerializedName("NONE") NO_BLEEDING("NONE"),
    @SerializedName("BLEEDING") BLEEDING("BLEEDING"),
    @SerializedName("PREGNANT") PREGNANT("PREGNANT"),
    @SerializedName("SPOTTING") SPOTTING("SPOTTING");
}
