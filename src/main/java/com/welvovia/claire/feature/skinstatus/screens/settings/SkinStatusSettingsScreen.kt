/*
 * Lets the user reorder and toggle the comparison entries of a skin report, then save the result.
 * The first overload collects the view model's state and one-shot events and hands them to the
 * stateless overload. The stateless overload edits a local copy of the arrangement, through
 * checkbox toggles and drag swaps, and passes it back only when save is pressed. An info tap on a
 * row shows a bottom sheet built by CalendarDisabledExplanation, and the preview feeds the screen
 * a generated arrangement.
 */
package com.welvovia.claire.feature.skinstatus.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DefaultPreviews
import com.welvovia.claire.core.views.CenteredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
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
import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.extensions.arrangementImageResId
import com.welvovia.claire.feature.skinstatus.extensions.stringResId

/**
 * Adapts the view model to the stateless overload: save goes to onSaveArrangement, and a Dismiss
 * event calls the same onDismiss as the navigation icon.
 */
@Composable
fun SkinStatusSettingsScreen(
    viewModel: SkinStatusSettingsViewModel,
    onDismiss: () -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            SkinStatusSettingsEvent.Dismiss -> onDismiss()
        }
    }

    SkinStatusSettingsScreen(
        onDismiss = onDismiss,
        onSaveClick = viewModel::onSaveArrangement,
        state = viewState,
    )
}

@Composable
fun SkinStatusSettingsScreen(
    onDismiss: () -> Unit,
    onSaveClick: (List<Pair<Int, ComparisonArrangementStatus>>) -> Unit,
    state: CalendarSettingsViewState,
) {
    // remember has no key, so the copy is taken on first composition only. Later changes to
    // state.arrangement do not reset it, and the user's edits stay local until onSaveClick sends
    // them out.
    var arrangement by remember { mutableStateOf(state.arrangement) }

    // Sets the visibility of the entry at the given index, keeping its other settings.
    fun toggleCheck(index: Int, checked: Boolean) {
        // Entries are matched on their stored index (pair.first), not their list position. The
        // matching status is rebuilt from its type, the new checked value and its old
        // isEnabledInSettings. If no entry has that index, the list comes back unchanged.
        arrangement = arrangement.map {
            if (it.first == index) {
                Pair(
                    it.first,
                    ComparisonArrangementStatus(it.second.type, checked, it.second.isEnabledInSettings)
                )
            } else {
                it
            }
        }
    }

    // Exchanges the statuses of the two positions while the indices stay in place.
    fun onSwap(from: Int, to: Int) {
        // Statuses are read by list position but written by matching pair.first, so a swap is only
        // correct while each pair's first equals its position, as the preview builds them.
        // Example: with from=0 and to=2, the statuses at 0 and 2 trade places and indices 0 and 2
        // stay put. A position outside the list throws.
        val fromStatus = arrangement[from].second
        val toStatus = arrangement[to].second
        arrangement = arrangement.map {
            when (it.first) {
                from -> Pair(it.first, toStatus)
                to -> Pair(it.first, fromStatus)
                else -> it
            }
        }
    }

    // Controls whether the sheet is in the composition at all. It is set by a row's info tap and
    // cleared by the OK button or a dismiss request.
    var openBottomSheet by remember { mutableStateOf(value = false) }
    // skipPartiallyExpanded opens the sheet fully, with no half-height step. confirmValueChange
    // rejects every requested state change, so the sheet is closed by clearing openBottomSheet,
    // not by dragging.
    val modalSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { false })
    // The save action sends the local arrangement as it is when tapped, including unsaved reorders
    // and toggles.
    Scaffold(
        topBar = {
            CenteredAppBar(
                title = stringResource(id = R.string.calendar_settings_title),
                navigationIcon = {
                    NavigationIconButton(onClick = onDismiss)
                },
                actions = {
                    TextButton(
                        onClick = { onSaveClick.invoke(arrangement) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) {
                        DefaultSemiBoldText(
                            text = stringResource(id = R.string.general_save),
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                },
                containerColor = MaterialTheme.colorScheme.inversePrimary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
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
                // Draws one row per pair, in list order. Drag reordering arrives as position pairs
                // handled by onSwap.
                DragDropColumn(
                    items = arrangement,
                    onSwap = { from, to -> onSwap(from, to) }
                ) { item ->
                    val isUnchangeable = !item.second.isEnabledInSettings
                    // A row can be changed only if its status is enabled in settings. For
                    // example, a status that is visible but not enabled is shown greyed. The
                    // checkbox reflects isVisible for an enabled status, and the remembered info
                    // lambda keeps one instance across recompositions.
                    CheckableArrangementRow(
                        index = item.first,
                        isEnabled = !isUnchangeable,
                        isChecked = item.second.isVisible && item.second.isEnabledInSettings,
                        isLocked = false,
                        iconRes = item.second.type.arrangementImageResId,
                        labelRes = item.second.type.stringResId,
                        toggleCheck = { index, checked -> toggleCheck(index, checked) },
                        onInfoButtonClick = remember { { openBottomSheet = true } }
                    )
                }
            }
            if (openBottomSheet) {
                // Dismissing only clears the flag, which removes the sheet on the next
                // composition.
                ModalBottomSheet(
                    onDismissRequest = { openBottomSheet = false },
                    sheetState = modalSheetState,
                    shape = RoundedCornerShape(
                        topStart = MaterialTheme.sizing.smallMedium,
                        topEnd = MaterialTheme.sizing.smallMedium
                    )
                ) {
                    CalendarDisabledExplanation(
                        onActionButtonClick = { openBottomSheet = false }
                    )
                }
            }
        }
    )
}

/**
 * Lays out a title, a thin divider, markdown body text and an OK button, with equal spacing and
 * extra bottom padding. The caller decides what OK does; this screen uses it to close the sheet.
 */
@Composable
fun CalendarDisabledExplanation(onActionButtonClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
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
            text = stringResource(id = R.string.calendar_settings_info_title),
            textSize = TextSize.XXL.sp
        )
        // Acts as a full-width horizontal rule, as tall as the theme's thin divider thickness.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color_warm_grey)
        )
        MarkdownView(
            markdownText = stringResource(id = R.string.calendar_settings_info_description),
        )
        PrimaryButton(
            text = stringResource(id = R.string.general_ok_button),
            onClick = onActionButtonClick
        )
    }
}

@DefaultPreviews
@Composable
fun Preview_CalendarSettingsScreen() {
    // Odd indices are visible but not enabled, and even ones are enabled but not visible, so no
    // entry is both. Index 0 gives visible=false and enabled=true, and index 1 gives the reverse.
    // Every previewed row is therefore disabled.
    val arrangement = SkinReportData.Comparison.Type.entries.mapIndexed { index, type ->
        Pair(
            index,
            ComparisonArrangementStatus(
                type = type,
                isVisible = index % 2 == 1,
                isEnabledInSettings = index % 2 == 0
            )
        )
    }
    // Supplies the theme that the screen reads its sizing and colours from.
    SkinlyTheme {
        SkinStatusSettingsScreen(
            onDismiss = {},
            onSaveClick = {},
            state = CalendarSettingsViewState(
                arrangement = arrangement
            ),
        )
    }
}
