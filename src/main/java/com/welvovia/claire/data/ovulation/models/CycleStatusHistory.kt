/*
 * A span of days sharing one bleeding type, with both bounds held as date text for JSON. The
 * LocalDate properties convert that text on each access.
 */
package com.welvovia.claire.data.ovulation.models

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

class CycleStatusHistory(bleedingType: BleedingType,
                         startDate: LocalDate,
                         endDate: LocalDate) {
    var bleedingType: BleedingType = BleedingType.NO_BLEEDING

    @SerializedName("startDate")
    var startDateString: String = ""

    @SerializedName("endDate")
    var endDateString: String = ""

    var startDate: LocalDate
        get() = LocalDate.parse(startDateString)
        set(value) {
            startDateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    var endDate: LocalDate
        get() = LocalDate.parse(endDateString)
        set(value) {
            endDateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    /**
     * Assigning startDate and endDate runs their setters, which fill the serialized strings.
     */
    init {
        this.bleedingType = bleedingType
        this.startDate = startDate
        this.endDate = endDate
    }

}
