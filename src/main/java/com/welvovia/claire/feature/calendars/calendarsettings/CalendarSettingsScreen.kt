/*
 * Builds the calendar settings screen, where the user reorders calendar types by drag and drop,
 * toggles their visibility and saves the result. The view-model overload collects the view state,
 * turns the view model's Dismiss event into onDismiss and hands everything to a stateless
 * overload. That overload copies the arrangement into local Compose state and edits it through the
 * private toggleCheck and swapArrangement helpers. The Save action sends this local list back to
 * the view model. An info icon opens a bottom sheet that explains disabled calendars.
 */
package com.welvovia.claire.feature.calendars.calendarsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.CenteredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.NavigationIconButton
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.dragdrop.CheckableArrangementRow
import com.welvovia.claire.core.views.dragdrop.DragDropColumn
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.calendars.models.CalendarTypeArrangementStatus
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.extensions.calendarImageResId
import com.welvovia.claire.feature.calendars.extensions.textResId
import com.welvovia.claire.feature.calendars.extensions.isStatic

/**
 * Stateful entry point that connects the view model to the stateless screen below and forwards its
 * dismiss event to the caller.
 */
@Composable
fun CalendarSettingsScreen(
    viewModel: CalendarSettingsViewModel,
    onDismiss: () -> Unit
) {
    // Each new view state emitted by the view model recomposes the stateless screen with it.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    OnEvent(viewModel.event) {
        when (it) {
            CalendarSettingsEvent.Dismiss -> onDismiss.invoke()
        }
    }

    CalendarSettingsScreen(
        onDismiss = onDismiss,
        onSaveClick = remember(viewModel) {
            // Remembering the bound reference keyed on viewModel gives the stateless screen the
            // same lambda instance across recompositions; a new one is made only when the view
            // model changes.
            viewModel::onSaveArrangement
        },
        viewState = viewState
    )
}

/**
 * Stateless screen: the static rows come straight from viewState, while the draggable rows come
 * from a local copy of the arrangement that only the save action sends back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarSettingsScreen(
    onDismiss: () -> Unit,
    onSaveClick: (List<Pair<Int, CalendarTypeArrangementStatus>>) -> Unit,
    viewState: CalendarSettingsViewState
) {
    // remember has no key, so only the first arrangement is copied in; later arrangements in
    // viewState do not replace the user's unsaved edits.
    val arrangementState = remember { mutableStateOf(viewState.arrangement) }
    // Only the info icon sets this to true; the sheet is shown while it is true and closes by
    // leaving composition when it goes back to false.
    val openBottomSheetState = remember { mutableStateOf(false) }
    // Because confirmValueChange always returns false, the sheet state rejects every requested
    // value change, so closing is driven by openBottomSheetState rather than by the sheet itself.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )

    Scaffold(
        topBar = {
            CenteredAppBar(
                title = stringResource(id = R.string.calendar_settings_title),
                navigationIcon = { NavigationIconButton(onClick = onDismiss) },
                actions = {
                    TextButton(
                        onClick = { onSaveClick(arrangementState.value) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        Text(
                            text = stringResource(id = R.string.general_save),
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                },
                containerColor = MaterialTheme.colorScheme.inversePrimary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        }
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DefaultRegularText(
                modifier = Modifier.padding(MaterialTheme.sizing.large),
                text = stringResource(id = R.string.calendar_settings_subline),
                textSize = TextSize.LARGE.sp
            )

            // Static rows sit above the draggable list and are never saved. Their check callback
            // does nothing, and they appear checked only when both visible and enabled in
            // settings.
            viewState.staticItems.forEach {
                CheckableArrangementRow(
                    it.first,
                    it.second.isVisible && it.second.isEnabledInSettings,
                    it.second.isEnabledInSettings,
                    isLocked = true,
                    iconRes = it.second.calendarType.calendarImageResId,
                    labelRes = it.second.calendarType.textResId,
                    toggleCheck = { _, _ -> },
                    onInfoButtonClick = { }
                )
            }

            // Drag swaps and check toggles only rewrite arrangementState; nothing reaches the view
            // model until Save is pressed.
            DragDropColumn(
                items = arrangementState.value,
                onSwap = { from, to -> arrangementState.swapArrangement(from, to) },
            ) { item ->
                CheckableArrangementRow(
                    index = item.first,
                    isChecked = item.second.isVisible && item.second.isEnabledInSettings,
                    isEnabled = item.second.isEnabledInSettings,
                    isLocked = false,
                    iconRes = item.second.calendarType.calendarImageResId,
                    labelRes = item.second.calendarType.textResId,
                    toggleCheck = { index, isChecked -> arrangementState.toggleCheck(index, isChecked) },
                    onInfoButtonClick = {
                        openBottomSheetState.value = true
                    }
                )
            }
        }

        // Bottom Sheet
        if (openBottomSheetState.value) {
            // Both the dismiss request and the OK button clear the same flag, so either path
            // removes the sheet.
            ModalBottomSheet(
                onDismissRequest = { openBottomSheetState.value = false },
                sheetState = modalSheetState,
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.sizing.smallMedium,
                    topEnd = MaterialTheme.sizing.smallMedium
                ),
            ) {
                CalendarDisabledExplanation(
                    onActionButtonClick = { openBottomSheetState.value = false }
                )
            }
        }
    }
}

/**
 * Bottom-sheet content with a title, a thin divider, a markdown explanation and an OK button that
 * calls onActionButtonClick.
 */
