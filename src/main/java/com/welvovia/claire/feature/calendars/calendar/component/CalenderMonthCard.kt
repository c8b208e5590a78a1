/*
 * Renders one month as a card: a centered month title, then rows of seven weekday cells, Monday
 * first, with spacers before the first date and after the last so each date sits under its
 * weekday. CalenderMonthCard walks one date from the first to the last day of the month and passes
 * each date, with its matching CalendarDayData entry, to CalendarDay. CalendarDay draws today's
 * indicator, a no-data image for past days without an image, or the entry's image, then the day
 * number colored by getTextColor. A tap either shows a marker at the cell's window position
 * through onPresentMarker or, for past dates only, reports the date through onCalendarDayClick.
 */
package com.welvovia.claire.feature.calendars.calendar.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_greyish_brown_30
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.models.CalendarDayData
import java.time.LocalDate
import java.time.YearMonth

/**
 * Lays out the month grid from yearMonth. Each cell looks up its own entry in calendarDayData, so
 * the list needs no order and may hold dates from other months, which are simply never matched.
 */
@Composable
fun CalenderMonthCard(
    calendarType: CalendarType,
    yearMonth: YearMonth,
    calendarDayData: List<CalendarDayData>,
    onCalendarDayClick: (localDate: LocalDate) -> Unit,
    onPresentMarker: (markerText: String, position: Offset) -> Unit
) {
    val monthFirstDay = LocalDate.of(yearMonth.year, yearMonth.monthValue, 1)
    // Uses the month's real length for this year, so February gives 29 in a leap year and 28
    // otherwise.
    val monthLastDayOfMonth = monthFirstDay.month.length(yearMonth.isLeapYear)
    val monthLastDay = LocalDate.of(yearMonth.year, yearMonth.monthValue, monthLastDayOfMonth)

    // ISO weekday values run from 1 for Monday to 7 for Sunday, which makes Monday the first
    // column.
    val firstDayWeekDay = monthFirstDay.dayOfWeek.value
    val lastDayWeedDay = monthLastDay.dayOfWeek.value

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.sizing.small),
        shape = RoundedCornerShape(MaterialTheme.sizing.roundedCornersMedium),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.sizing.elevation
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.sizing.smallMedium,
                    vertical = MaterialTheme.sizing.medium
                ),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.roundedCornersMedium)
        ) {

            // This is a plain local variable, not remembered state, so it restarts at the first
            // day on every recomposition. Each row advances it, so the rows must be emitted in
            // order from top to bottom.
            var currentDate = monthFirstDay

            // Month
            DefaultRegularText(
                modifier = Modifier
                    .fillMaxWidth(),
                text = DateHelper.dateToCalendarMonthString(monthFirstDay),
                textAlign = TextAlign.Center,
                textSize = TextSize.LARGE.sp
            )

            // First week
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MaterialTheme.sizing.smallMedium),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Leading blanks: a month starting on Wednesday (3) gets 2 spacers before its
                // first date.
                if (firstDayWeekDay > 1) {
                    repeat(firstDayWeekDay - 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }

                // Fills the rest of the first row: 8 - 3 = 5 cells, Wednesday to Sunday. A month
                // starting on Monday gets 7 cells and one starting on Sunday gets 1.
                repeat(8 - firstDayWeekDay) {
                    // Each cell runs a linear find over the whole list, and the first entry with a
                    // matching date wins if a date appears twice.
                    CalendarDay(
                        Modifier.weight(1f),
                        date = currentDate,
                        type = calendarType,
                        calendarDayData = calendarDayData.find { it.date == currentDate },
                        onCalendarDayClick,
                        onPresentMarker
                    )
                    currentDate = currentDate.plusDays(1)
                }
            }

            // Other weeks
            while (currentDate.dayOfMonth + 7 <= monthLastDayOfMonth) {
                // The surrounding loop draws a full row only while the day after that row is still
                // in the month. For a 28-day month starting on Monday it draws 8–14 and 15–21,
                // then stops at 22 because 29 > 28, leaving 22–28 to the last-week branch.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.sizing.smallMedium),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    repeat(7) {
                        CalendarDay(
                            Modifier.weight(1f),
                            date = currentDate,
                            type = calendarType,
                            calendarDayData = calendarDayData.find { it.date == currentDate },
                            onCalendarDayClick,
                            onPresentMarker
                        )
                        currentDate = currentDate.plusDays(1)
                    }
                }
            }

            // Last week
            if (currentDate.dayOfMonth <= monthLastDayOfMonth) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.sizing.smallMedium),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws the remaining days: a 30-day month starting on Monday reaches day 29
                    // here and draws 30 + 1 - 29 = 2 cells.
                    repeat(monthLastDayOfMonth + 1 - currentDate.dayOfMonth) {
                        CalendarDay(
                            Modifier.weight(1f),
                            date = currentDate,
                            type = calendarType,
                            calendarDayData = calendarDayData.find { it.date == currentDate },
                            onCalendarDayClick,
                            onPresentMarker
                        )
                        currentDate = currentDate.plusDays(1)
                    }

                    // Trailing blanks: a last day on Tuesday (2) leaves 5 spacers. A month ending
                    // on Sunday gets none, so that row holds a full seven days.
                    if (lastDayWeedDay < 7) {
                        repeat(7 - lastDayWeedDay) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one day cell and handles its taps. A null calendarDayData means the date has no entry, so
 * the cell shows only the date-based background and the number.
 */
@Composable
fun CalendarDay(
    modifier: Modifier = Modifier,
    date: LocalDate,
    type: CalendarType,
    calendarDayData: CalendarDayData?,
    onCalendarDayClick: (localDate: LocalDate) -> Unit,
    onPresentMarker: (markerText: String, position: Offset) -> Unit
) {
    // Read here during composition because the click lambda needs it later to resolve markerText.
    val context = LocalContext.current

    // Remembered per cell and rewritten on every layout pass, so a tap reads the most recent
    // position.
    var indicatorPosition by remember { mutableStateOf(Offset.Zero) }

    val drawableId = calendarDayData?.imageResId

    Box(
        modifier.size(MaterialTheme.sizing.xLarge)
            .onGloballyPositioned {
                // Subtracts half the box size from its top-left window position, which moves the
                // point up and to the left rather than to the center. A 40×40 box at (100, 200)
                // gives (80, 180).
                val positionInWindow = it.positionInWindow()
                indicatorPosition = Offset(
                    x = positionInWindow.x - it.size.width / 2,
                    y = positionInWindow.y - it.size.height / 2
                )
            }
            .noRippleClickable {
                // A marker takes precedence: when the entry has markerText, only onPresentMarker
                // runs. Otherwise only dates strictly before today call onCalendarDayClick, so
                // taps on today and future days do nothing.
                calendarDayData?.markerText?.let { markerText ->
                    onPresentMarker(markerText.asString(context), indicatorPosition)
                }  ?: run {
                    if (date.isBefore(LocalDate.now())) onCalendarDayClick(date)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // Picks at most one background. Today wins even when an image exists, past days without an
        // image get the no-data graphic, and future days get nothing.
        when {
            // TODAY
            date == LocalDate.now() -> {
                Image(
                    painter = painterResource(id = R.drawable.calendar_today_indicator),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .offset(y = (-1).dp)
                )

                // A 5dp dot drawn 24dp below the center, underneath the day number.
                Canvas(
                    modifier = Modifier
                        .size(5.dp)
                        .offset(y = 24.dp)
                ) {
                    drawCircle(color = color_colorPrimary)
                }
            }
            // NO_DATA
            date.isBefore(LocalDate.now()) && drawableId == null -> {
                Image(
                    painter = painterResource(id = R.drawable.calendar_no_data),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .offset(y = (-1).dp)
                )
            }
        }

        // Drawn after the when block, so on today the entry's image is layered over the today
        // indicator.
        drawableId?.let {
            if (shouldApplyShadow(type)) {
                // The Surface is transparent, so only its shadow, clipped to the rounded shape,
                // shows around the image.
                Surface(
                    modifier = Modifier.background(Color.Transparent),
                    shape = RoundedCornerShape(MaterialTheme.sizing.medium),
                    color = Color.Transparent,
                    tonalElevation = 0.dp,
                    shadowElevation = MaterialTheme.sizing.xSmall
                ) {
                    Image(
                        painter = painterResource(id = drawableId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MaterialTheme.sizing.xLarge)
                    )
                }
            } else {
                Image(
                    painter = painterResource(id = drawableId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(MaterialTheme.sizing.xLarge)
                )
            }
        }

        // The number is hidden only when an entry exists and sets showDate to false.
        if (calendarDayData == null || calendarDayData.showDate) {
            DefaultRegularText(
                modifier = Modifier.align(Alignment.Center),
                text = date.dayOfMonth.toString(),
                textAlign = TextAlign.Center,
                color = getTextColor(type, date, calendarDayData)
            )
        }
    }
}

/**
 * For MEASUREMENTS only future days turn grey, so today keeps the entry color. Every other type
 * greys today as well. Non-grey days use the entry's textColor, or greyish brown when there is
 * none.
 */
private fun getTextColor(type: CalendarType, date: LocalDate, data: CalendarDayData?): Color {
    val isGray = when (type) {
        CalendarType.MEASUREMENTS -> date.isAfter(LocalDate.now())
        else -> !date.isBefore(LocalDate.now())
    }
    return if (isGray) {
        color_greyish_brown_30
    } else {
        data?.textColor ?: color_greyish_brown
    }
}

/**
 * Only these three types get a shadow around the day image.
 */
private fun shouldApplyShadow(type: CalendarType) = when (type) {
    CalendarType.ALLERGY -> true
    CalendarType.MOOD -> true
    CalendarType.SLEEP_QUALITY -> true
    else -> false
}

/**
 * Uses the current month with entries on days 1 to 28, which exist in every month, so every entry
 * lands in the grid.
 */
@Preview
@Composable
fun Preview_CalenderMonthCard() {
    val currentMonth = YearMonth.now()
    val calendarDayData = listOf(
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 1),
            imageResId = R.drawable.measure_morning
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 2),
            imageResId = R.drawable.measure_evening
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 8),
            imageResId = R.drawable.measure_complete,
            textColor = Color.White
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 10),
            imageResId = R.drawable.measure_morning
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 12),
            imageResId = R.drawable.measure_evening
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 13),
            imageResId = R.drawable.measure_complete,
            textColor = Color.White
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 27),
            imageResId = R.drawable.measure_complete,
            textColor = Color.White
        ),
        CalendarDayData(
            LocalDate.of(currentMonth.year, currentMonth.monthValue, 28),
            imageResId = R.drawable.measure_complete,
            textColor = Color.White
        )
    )

    // The callbacks are no-ops, so taps in the preview have no effect.
    SkinlyTheme {
        CalenderMonthCard(
            CalendarType.MEASUREMENTS,
            currentMonth,
            calendarDayData,
            { /*no-op*/ },
            { _, _ -> /*no-op*/ }
        )
    }
}
