/*
 * Renders a scrollable screen that explains calendar improvements: a title, a divider line, two
 * descriptions around a sample calendar type selector, and an OK button. The caller supplies the
 * calendar types and the button callback. The only state held here is the scroll position. All
 * text comes from string resources.
 */
package com.welvovia.claire.feature.calendars.calendar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.calendars.R

/**
 * Stateless: the only signal back to the caller is onActionButtonClick, and the selector
 * highlights MEASUREMENTS whatever the list holds.
 */
@Composable
internal fun CalendarImprovementDescription(
    calendarTypesAll: List<CalendarType>,
    onActionButtonClick: () -> Unit
) {
    // Scroll is applied before padding, so the padding scrolls with the content. The larger
    // xxxLarge bottom padding leaves extra room below the button at the end of the scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = MaterialTheme.sizing.large,
                top = MaterialTheme.sizing.large,
                end = MaterialTheme.sizing.large,
                bottom = MaterialTheme.sizing.xxxLarge
            ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.calendar_improvement_title),
            textSize = TextSize.XXL.sp
        )
        // A fixed-height Box with a warm grey background draws a full-width rule under the title.
        // The Column's spacing also puts a large gap on each side of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color = color_warm_grey)
        )
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.calendar_improvement_desc1),
        )
        // Non-interactive preview of the calendar types
        CalendarTypeSelector(
            types = calendarTypesAll,
            currentType = CalendarType.MEASUREMENTS,
            onClick = {},
            onNumberPickerClosed = {},
            onNumberPickerOpened = {}
        )
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.calendar_improvement_desc2),
        )
        // The button has no width modifier, so the Column's horizontal alignment centres it.
        PrimaryButton(
            text = stringResource(id = R.string.general_ok_button),
            onClick = onActionButtonClick
        )
    }
}
