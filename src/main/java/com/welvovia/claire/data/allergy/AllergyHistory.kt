/*
 * Stores one day's allergy entry, keeping the date as a string that Gson fills from the JSON key
 * "date".
 */
package com.welvovia.claire.data.allergy

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class AllergyHistory {
    @SerializedName(value = "date")
    var dateString: String = ""

    /**
     * Parses on every read with the ISO date format, so it throws while dateString is still empty.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(date) {
            // The getter parses ISO dates, so this formatter's output must match that format for
            // the value to round-trip.
            dateString = date.format(DateTimeFormat.DATE_FORMATTER)
        }

    var allergyInfo: AllergyInfo? = null
}
