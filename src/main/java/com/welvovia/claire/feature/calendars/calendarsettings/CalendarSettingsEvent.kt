/*
 * Events the calendar settings screen emits; Dismiss signals it should close.
 */
package com.welvovia.claire.feature.calendars.calendarsettings

import com.welvovia.claire.core.android.Event

sealed interface CalendarSettingsEvent : Event {
  data object Dismiss : CalendarSettingsEvent
}
