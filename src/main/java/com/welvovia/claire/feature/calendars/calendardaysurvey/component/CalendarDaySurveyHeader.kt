/*
 * Draws the header of a calendar day survey: a row of previous and next chevrons around the day's
 * date, an optional image and a markdown message picked from which of the day's morning and night
 * measurements exist, and an encouragement banner with an icon when either measurement is missing.
 * Day navigation is left to the caller: the two flags enable the chevrons and the two callbacks
 * are passed straight to the buttons. The banner text reports its size into remembered state
 * during layout. The icon reads that state to offset itself upward, so its position trails the
 * banner by one recomposition.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize

import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.feature.calendars.R

import java.time.LocalDate

@Composable
fun CalendarDaySurveyHeader(
    measurementsDay: MeasurementsDay,
    hasNextDay:Boolean,
    hasPreviousDay:Boolean,
    loadPreviousDay: () -> Unit,
    loadNextDay: () -> Unit,
) {
    // Holds the banner text's last measured pixel size. It starts at zero, so on first composition
    // the icon has no offset until onSizeChanged writes a size and the read of state.value
    // triggers recomposition.
    val state = remember { mutableStateOf(IntSize.Zero) }
    // The combined case is tested first because either single-flag branch would otherwise match a
    // day with both measurements. A day with neither gets null, and no image is drawn.
    val gif = when {
        measurementsDay.hasMorningMeasurement && measurementsDay.hasNightMeasurement -> R.drawable.gif_morning_evening
        measurementsDay.hasMorningMeasurement -> R.drawable.gif_morning
        measurementsDay.hasNightMeasurement -> R.drawable.gif_evening
        else -> null
    }
    // Uses the same branch order as the image choice but never yields null, since the empty day
    // has its own string.
    val measurementText = when {
        measurementsDay.hasMorningMeasurement && measurementsDay.hasNightMeasurement -> R.string.measurement_both
        measurementsDay.hasMorningMeasurement -> R.string.measurement_morning
        measurementsDay.hasNightMeasurement -> R.string.measurement_evening
        else -> R.string.measurement_none
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When hasPreviousDay is false the button ignores clicks, and the tint below drops to
            // 40% alpha so the disabled state is visible.
            IconButton(
                onClick = loadPreviousDay,
                enabled = hasPreviousDay
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = "Go to previous day",
                    tint = if (hasPreviousDay) Color.White else Color.White.copy(alpha = 0.4f)
                )
            }
            // The date text sits between the chevrons, spaced by the theme's small size.
            DefaultRegularText(
                text = measurementsDay.date.getFullLocaleDate(),
                color = Color.White,
                textSize = TextSize.LARGE.sp
            )
            IconButton(
                onClick = loadNextDay,
                enabled = hasNextDay
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "Go to next day",
                    tint = if (hasNextDay) Color.White else Color.White.copy(alpha = 0.4f)
                )
            }
        }

        // Skipped entirely when neither measurement exists.
        gif?.let {
            GifImage(imageRes = it)
        }

        val text = stringResource(id = measurementText)
        // IntrinsicSize.Min sizes the message to its minimum intrinsic width instead of the full
        // column width.
        MarkdownView(
            modifier = Modifier.width(IntrinsicSize.Min),
            markdownText = text,
            textColorResId = R.color.white,
            centered = true
        )

        // True unless both flags are set, so a day with only a morning measurement, or with none,
        // still shows the banner.
        if (!measurementsDay.hasMorningMeasurement || !measurementsDay.hasNightMeasurement) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Modifier order matters here. The outer vertical padding stays outside the
                // stretched banner background, and the inner padding lies inside it. onSizeChanged
                // comes last, so it measures the text content without either padding.
                DefaultRegularText(
                    text = stringResource(R.string.measurement_encouragement),
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.sizing.xLarge)
                        .paint(
                            painter = painterResource(R.drawable.recommandation_banner),
                            contentScale = ContentScale.FillBounds
                        )
                        .padding(MaterialTheme.sizing.medium)
                        .onSizeChanged { state.value = it }
                )

                // Shift the icon up by the measured height of the banner text
                Image(
                    painter = painterResource(id = R.drawable.recommandation_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(y = pxToDp(state.value.height * -1))
                )
            }
        }
    }
}

/**
 * Preview only; it renders the header with the previous chevron enabled, the next chevron disabled
 * and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun Preview_CalendarDaySurveyHeader() {
    val date = LocalDate.now()
    // Built from today's date and fixed sample constructor values to give the header a day to
    // show.
    val measurementsDay = MeasurementsDay(
        date,
        1,
        1,
        0
    )
    SkinlyTheme {
        CalendarDaySurveyHeader(
            measurementsDay = measurementsDay,
            hasNextDay = false,
            hasPreviousDay = true,
            loadPreviousDay = {},
            loadNextDay = {}
        )
    }
}
