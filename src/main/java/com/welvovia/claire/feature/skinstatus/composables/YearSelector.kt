/*
 * Shows a full-width row with a back chevron, a centred period label and a forward chevron, all
 * driven by one PeriodSelectorUI value. Three private extension functions derive the label and
 * whether each button is enabled. The same check sets both the button's enabled state and its icon
 * tint, so a disabled button always shows the grey colour. Clicks only call the caller's
 * callbacks; nothing is stored here, so the caller must pass a new PeriodSelectorUI for the label
 * or the buttons to change.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.getYearMonth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI
import java.time.OffsetDateTime
import java.time.ZoneOffset

@Composable
fun YearSelector(
    modifier: Modifier = Modifier,
    periodSelectorUI: PeriodSelectorUI,
    onPreviousPeriodClicked: () -> Unit,
    onNextPeriodClicked: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Back is disabled when the period has no start or does not start after the account
        // registration date.
        IconButton(
            onClick = onPreviousPeriodClicked,
            enabled = periodSelectorUI.isPreviousEnabled()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = null,
                tint = if (periodSelectorUI.isPreviousEnabled()) {
                    color_peacock_blue
                } else {
                    color_warm_grey
                }
            )
        }

        val textAlign = TextAlign.Center

        // The weight lets the label take all the space left between the two fixed-size buttons, so
        // the centred text sits in the middle of the row.
        DefaultRegularText(
            modifier = Modifier.weight(1f),
            text = periodSelectorUI.periodText(),
            textAlign = textAlign
        )

        IconButton(
            onClick = onNextPeriodClicked,
            enabled = periodSelectorUI.isNextEnabled()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = if (periodSelectorUI.isNextEnabled()) {
                    color_peacock_blue
                } else {
                    color_warm_grey
                }
            )
        }
    }
}

/**
 * A missing start or end is shown as "?". If both are null, the label reads "? - ?".
 */
private fun PeriodSelectorUI.periodText() =
    "${periodStart?.getYearMonth() ?: "?"} - ${periodEnd?.getYearMonth() ?: "?"}"

/**
 * The comparison is strict, so a period that starts exactly at the registration moment disables
 * back. A null start also gives false.
 */
private fun PeriodSelectorUI.isPreviousEnabled() =
    periodStart?.let { it > accountRegistrationDate } ?: false

/**
 * Forward is enabled only for a negative offset. For example, -1 can step forward to 0, while 0 or
 * any positive offset disables the button.
 */
private fun PeriodSelectorUI.isNextEnabled() =
    metadata.periodOffset < 0 //We cannot navigate to future boi

@Preview(showBackground = true)
@Composable
fun Preview_YearSelector() {
    val period = HistoryGraphPeriod.YEAR
    val metaData = SkinReportPeriodMetadata(historyGraphPeriod = period, periodOffset = -1)
    val registrationDate =
        OffsetDateTime.of(/* year = */ 2020, /* month = */ 1, /* dayOfMonth = */ 1, /* hour = */ 0, /* minute = */ 0, /* second = */ 0, /* nanoOfSecond = */ 0, /* offset = */ ZoneOffset.UTC)
    val startDate =
        OffsetDateTime.of(/* year = */ 2023, /* month = */ 1, /* dayOfMonth = */ 1, /* hour = */ 0, /* minute = */ 0, /* second = */ 0, /* nanoOfSecond = */ 0, /* offset = */ ZoneOffset.UTC)
    val endDate =
        OffsetDateTime.of(/* year = */ 2023, /* month = */ 12, /* dayOfMonth = */ 31, /* hour = */ 0, /* minute = */ 0, /* second = */ 0, /* nanoOfSecond = */ 0, /* offset = */ ZoneOffset.UTC)

    // The 2023 start is after the 2020 registration and the offset is -1, so this preview shows
    // both buttons enabled.
    val periodSelectorUI = PeriodSelectorUI(
        metadata = metaData,
        accountRegistrationDate = registrationDate,
        periodStart = startDate,
        periodEnd = endDate
    )
    SkinlyTheme {
        YearSelector(
            periodSelectorUI = periodSelectorUI,
            onPreviousPeriodClicked = {},
            onNextPeriodClicked = {}
        )
    }
}
