/*
 * One day of cycle status that holds its date as text for Gson. The LocalDate property converts to
 * and from that text on every access.
 */
package com.welvovia.claire.data.ovulation.models

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

class CycleStatusDay(date: LocalDate, bleedingType: BleedingType, isMenopause: Boolean? = false, complaints: FemaleHealthComplaints) {

    /**
     * Only this text field carries the date in JSON, and the date property reads it back.
     */
    @SerializedName("date")
    var dateString: String = ""

    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    var bleedingType: BleedingType = BleedingType.NO_BLEEDING

    var isMenopause: Boolean? = false

    var complaints: FemaleHealthComplaints

    /**
     * Assigning date runs its setter, which fills dateString.
     */
    init {
        this.date = date
        this.bleedingType = bleedingType
        this.isMenopause = isMenopause
        this.complaints = complaints
    }

    /**
     * Two days count as equal on date, bleeding type and menopause flag alone, so complaints are
     * ignored.
     */
    override fun equals(other: Any?): Boolean =
        (other is CycleStatusDay) && (dateString == other.dateString) && (bleedingType == other.bleedingType) && (isMenopause == other.isMenopause)

    override fun hashCode(): Int {
        return dateString.hashCode() * 31 + bleedingType.hashCode()
    }
}
