/*
 * Holds one nullable on/off switch per optional skin-status feature, with every switch defaulting
 * to false when not passed.
 */
package com.welvovia.claire.data.skinstatus.models

/**
 * The fields are Boolean?, so an explicit null can still arrive despite the false default, and
 * readers must handle it.
 */
data class FeatureFlags (
    val categorySwitchEnabled: Boolean? = false,
    val sectionAverageEnabled: Boolean? = false,
    val sectionTrendEnabled: Boolean? = false,
    val sectionClassificationEnabled: Boolean? = false,
    val sectionGraphEnabled: Boolean? = false,
    val sectionGraph4WeeksEnabled: Boolean? = false,
    val sectionGraph3MonthEnabled: Boolean? = false,
    val sectionGraph1YearEnabled: Boolean? = false,
    val confidenceLevelEnabled: Boolean? = false,
    val parameterTrendEnabled: Boolean? = false,
    val parameterClassificationEnabled: Boolean? = false,
    val multiYearSelectionEnabled: Boolean? = false
)