@Composable
fun CalendarDisabledExplanation(
    onActionButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.sizing.large,
                end = MaterialTheme.sizing.large,
                top = MaterialTheme.sizing.large,
                bottom = MaterialTheme.sizing.xxxLarge
            ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        DefaultRegularText(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.calendar_settings_info_title),
            textSize = TextSize.XXL.sp
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color_warm_grey)
        )

        MarkdownView(markdownText = stringResource(id = R.string.calendar_settings_info_description))

        PrimaryButton(
            text = stringResource(id = R.string.general_ok_button),
            onClick = onActionButtonClick
        )
    }
}

/**
 * Splits every CalendarType into static and draggable lists. Indices alternate so that even
 * entries are enabled but hidden, which shows as unchecked but checkable, and odd entries are
 * visible but disabled, which shows as unchecked and locked.
 */
@Preview
@Composable
fun Preview_CalendarSettingsScreen() {
    val allCalendarTypes = CalendarType.entries.toList()

    val viewState = CalendarSettingsViewState(
        staticItems = allCalendarTypes
            .filter { it.isStatic() }
            .mapIndexed { index, type ->
                index to CalendarTypeArrangementStatus(
                    type,
                    isVisible = true,
                    isEnabledInSettings = false
                )
            },
        arrangement = allCalendarTypes
            .filter { !it.isStatic() }
            .mapIndexed { index, type ->
                index to CalendarTypeArrangementStatus(
                    type,
                    isVisible = index % 2 == 1,
                    isEnabledInSettings = index % 2 == 0
                )
            }
    )

    SkinlyTheme {
        CalendarSettingsScreen({}, {}, viewState)
    }
}

/**
 * Replaces isVisible with isChecked on the entry whose key equals index, keeping its calendarType
 * and isEnabledInSettings. For example, toggleCheck(2, true) on [(2, A hidden)] yields [(2, A
 * visible)]. If no key matches, the list is rebuilt unchanged.
 */
private fun MutableState<List<Pair<Int, CalendarTypeArrangementStatus>>>.toggleCheck(
    index: Int,
    isChecked: Boolean
) {
    // Assigning a new list, rather than mutating the old one, is what makes the MutableState
    // notify readers and recompose the DragDropColumn.
    value = value.map {
        if (it.first == index) {
            Pair(
                it.first,
                CalendarTypeArrangementStatus(
                    it.second.calendarType,
                    isChecked,
                    it.second.isEnabledInSettings
                )
            )
        } else {
            it
        }
    }
}

/**
 * Reads the statuses at list positions from and to, then writes them crosswise into the entries
 * whose keys equal from and to, leaving every key where it was. For example, swapping 0 and 2 in
 * [(0,A),(1,B),(2,C)] gives [(0,C),(1,B),(2,A)].
 */
private fun MutableState<List<Pair<Int, CalendarTypeArrangementStatus>>>.swapArrangement(
    from: Int,
    to: Int
) {
    // Both statuses are captured before the map, because the map builds a new list from the old
    // value and needs the original content for both sides.
    val fromContent = value[from].second
    val toContent = value[to].second
    value = value.map {
        when (it.first) {
            from -> it.first to toContent
            to -> it.first to fromContent
            else -> it
        }
    }
}
