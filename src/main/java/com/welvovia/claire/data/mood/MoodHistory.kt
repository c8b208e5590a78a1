/*
 * Holds one day's mood entry, keyed by date.
 */
package com.welvovia.claire.data.mood

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class MoodHistory {

    @SerializedName("date")
    var dateString: String = ""
    /**
     * Derived from dateString on each read; setting it rewrites dateString, the field Gson
     * serializes as date.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    var moodInfo: MoodInfo? = null
}
