/*
 * Immutable snapshot the settings screen renders: fixed items and the reorderable arrangement,
 * each paired with its position index.
 */
package com.welvovia.claire.feature.calendars.calendarsettings

import com.welvovia.claire.data.calendars.models.CalendarTypeArrangementStatus

data class CalendarSettingsViewState(
  val staticItems: List<Pair<Int, CalendarTypeArrangementStatus>> = listOf(),
  val arrangement: List<Pair<Int, CalendarTypeArrangementStatus>> = listOf()
)
