/*
 * Holds one day's sleep record for Gson; the day is serialized as the string dateString, which
 * date parses on each read and setDate formats back into.
 */
package com.welvovia.claire.data.sleep

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class SleepHistory {
    @SerializedName("date")
    var dateString: String = ""
    var sleepInfo: SleepInfo? = null

    val date: LocalDate
        get() = LocalDate.parse(this.dateString)

    fun setDate(date: LocalDate) {
        this.dateString = date.format(DateTimeFormat.DATE_FORMATTER)
    }
}
