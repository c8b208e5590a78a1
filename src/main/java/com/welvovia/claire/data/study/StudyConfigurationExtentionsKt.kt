/*
 * Derives a study's timeline state from its phases and dates, always measured against
 * LocalDate.now() on each read. currentPhase picks the running phase or returns a placeholder
 * named ENDED or NOT_STARTED. nextPhase finds the earliest phase still to start. progress combines
 * both into a percentage and the number of days left.
 */
@file:JvmName("StudyConfigurationExtentionsKt")

package com.welvovia.claire.data.study

import com.welvovia.claire.core.utils.DateHelper

import java.time.LocalDate

import kotlin.math.roundToInt

val StudyConfiguration.steps: Int get() = studyMeasurementScheme.steps.size

// Latest phase that has already started, or a placeholder phase when the study has ended or not started yet.
val StudyConfiguration.currentPhase: Phase?
    get() {
        // The study counts as ended only from the second day after endDate, so endDate itself
        // still counts as active.
        if (endDate != null && endDate!!.plusDays(1).isBefore(LocalDate.now())) return Phase(
            "ENDED",
            "",
            ""
        )
        if (startDate != null && startDate!!.isAfter(LocalDate.now())) return Phase(
            "NOT_STARTED",
            "",
            ""
        )
        val currentPhase =
            phases.sortedByDescending { it.startDate }.find { it.startDate!!.isEqual(LocalDate.now()) || it.startDate!!.isBefore(LocalDate.now()) }
        if (currentPhase != null && LocalDate.now().isAfter(currentPhase.endDate)) return Phase(
            "ENDED",
            "",
            ""
        )
        if (phases.minByOrNull { it.startDate!! }?.let { it.startDate!!.isAfter(LocalDate.now()) } == true) return Phase(
            "NOT_STARTED",
            "",
            ""
        )
        return currentPhase
    }

val StudyConfiguration.nextPhase: Phase?
    get() {
        if(phases.isEmpty()) return null
        return phases.sortedBy { it.startDate }.find {
            it.startDate?.isAfter(LocalDate.now()) == true
        }
    }

val StudyConfiguration.progress: Pair<Int?, Int?>
    get() {
        val currentPhase = this.currentPhase ?: return Pair(null, null)
        val currentPhaseStartDate = currentPhase.startDate ?: return Pair(null, null)
        val nextPhase = this.nextPhase
        // Progress runs until the next phase starts or, failing that, through the current phase's
        // endDate, which is why one day is added.
        val totalEndDate = nextPhase?.startDate ?: currentPhase.endDate?.plusDays(1) ?: return Pair(null, null)
        val totalDaysLeft = DateHelper.numberOfDaysBetween(LocalDate.now(), totalEndDate).toInt()
        val totalLength = DateHelper.numberOfDaysBetween(currentPhaseStartDate, totalEndDate).toInt()
        // With a 10-day span and 10 days left, this gives 100/10*(10-10+1)=10, so the first day
        // already shows 10%.
        val progressPercentage = (100 / totalLength.toDouble() * (totalLength - totalDaysLeft + 1)).roundToInt()
        return Pair(progressPercentage, totalDaysLeft)
    }

val StudyConfiguration.allConsentsAccepted: Boolean get() = consents.all { consent -> acceptedConsents.any { it.consentId == consent.id } }
