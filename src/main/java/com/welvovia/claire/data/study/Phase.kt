/*
 * Models a named study phase whose start and end dates are kept as serialized strings and exposed
 * as nullable LocalDate properties. Its PhaseType comes from the upper-cased name.
 */
package com.welvovia.claire.data.study

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

import java.util.Locale

data class Phase(
        val phaseName: String,
        @SerializedName("startDate")
        var startDateString: String,
        @SerializedName("endDate")
        var endDateString: String
) {
        /**
         * Read with LocalDate's default ISO parsing but written with DATE_FORMATTER; a blank
         * string reads as null.
         */
        var startDate: LocalDate?
                get() = if (startDateString.isBlank()) {
                        null
                } else LocalDate.parse(startDateString)
                set(value) {
                        startDateString = value?.format(DateTimeFormat.DATE_FORMATTER) ?: ""
                }

        /**
         * Follows the same rules as startDate: blank reads as null, and null writes a blank
         * string.
         */
        var endDate: LocalDate?
                get() = if (endDateString.isBlank()) {
                        null
                } else LocalDate.parse(endDateString)
                set(value) {
                        endDateString = value?.format(DateTimeFormat.DATE_FORMATTER) ?: ""
                }

        // Matches the phase name case-insensitively; throws if no type matches
        val phaseType: PhaseType
                get() = PhaseType.values().first {
                        // For example, phaseName "treated" becomes "TREATED" and selects
                        // PhaseType.TREATED.
                        it.name == phaseName.uppercase(Locale.ROOT)
                }
}
