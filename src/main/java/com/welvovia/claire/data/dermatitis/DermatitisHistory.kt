/*
 * Holds one day's dermatitis entry. Gson fills the raw date string, and date parses or formats
 * that string as a LocalDate.
 */
package com.welvovia.claire.data.dermatitis

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

class DermatitisHistory {
    @SerializedName("date")
    var dateString: String = ""
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            // Writes through DATE_FORMATTER, but the getter reads with LocalDate.parse's ISO
            // format, so the two must agree for a round trip.
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    @SerializedName("adermatitInfo")
    var dermatitisInfo: DermatitisInfo? = null
}
