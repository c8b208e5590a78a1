/*
 * Describes countries by a numeric code and a lowercase ISO code, with legal-page and selectable
 * flags; Gson uses the uppercase ISO names.
 */
package com.welvovia.claire.core.utils.models

import com.google.gson.annotations.SerializedName

enum class Country(
    val value: Int,
    val isoCode: String,
    val hasLegalPages: Boolean,
    val selectable: Boolean
) {
    @SerializedName("DE")
    GERMANY(0, "de", true, true),
    @SerializedName("TH")
    THAILAND(1, "th", false, true),
    @SerializedName("KR")
    SOUTH_KOREA(2, "kr", false, false),
    @SerializedName("JP")
    JAPAN(3, "jp", true, false),
    @SerializedName("AT")
    AUSTRIA(4, "at", true, false),
    @SerializedName("CH")
    SWITZERLAND(5, "ch", true, false),
    @SerializedName("CN")
    CHINA(6, "cn", true, true),
    /**
     * Codes 7 and 8 are unused, so fromValue(7) throws.
     */
    @SerializedName("ZA")
    SOUTH_AFRICA(9, "za", false, false),
    @SerializedName("US")
    UNITED_STATES(10, "us", false, true);

    /**
     * Austria, Germany and Switzerland get 2; all others get 4.
     */
    val serviceDeskId: Int
        get() = if (this == AUSTRIA || this == GERMANY || this == SWITZERLAND) 2 else 4

    /**
     * Same grouping: 59 for those three, 58 otherwise.
     */
    val requestTypeId: Int
        get() = if (this == AUSTRIA || this == GERMANY || this == SWITZERLAND) 59 else 58

    companion object {
        fun fromValue(value: Int) = values().first { value == it.value }

        /**
         * Case-insensitive, so "DE" gives GERMANY; unknown codes throw NoSuchElementException.
         */
        fun fromIsoCode(isoCode: String) = values().first { isoCode.lowercase() == it.isoCode.lowercase() }
    }
}
