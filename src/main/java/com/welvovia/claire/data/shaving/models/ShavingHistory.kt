/*
 * One day's shaving entry: Gson fills dateString from the date key, and the date property converts
 * it to and from LocalDate.
 */
package com.welvovia.claire.data.shaving.models

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class ShavingHistory {

    @SerializedName("shavingInfo")
    var shavingInfo: ShavingInfo? = null

    @SerializedName("date")
    var dateString: String = ""

    /**
     * Parsed on each read with LocalDate's default ISO format, so reading it before dateString
     * holds a date throws.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }
}
