/*
 * Draws one cell of the home screen's week strip for a MeasurementsDay. The cell has a status
 * image, picked from whether the morning and night measurements exist, whether the date is today
 * and the theme, with the short weekday label on top of it, and a marker underneath when the date
 * is today. imageResId and alphaDayText each compare the date against LocalDate.now() on their
 * own, so both follow the device's current date every time the cell recomposes. The preview shows
 * seven consecutive days in the red theme.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.utils.getCustomShortDayOfWeek
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.LocalThemeColor
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.feature.home.R

import java.time.LocalDate

/**
 * The theme defaults to the composition local, so callers pass one only to override it for this
 * cell and its children.
 */
@Composable
fun WeekDayIndicator(
    measurementsDay: MeasurementsDay,
    theme: Theme = LocalThemeColor.current
) {
    // Re-provides the theme so children reading LocalThemeColor match the drawable chosen here.
    // With the default argument, this changes nothing.
    CompositionLocalProvider(
        LocalThemeColor provides theme
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The text is declared after the image, so it is drawn over the image, and both are
            // centred in the same box.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = imageResId(measurementsDay, theme)),
                    contentDescription = null
                )
                // The text uses its own alpha, so the status image behind it stays fully opaque
                // while the label fades or disappears.
                DefaultRegularText(
                    modifier = Modifier.alpha(alphaDayText(measurementsDay)),
                    text = measurementsDay.date.getCustomShortDayOfWeek(),
                    color = Color.White)
            }
            // The check uses the system default time zone. It is only re-run on recomposition, so
            // the marker does not move at midnight until the cell recomposes.
            Visibility(visible = measurementsDay.date == LocalDate.now()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_home_week_cell_active),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The cases are checked in a fixed order: both measurements, then morning only, then night only,
 * then none. Within each case, today gets the active drawable. Any theme other than BLUE falls
 * through to the red variant.
 */
private fun imageResId(day: MeasurementsDay, theme: Theme): Int {
    return if(day.hasMorningMeasurement && day.hasNightMeasurement) {
        if(day.date == LocalDate.now()) {
            if(theme == Theme.BLUE){
                R.drawable.measure_complete_checked_active
            } else{
                R.drawable.measure_complete_checked_active_red
            }

        } else {
            if(theme == Theme.BLUE){
                R.drawable.measure_complete_checked
            }else{
                R.drawable.measure_complete_checked_red
            }
        }
    } else if(day.hasMorningMeasurement) {
        if(day.date == LocalDate.now()) {
            if(theme == Theme.BLUE){
                R.drawable.measure_morning_active
            }else{
                R.drawable.measure_morning_active_red
            }
        } else {
            if(theme == Theme.BLUE){
                R.drawable.measure_morning_fixed
            }else{
                R.drawable.measure_morning_fixed_red
            }
        }
    } else if(day.hasNightMeasurement) {
        if(day.date == LocalDate.now()) {
            if(theme == Theme.BLUE){
                R.drawable.measure_evening_active
            }else{
                R.drawable.measure_evening_active_red
            }
        } else {
            if(theme == Theme.BLUE){
                R.drawable.measure_evening_fixed
            }else{
                R.drawable.measure_evening_fixed_red
            }
        }
    } else {
        // With no measurement on today's date, the same drawable is returned whatever the theme.
        if(day.date == LocalDate.now()) {
            R.drawable.measure_none_active
        } else {
            if(theme == Theme.BLUE){
                R.drawable.measure_none
            }else{
                R.drawable.measure_none_red
            }
        }
    }
}

// The day label is hidden once both measurements of the day are done
private fun alphaDayText(day: MeasurementsDay) =
    when {
        // This check comes first, so a completed today gives 0f rather than 1f. For example, today
        // with only the morning measurement gives 1f, and an earlier day with only the morning
        // measurement gives 0.5f.
        day.hasMorningMeasurement && day.hasNightMeasurement -> { 0f }
        day.date == LocalDate.now() -> { 1f }
        else -> { 0.5f }
    }

@Composable
@Preview
fun Preview_WeekDayIndicator_Red() {
    SkinlyTheme {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // When it runs from 0 to 6, minusDays(6 - it) yields six days ago through today, in
            // ascending order. The second argument alternates between 0 and 1.
            itemsIndexed((0L..6L).map { MeasurementsDay(LocalDate.now().minusDays(6 - it), (it % 2).toInt(), null, null) }) { index, item ->
                WeekDayIndicator(measurementsDay = item, Theme.RED)
            }
        }
    }
}
