/*
 * Renders the calendar screen. A stateful entry point ties a CalendarViewModel's view state,
 * one-shot events and error messages to a stateless CalendarScreen. That screen lays out a
 * swipe-aware box holding the scaffold, a floating marker and an optional info bottom sheet.
 * CalendarScreenContent draws the week-day header, a lazy list of months, a type selector and,
 * when the calendar is unavailable, a blocking overlay with a privacy alert. Month items write the
 * marker text and position upward through updateMarker, and the marker is cleared when the list
 * scrolls or the marker is tapped. Each resume refreshes the view model, and scrolling reports the
 * first visible month index back to it after a debounce.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.welvovia.claire.core.android.TrackingHistoryChanges
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey_trans
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.calendars.calendar.component.CalendarImprovementDescription
import com.welvovia.claire.feature.calendars.calendar.component.CalendarMarker
import com.welvovia.claire.feature.calendars.calendar.component.CalendarTypeSelector
import com.welvovia.claire.feature.calendars.calendar.component.CalendarWeekDaysHeader
import com.welvovia.claire.feature.calendars.models.CalendarDayData

import java.time.LocalDate
import java.time.YearMonth

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Stateful overload that owns the view model wiring and passes plain values and method references
 * to the stateless overload, so the layout can also be driven without a view model, as the preview
 * does.
 */
@Composable
fun CalendarScreen(
    viewModel: CalendarViewModel,
    historyChanges: TrackingHistoryChanges,
    onNavigateToSettings: () -> Unit,
    onNavigateToTrackingFeature: (CalendarType, LocalDate) -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the latest lifecycle event, so it restarts on every change and acts
    // only on ON_RESUME, including the first resume after entering composition.
    val lifecycleEvent = lifecycleOwner.lifecycle.observeAsState().value
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // onResume runs before processHistoryChanges, so the history changes are handled after
            // the resume refresh is started.
            viewModel.onResume()
            viewModel.processHistoryChanges(historyChanges)
        }
    }

    // Date clicks do not navigate directly: the stateless screen calls onCalendarDateClicked, and
    // navigation only happens when the view model emits CalendarDateClicked back through this
    // event stream.
    OnEvent(event = viewModel.event) { event ->
        when (event) {
            is CalendarEvent.CalendarDateClicked ->
                onNavigateToTrackingFeature(event.calendarType, event.date)
        }
    }

    val context = LocalContext.current
    // Remembered so queued snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, so one collector lives as long as the composition. showSnackbar suspends
    // until the snackbar is dismissed, so messages are shown one after another rather than
    // replacing each other. Each message is resolved to text with the current context only when it
    // is shown.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { message ->
            snackbarHostState.showSnackbar(message.asString(context))
        }
    }

    CalendarScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onInfoButtonClicked = viewModel::onInfoButtonClicked,
        onNavigateToSettings = onNavigateToSettings,
        onModalBottomSheetDismissed = viewModel::onModalBottomSheetDismissed,
        onIndexVisibleMonthChanged = viewModel::onIndexVisibleMonthChanged,
        onCalendarDateClicked = viewModel::onCalendarDateClicked,
        onCalendarTypeClick = viewModel::onCalendarTypeClick,
        onSelectPreviousCalendarType = viewModel::onSelectPreviousCalendarType,
        onSelectNextCalendarType = viewModel::onSelectNextCalendarType,
        onSwipeDetected = viewModel::onSwipeDetected,
    )
}

/**
 * Stateless overload holding only UI-local state: the marker and the in-progress swipe direction.
 * Everything else comes from viewState and is reported through the callbacks.
 */
