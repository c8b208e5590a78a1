/*
 * Holds a study's configuration as read by Gson, keeping the start and end dates as raw strings
 * under their JSON names. It exposes them as nullable LocalDate values that are parsed and
 * formatted with one shared formatter. It also checks whether the measurement scheme covers
 * exactly the default skin areas.
 */
package com.welvovia.claire.data.study

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

data class StudyConfiguration(
    val acceptedConsents: List<AcceptedConsent>,
    val consents: List<Consent>,
    val id: String,
    val studyNumber: String,
    @SerializedName("startDate")
    var startDateString: String,
    @SerializedName("endDate")
    var endDateString: String,
    val administrationAddress: String?,
    val description: String,
    val phases: List<Phase>,
    val studyMeasurementScheme: StudyMeasurementScheme,
    val studyProducts: List<StudyProduct>,
    val deviceImagesRequired: Boolean,
    val moistureRequired: Boolean,
    val selfieRequired: Boolean,
    val measurementMorning: Boolean,
    val measurementEvening: Boolean
) {

    companion object {
        val defaultSkinAreaIds = arrayOf(1, 2, 3, 4)
    }

    var startDate: LocalDate?
        get() {
            // A blank string maps to null; any other text must match DATE_FORMATTER, or parse
            // throws.
            return if (startDateString.isBlank()) null else LocalDate.parse(startDateString, DateTimeFormat.DATE_FORMATTER)
        }
        set(value) {
            // Setting null stores an empty string, so the getter reads it back as null.
            startDateString = value?.format(DateTimeFormat.DATE_FORMATTER) ?: ""
        }
    var endDate: LocalDate?
        get() {
            return if (endDateString.isBlank()) null else LocalDate.parse(endDateString, DateTimeFormat.DATE_FORMATTER)
        }
        set(value) {
            endDateString = value?.format(DateTimeFormat.DATE_FORMATTER) ?: ""
        }

    val hasDefaultSkinAreas: Boolean
        get() {
            // The size check comes first, so steps for areas 4,3,2,1 in any order pass, while
            // 1,2,3 fails and 1,2,3,4,5 fails, as does 1,1,2,3 because 4 is missing.
            if (studyMeasurementScheme.steps.size != defaultSkinAreaIds.size) return false
            val defaultSkinIds = studyMeasurementScheme.steps.map { it.area.id }
            defaultSkinAreaIds.forEach {
                if (!defaultSkinIds.contains(it)) {
                    return false
                }
            }
            return true
        }
}
