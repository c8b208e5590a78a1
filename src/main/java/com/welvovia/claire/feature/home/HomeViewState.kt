/*
 * Immutable snapshot of what the home screen renders: user name and sync time, measurement days
 * and activity, reminder and feature-unlock hints, and study progress, dates, phases and
 * configuration.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.measurements.UserActivityInfo
import com.welvovia.claire.data.study.Phase
import com.welvovia.claire.data.study.StudyConfiguration
import java.time.LocalDate

/**
 * All properties are val, so any change means a new instance, for example through the generated
 * copy.
 */
data class HomeViewState(
    val showInitialLoading: Boolean,
    val userName: String,
    val latestSync: Long?,
    val nextFeatureUnlock: Int?,
    val measurementsInfo: List<MeasurementsDay>,
    val userActivityInfo: UserActivityInfo?,
    val showMeasurementReminder: Boolean,
    val studyProgress: Int?,
    val studyStartDate: LocalDate?,
    val studyEndDate: LocalDate?,
    val currentStudyPhase: Phase?,
    val studyConfiguration: StudyConfiguration?,
    val nextStudyPhase: Phase?,
    val daysLeftStudy: Int?,
    val isParticipatingInStudy: Boolean,
    val newStudyAvailable: Boolean,
)