@Composable
@Suppress("UNUSED_VALUE")
fun CalendarScreen(
    viewState: CalendarViewState,
    snackbarHostState: SnackbarHostState,
    onInfoButtonClicked: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onModalBottomSheetDismissed: () -> Unit,
    onIndexVisibleMonthChanged: (index: Int) -> Unit,
    onCalendarDateClicked: (CalendarType, LocalDate) -> Unit,
    onCalendarTypeClick: (CalendarType) -> Unit,
    onSelectPreviousCalendarType: () -> Unit,
    onSelectNextCalendarType: () -> Unit,
    onSwipeDetected: (direction: SwipeDirection) -> Unit,
) {
    // Marker text and position are kept separately, and the marker is drawn only while both are
    // non-null.
    val markerText = remember { mutableStateOf<String?>(null) }
    val markerPosition = remember { mutableStateOf<Offset?>(null) }
    // confirmValueChange always returns false, so the sheet rejects every value change it is asked
    // to make. It closes when shouldPresentBottomSheet turns false and the sheet leaves
    // composition. skipPartiallyExpanded makes it open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = {
            false
        },
        skipPartiallyExpanded = true,
    )
    // Holds the direction of the latest horizontal drag delta until the drag ends. It is then
    // reported once and reset, so a tap with no drag reports nothing.
    val currentSwipeDirection = remember { mutableStateOf<SwipeDirection?>(null) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // The direction comes from the sign of the gesture's total drag distance. For
                // example, deltas of +40 then -2 report RIGHT. A zero total counts as LEFT. Each
                // change is consumed so it is not handled again by other pointer handlers.
                var totalDrag = 0f
                detectHorizontalDragGestures(
                    onDragStart = {
                        totalDrag = 0f
                    },
                    onDragEnd = {
                        currentSwipeDirection.value?.let(onSwipeDetected)
                        currentSwipeDirection.value = null
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        totalDrag += dragAmount
                        currentSwipeDirection.value = if (totalDrag > 0) {
                            SwipeDirection.RIGHT
                        } else {
                            SwipeDirection.LEFT
                        }
                    },
                )
            },
    ) {
        // The top bar receives the marker MutableState holders themselves rather than their
        // values, so it can read and change the marker too.
        Scaffold(
            topBar = {
                CalendarScreenAppBar(
                    viewState = viewState,
                    onInfoButtonClicked = onInfoButtonClicked,
                    onNavigateToSettings = onNavigateToSettings,
                    markerOffset = markerPosition,
                    markerString = markerText,
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            },
        ) { padding ->

            CalendarScreenContent(
                modifier = Modifier.padding(paddingValues = padding),
                state = viewState,
                onIndexVisibleMonthChanged = onIndexVisibleMonthChanged,
                onCalendarDateClicked = onCalendarDateClicked,
                onCalendarTypeClick = onCalendarTypeClick,
                onSelectPreviousCalendarType = onSelectPreviousCalendarType,
                onSelectNextCalendarType = onSelectNextCalendarType,
                updateMarker = { updatedText, position ->
                    markerText.value = updatedText
                    markerPosition.value = position
                },
            )
        }

        // Composed after the Scaffold inside the same Box, so the marker is drawn on top of it.
        // The pixel offset is converted to dp for Modifier.offset, and tapping the marker clears
        // both parts.
        markerPosition.value?.let { offset ->
            markerText.value?.let { value ->
                CalendarMarker(
                    modifier = Modifier.offset(
                        x = pxToDp(offset.x.toInt()),
                        y = pxToDp(offset.y.toInt()),
                    ),
                    text = value,
                    onClick = {
                        markerPosition.value = null
                        markerText.value = null
                    },
                )
            }
        }

        // The sheet is composed only while the flag is true, which is what shows and removes it.
        if (viewState.shouldPresentBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = {
                    onModalBottomSheetDismissed()
                },
                sheetState = sheetState,
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.sizing.smallMedium,
                    topEnd = MaterialTheme.sizing.smallMedium,
                ),
                dragHandle = null,
            ) {
                // The description lists calendarTypesAll, not just the available types.
                CalendarImprovementDescription(
                    calendarTypesAll = viewState.calendarTypesAll,
                    onActionButtonClick = onModalBottomSheetDismissed,
                )
            }
        }
    }
}

/**
 * Lays out the scrollable month list and its overlays, and turns list scroll state into marker
 * clearing and visible-month reports.
 */
