/*
 * Shows the period start and end dates as two tappable columns laid side by side over a decorative
 * background image. Each column stacks an icon, a text label and the date formatted with
 * getShortLocaleDate, or empty text when that date is null. The composable keeps no state: it only
 * forwards taps to the caller's callbacks, so the caller must pass in new dates for the display to
 * change. The preview shows the empty case inside SkinlyTheme.
 */
package com.welvovia.claire.feature.tracking.ovulation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.extensions.getShortLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme
import java.time.LocalDate

@Composable
fun FemaleHealthCalendarButtons(
    periodStart: LocalDate?,
    periodEnd: LocalDate?,
    onPeriodStartClicked: () -> Unit,
    onPeriodEndClicked: () -> Unit
) {
    // The Box stacks the background image and the row on top of each other, centred. The 48dp side
    // padding and 36dp top padding apply to both layers, so they share the same inset width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 48.dp, end = 48.dp, top = 36.dp, bottom = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Declared first so it is drawn behind the row. The null contentDescription keeps this
        // decorative image out of accessibility services.
        Image(
            painter = painterResource(com.welvovia.claire.feature.tracking.ovulation.R.drawable.bg_female_health_calendar_items),
            contentDescription = null
        )
        // SpaceAround spreads both columns evenly across the padded width. Top alignment keeps the
        // two icons level even when one date text is empty.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // The whole column is the tap target, with no ripple feedback.
            Column(
                modifier = Modifier.noRippleClickable { onPeriodStartClicked() },
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(com.welvovia.claire.feature.tracking.ovulation.R.drawable.female_health_period_start),
                    contentDescription = "period start"
                )
                DefaultRegularText(text = stringResource(com.welvovia.claire.feature.tracking.ovulation.R.string.female_health_period_start))
                // A null start date shows as empty text rather than a placeholder.
                DefaultSemiBoldText(text = periodStart?.getShortLocaleDate() ?: "")
            }
            // Same layout as the start column, but bound to the end date and its callback.
            Column(
                modifier = Modifier.noRippleClickable { onPeriodEndClicked() },
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(com.welvovia.claire.feature.tracking.ovulation.R.drawable.female_health_period_end),
                    contentDescription = "period end"
                )
                DefaultRegularText(text = stringResource(com.welvovia.claire.feature.tracking.ovulation.R.string.female_health_period_end))
                // A null end date also shows as empty text.
                DefaultSemiBoldText(text = periodEnd?.getShortLocaleDate() ?: "")
            }
        }
    }
}

/**
 * Previews only the state where no dates are set.
 */
@Preview
@Composable
fun Preview_FemaleHealthCalendarButtons() {
    SkinlyTheme {
        FemaleHealthCalendarButtons(
            periodStart = null,
            periodEnd = null,
            onPeriodStartClicked = {},
            onPeriodEndClicked = {}
        )
    }
}
