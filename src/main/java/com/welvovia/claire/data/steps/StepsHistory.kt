/*
 * One day's step count as exchanged with the server, with the date kept as the serialized string
 * field "date".
 */
package com.welvovia.claire.data.steps

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class StepsHistory {
    @SerializedName("date")
    var dateString: String = ""
    /**
     * Derived from dateString on every read. Reading it before a date is set throws, because the
     * empty default cannot be parsed.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }
    var numberOfSteps: Int = 0
}
