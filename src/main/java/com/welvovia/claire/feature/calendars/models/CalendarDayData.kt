/*
 * Display data for one calendar day: its date plus an optional image, text color and marker text,
 * with the date shown by default.
 */
package com.welvovia.claire.feature.calendars.models

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import com.welvovia.claire.core.views.UiText

import java.time.LocalDate

data class CalendarDayData(
    val date: LocalDate,
    @DrawableRes val imageResId: Int?,
    val textColor: Color? = null,
    val showDate: Boolean = true,
    val markerText: UiText? = null,
    val timeBasedColors: Boolean = false,
)
