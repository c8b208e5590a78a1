/*
 * Serializable state of one calendar type: its visibility and whether settings enable it.
 */
package com.welvovia.claire.data.calendars.models

import com.welvovia.claire.core.utils.models.CalendarType
import kotlinx.serialization.Serializable

@Serializable
data class CalendarTypeArrangementStatus(
    val calendarType: CalendarType,
    val isVisible: Boolean,
    val isEnabledInSettings: Boolean,
)