@Composable
private fun CalendarScreenContent(
    modifier: Modifier = Modifier,
    state: CalendarViewState,
    onIndexVisibleMonthChanged: (index: Int) -> Unit,
    onCalendarDateClicked: (CalendarType, LocalDate) -> Unit,
    onCalendarTypeClick: (CalendarType) -> Unit,
    onSelectPreviousCalendarType: () -> Unit,
    onSelectNextCalendarType: () -> Unit,
    updateMarker: (String?, Offset?) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    // Reruns on every new state. The list jumps to the last month only while the first visible
    // item is index 0. For example, with 12 months it scrolls to item 11, but once the user has
    // scrolled so that index 3 is first, later states leave the position alone. Empty months do
    // nothing.
    LaunchedEffect(state) {
        if (lazyListState.firstVisibleItemIndex > 0) {
            return@LaunchedEffect
        }
        if (state.months.isNotEmpty()) {
            lazyListState.scrollToItem(state.months.lastIndex)
        }
    }

    // Because of the 100 ms debounce, a scrolling value reaches the collector only if it holds for
    // 100 ms. A scroll that ends within 100 ms therefore may not clear the marker.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.isScrollInProgress }
            .debounce(timeoutMillis = 100)
            .collectLatest { isScrollInProgress ->
                // hide the marker while the list is scrolling
                if (isScrollInProgress) {
                    updateMarker(null, null)
                }
            }
    }

    // Reports the first visible item index only after it stays unchanged for 300 ms, so a fast
    // scroll across several months reports only where it settles. Indices match month positions
    // because the months are the leading items and the spacer comes last.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .debounce(timeoutMillis = 300)
            .collectLatest { index ->
                onIndexVisibleMonthChanged(index)
            }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            CalendarWeekDaysHeader()

            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                ) {
                    // One item per month with no keys, and every month receives the whole state
                    // plus the marker callback.
                    for (month in state.months) {
                        item {
                            CalendarMonthItem(state, month, onCalendarDateClicked, updateMarker)
                        }
                    }

                    // The trailing spacer lets the last month scroll clear of the selector, which
                    // is drawn over the bottom of the list.
                    item {
                        Spacer(modifier = Modifier.height(height = MaterialTheme.sizing.xxxLarge))
                    }
                }

                // The selector is shown only with at least two available types, aligned to the
                // bottom centre over the list.
                if (state.calendarTypesAvailable.count() > 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = MaterialTheme.sizing.large,
                                top = 0.dp,
                                bottom = MaterialTheme.sizing.xxLarge,
                                end = MaterialTheme.sizing.large,
                            ),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        CalendarTypeSelector(
                            types = state.calendarTypesAvailable,
                            currentType = state.selectedCalendarType,
                            onClick = onCalendarTypeClick,
                            onSelectPrevious = onSelectPreviousCalendarType,
                            onSelectNext = onSelectNextCalendarType,
                        )
                    }
                }
            }
        }

        // Drawn after the column in the same Box, so the overlay covers the header, list and
        // selector. The translucent fill dims them while the centred card shows the privacy alert.
        if (!state.isCalendarAvailable) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {}, // disable scroll
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = color_warm_grey_trans),
                )

                Card(
                    shape = RoundedCornerShape(size = MaterialTheme.sizing.roundedCornersMedium),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.sizing.elevation,
                    ),
                ) {
                    ComposableSingletons.CalendarScreen.unavailableMessage(this)
                }
            }
        }
    }
}

/**
 * Uses two identical current months with no days. The calendar is unavailable, so the privacy
 * overlay shows, and all types are available, so the selector shows as well.
 */
@Preview
@Composable
fun Preview_CalendarScreen() {
    val months = listOf(
        YearMonth.now() to emptyList<CalendarDayData>(),
        YearMonth.now() to emptyList<CalendarDayData>(),
    )
    val state = CalendarViewState(
        isCalendarAvailable = false,
        calendarTypesAll = CalendarType.entries.toList(),
        months = months,
        calendarTypesAvailable = CalendarType.entries.toList(),
        selectedCalendarType = CalendarType.MEASUREMENTS,
    )
    SkinlyTheme {
        CalendarScreen(
            viewState = state,
            snackbarHostState = SnackbarHostState(),
            onInfoButtonClicked = {},
            onNavigateToSettings = {},
            onModalBottomSheetDismissed = {},
            onIndexVisibleMonthChanged = {},
            onCalendarDateClicked = { _, _ -> },
            onCalendarTypeClick = {},
            onSelectPreviousCalendarType = {},
            onSelectNextCalendarType = {},
            onSwipeDetected = {},
        )
    }
}
