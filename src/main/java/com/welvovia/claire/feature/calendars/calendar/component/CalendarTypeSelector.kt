/*
 * Chooses the calendar type shown: the current type's image and label between a previous and a
 * next arrow; tapping the label opens a number picker of all given types, tapping it again closes
 * the picker.
 */
package com.welvovia.claire.feature.calendars.calendar.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.NumberPickerComp
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.extensions.calendarImageResId
import com.welvovia.claire.feature.calendars.extensions.textResId

/**
 * The selected type lives with the caller: currentType changes only when the caller reacts to
 * onClick or the arrow callbacks. Whether the picker is open is the one state kept here.
 */
@Composable
fun CalendarTypeSelector(
    types: List<CalendarType>,
    currentType: CalendarType,
    onClick: (CalendarType) -> Unit,
    onSelectPrevious: () -> Unit = {},
    onSelectNext: () -> Unit = {},
    onNumberPickerOpened: () -> Unit = {},
    onNumberPickerClosed: () -> Unit = {},
) {
    // remember keeps the flag across recompositions but not configuration changes, so the picker
    // comes back closed after a rotation.
    var isPickerOpen by remember { mutableStateOf(false) }
    Card(
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Declared before the arrow row in the column, so the open picker appears above the
            // arrows and the card grows to fit it.
            if (isPickerOpen) {
                // Picking an index reports the type at that index through onClick but leaves the
                // picker open; only a tap on the label closes it. If currentType is missing from
                // types, indexOf gives -1 and coerceAtLeast(0) selects the first entry, so types
                // [A, B] with current C start on A.
                NumberPickerComp(
                    displayValues = types.mapIndexed { index, type -> index to stringResource(type.textResId) },
                    wrapSelectorWheel = false,
                    selectedIndex = types.indexOf(currentType).coerceAtLeast(0),
                    onIndexSelected = { onClick(types[it]) }
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The arrows only forward to their callbacks, which default to doing nothing;
                // choosing the previous or next type is the caller's job.
                IconButton(onClick = onSelectPrevious) {
                    Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = "previous")
                }
                // weight(1f) gives this row the width left between the arrows, so the whole middle
                // strip is the tap target, not just the text.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            isPickerOpen = !isPickerOpen
                            // The callback follows the new value: a tap on a closed picker opens
                            // it and fires onNumberPickerOpened, and a tap on an open one closes
                            // it and fires onNumberPickerClosed.
                            if (isPickerOpen) onNumberPickerOpened() else onNumberPickerClosed()
                        },
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(currentType.calendarImageResId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    DefaultSemiBoldText(text = stringResource(currentType.textResId))
                }
                IconButton(onClick = onSelectNext) {
                    Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = "next")
                }
            }
        }
    }
}
