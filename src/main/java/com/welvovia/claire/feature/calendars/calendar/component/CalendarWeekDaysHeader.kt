/*
 * Draws a calendar header with one short weekday label for each day of the current
 * Monday-to-Sunday week, with a thin separator line beneath it. The dates come from the system
 * clock each time the function composes. A column stacks a fixed-height row of evenly spaced
 * labels above a divider box.
 */
package com.welvovia.claire.feature.calendars.calendar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.utils.getCustomShortDayOfWeek
import com.welvovia.claire.core.utils.rangeTo
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.core.views.theme.sizing
import java.time.LocalDate

@Composable
fun CalendarWeekDaysHeader() {

    // Monday of the current week through the following Sunday
    val startDate = LocalDate.now().minusDays((LocalDate.now().dayOfWeek.value - 1).toLong())
    // Adding 6 days to the Monday start gives the Sunday end of the same week.
    val endDate = startDate.plusDays(6)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.xxLarge)
                .background(color_background_color),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loops with the rangeTo imported from core utils and emits one label for each date it
            // yields.
            for (date in startDate..endDate) {
                DefaultRegularText(
                    text = date.getCustomShortDayOfWeek()
                )
            }
        }

        // This box, dividerThickness tall and filled with the separator color, serves as the rule
        // under the labels.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThickness)
                .background(color_separator_light)
        )
    }
}

@Preview
@Composable
fun Preview_CalendarWeekDaysHeader() {
    // Wraps the header in SkinlyTheme for the IDE preview.
    SkinlyTheme {
        CalendarWeekDaysHeader()
    }
}
