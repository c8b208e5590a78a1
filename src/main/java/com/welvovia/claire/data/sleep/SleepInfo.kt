/*
 * Describes one sleep period whose start and end times are stored as strings for Gson; the
 * LocalDateTime properties parse them on every read and the setters format them back.
 */
package com.welvovia.claire.data.sleep

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SleepInfo {
    @SerializedName("startDate")
    var startDateString: String = ""
    @SerializedName("endDate")
    var endDateString: String = ""
    var isPreselectionStart: Boolean = false
    var isPreselectionEnd: Boolean = false
    var quality: SleepQuality? = null

    val endDate: LocalDateTime
        get() {
            return LocalDateTime.parse(this.endDateString)
        }

    fun setEndDate(endDate: LocalDateTime) {
        // The pattern stops at whole seconds, so any fraction of a second is lost on a
        // set-then-get round trip.
        this.endDateString = endDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }

    val startDate: LocalDateTime
        get() {
            return LocalDateTime.parse(this.startDateString)
        }

    fun setStartDate(startDate: LocalDateTime) {
        this.startDateString = startDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }

}
