/*
 * Holds the comparison arrangement for the settings screen; it stays empty until the view model
 * loads it.
 */
package com.welvovia.claire.feature.skinstatus.screens.settings

import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus

data class CalendarSettingsViewState(
    val arrangement: List<Pair<Int, ComparisonArrangementStatus>> = listOf()
)
