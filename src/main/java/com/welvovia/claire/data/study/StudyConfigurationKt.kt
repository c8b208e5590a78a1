/*
 * Maps the morning and evening flags to a measuring type, falling back to evening-only whenever
 * morning is off.
 */
@file:JvmName("StudyConfigurationKt")

package com.welvovia.claire.data.study

val StudyConfiguration.measuringType
    get() = when {
        measurementMorning && measurementEvening -> MeasuringType.MORNING_AND_EVENING
        measurementMorning -> MeasuringType.MORNING_ONLY
        else -> MeasuringType.EVENING_ONLY
    }
