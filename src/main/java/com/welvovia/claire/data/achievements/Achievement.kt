/*
 * Holds one achievement record as Gson maps it from JSON, keeping the two dates as raw strings and
 * exposing them as java.time values through computed properties. Reading a date parses the stored
 * string on each access, and writing formats it back with the shared DateTimeFormat formatters,
 * where null clears it.
 */
package com.welvovia.claire.data.achievements

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime

class Achievement {
    var id: String = ""
    var isShown = false
    var imageUrl: String = ""

    @SerializedName("title")
    var titleKey: String = ""

    @SerializedName("description")
    var descriptionKey: String = ""

    @SerializedName("shortDescription")
    var shortDescriptionKey: String = ""

    @SerializedName("achievementDate")
    private var achievementDateString: String? = null

    @SerializedName("dateAccomplished")
    private var dateAccomplishedString: String? = null

    var measurements: Int? = null

    /**
     * This property has no backing field, so Gson reads and writes only achievementDateString. A
     * malformed string makes the getter throw DateTimeParseException rather than return null.
     */
    var achievementDate: LocalDate?
        get() {
            if (achievementDateString == null) return null

            return LocalDate.parse( achievementDateString!!)
        }
        set(date) {
            this.achievementDateString = date?.format(DateTimeFormat.DATE_FORMATTER)
        }

    var dateAccomplished: LocalDateTime?
        get() {
            if (dateAccomplishedString == null) return null

            return LocalDateTime.parse( dateAccomplishedString!!)
        }
        set(date) {
            this.dateAccomplishedString = date?.format(DateTimeFormat.DATE_TIME_FORMATTER)
        }
}
