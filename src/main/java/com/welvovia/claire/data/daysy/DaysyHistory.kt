/*
 * Models one day's Daysy light readings for Gson, keeping the day as text under the JSON key date.
 */
package com.welvovia.claire.data.daysy

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class DaysyHistory {
    @SerializedName("daysyMeasurementLightsInfo")
    var daysyInfo: DaysyLightsInfo? = null

    @SerializedName("date")
    var dateString: String = ""

    /**
     * Has no backing field: each read parses dateString, and each write formats into it, so Gson
     * serializes only dateString.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }
}
