/*
 * Renders one calendar day's survey screen. A stateful wrapper wires a view model's state, resume
 * events and error messages into a stateless screen. That screen lists the day's tracking types in
 * two groups, not yet completed first and completed second. Horizontal drags and the header's
 * previous and next buttons both end in onProcessEndOfSwipe with a SwipeDirection, so all day
 * navigation enters the view model through one method. Tapping a tracking type forwards it
 * together with the shown day's date, and a spinner covers the list while the state reports
 * loading.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_blue_gradient_end
import com.welvovia.claire.core.views.theme.color_blue_gradient_start
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.calendardaysurvey.component.CalendarDaySurveyHeader
import com.welvovia.claire.feature.calendars.calendardaysurvey.component.CalendarSurveyTrackingType
import com.welvovia.claire.feature.calendars.models.SwipeDirection

import java.time.LocalDate

/**
 * Stateful entry point: it owns the view model connection, the lifecycle observation and the
 * snackbar host state, then hands plain values and callbacks to the internal overload below.
 */
@Composable
fun CalendarDaySurveyScreen(
    viewModel: CalendarDaySurveyViewModel,
    onNavigateUp: () -> Unit,
    onTrackingTypeClick: (TrackingType, date: LocalDate) -> Unit
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect is keyed on the observed lifecycle value, so it restarts whenever that value
    // changes. Only ON_RESUME calls viewModel.onResume, which means coming back to this screen,
    // for example from a tracking type opened through onTrackingTypeClick, triggers the view
    // model's resume handling again.
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.Event.ON_RESUME -> viewModel.onResume()
            else -> {
                // no-op
            }
        }
    }
    // Keyed on Unit, so one collector runs for as long as this composable stays in composition.
    // showSnackbar suspends until the snackbar is dismissed, so messages emitted in quick
    // succession are shown one after another rather than replacing each other.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { message ->
            snackbarHostState.showSnackbar(message.asString(context))
        }
    }

    // The swipe handler is passed as a method reference, so the stateless screen never touches the
    // view model directly.
    CalendarDaySurveyScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onNavigateUp = onNavigateUp,
        onProcessEndOfSwipe = viewModel::onProcessEndOfSwipe,
        onTrackingTypeClick = onTrackingTypeClick
    )
}

/**
 * Stateless overload driven only by its parameters; it is internal and VisibleForTesting so a test
 * can render it with a fixed view state and capture the callbacks.
 */
@Composable
@VisibleForTesting
internal fun CalendarDaySurveyScreen(
    viewState: CalendarDaySurveyViewState,
    snackbarHostState: SnackbarHostState,
    onNavigateUp: () -> Unit,
    onProcessEndOfSwipe: (SwipeDirection) -> Unit,
    onTrackingTypeClick: (TrackingType, LocalDate) -> Unit
) {
    // region swipe gesture
    var swipeDirection: SwipeDirection? = null

    Scaffold(
        modifier = Modifier.background(
            brush = Brush.verticalGradient(
                listOf(
                    color_blue_gradient_start,
                    color_blue_gradient_end
                )
            )
        ),
        topBar = {
            ColoredAppBar(
                title = stringResource(R.string.calendar_measurements_tab),
                Color.Transparent,
                onNavigateUp = onNavigateUp,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = Color.Transparent

    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it)
                .pointerInput(Unit) {
                    // The drag callbacks share the local swipeDirection. Each drag event
                    // overwrites it from the sum of the gesture's deltas, so deltas of -30, -12
                    // and then +2 end as LEFT. onDragEnd fires the callback once and resets
                    // the value to null, so a later gesture without any horizontal movement sends
                    // nothing. A cancelled drag leaves the value set.
                    var totalDrag = 0f
                    detectHorizontalDragGestures(
                        onDragStart = {
                            totalDrag = 0f
                        },
                        onDragEnd = {
                            swipeDirection?.let { onProcessEndOfSwipe(it); swipeDirection = null }
                        },
                        onDragCancel = {
                            // no-op
                        },
                        onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                            // continuously set/override the swipe direction
                            totalDrag += dragAmount
                            swipeDirection = if (totalDrag < 0) {
                                // A negative total means the pointer moved left; the header maps
                                // LEFT to the next day.
                                SwipeDirection.LEFT
                            } else {
                                // A total of exactly zero also counts as RIGHT, which the header
                                // maps to the previous day.
                                SwipeDirection.RIGHT
                            }
                        }
                    )
                },
            contentPadding = PaddingValues(
                top = MaterialTheme.sizing.small,
                start = MaterialTheme.sizing.small,
                end = MaterialTheme.sizing.small,
                bottom = MaterialTheme.sizing.xxLarge
            ),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium)
        ) {
            // The header is emitted only when a day is loaded. Its buttons reuse the swipe
            // mapping: previous sends RIGHT and next sends LEFT, so a button tap and a swipe in
            // the same direction take the same path.
            viewState.measurementsDay?.let { day ->
                item(key = "calendar_day_survey_header") {
                    CalendarDaySurveyHeader(
                        measurementsDay = day,
                        hasNextDay = viewState.hasNextDay,
                        hasPreviousDay = viewState.hasPreviousDay,
                        loadPreviousDay = { onProcessEndOfSwipe(SwipeDirection.RIGHT) },
                        loadNextDay = { onProcessEndOfSwipe(SwipeDirection.LEFT) }
                    )
                }
            }
            // region tracking types not completed
            if (viewState.trackingTypes.any { !it.isTrackingCompleted }) {
                // The section title appears only if at least one tracking type is incomplete, so
                // an empty group shows no header.
                item(key = "header_tracking_not_completed") {
                    ElevatedHeaderView(title = R.string.missing_survey)
                }
            }
            // Item keys come from the tracking type name, and LazyColumn requires keys to be
            // unique. Each TrackingType may therefore appear only once in viewState.trackingTypes
            // across both groups.
            val trackingTypesNotCompleted =
                viewState.trackingTypes.filter { !it.isTrackingCompleted }
            trackingTypesNotCompleted.forEach { type ->
                item(key = type.trackingType.name) {
                    // The callback passes on the clicked tracking type together with the day's
                    // date. If no day or date is loaded, the tap is silently ignored.
                    CalendarSurveyTrackingType(
                        trackingType = type,
                        onClick = {
                            viewState.measurementsDay?.date?.let { date ->
                                onTrackingTypeClick(
                                    it,
                                    date
                                )
                            }
                        }
                    )
                }
            }
            // end of region
            // region tracking types completed
            if (viewState.trackingTypes.any { it.isTrackingCompleted }) {
                item(key = "header_tracking_completed") {
                    ElevatedHeaderView(title = R.string.finished_trackings)
                }
            }
            // Completed items keep their order from viewState.trackingTypes, just like the
            // incomplete ones above.
            val trackingTypesCompleted = viewState.trackingTypes.filter { it.isTrackingCompleted }
            trackingTypesCompleted.forEach { type ->
                item(key = type.trackingType.name) {
                    CalendarSurveyTrackingType(
                        trackingType = type,
                        onClick = {
                            viewState.measurementsDay?.date?.let { date ->
                                onTrackingTypeClick(
                                    it,
                                    date
                                )
                            }
                        })
                }
            }
            // end of region
        }
        // The spinner box is drawn after the list in the same content slot, so it fills the area
        // on top of the list while the list stays composed underneath.
        if (viewState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Preview sample on a Pixel 4 frame; it shows the stateless overload with fixed data and no view
 * model.
 */
@Preview(device = Devices.PIXEL_4, showBackground = true)
@Composable
fun Preview_CalendarDaySurveyScreen() {
    val mockDate = LocalDate.now()
    val mockMeasurementsDay = MeasurementsDay(
        date = mockDate,
        2,
        dayMeasures = 0,
        nightMeasures = 1
    )
    // Two types are completed and one is not, so both section headers render: MOOD under the
    // missing header, and the other two under the finished header.
    val mockCalendarTrackingTypes = listOf(
        CalendarTrackingType(
            trackingType = TrackingType.PRODUCT_USAGE,
            titleResId = R.string.product_usage_tracking_section_label,
            subtitle = UiText.StringResource(R.string.home_product_usage_tracking_subtitle),
            isTrackingCompleted = true
        ),
        CalendarTrackingType(
            trackingType = TrackingType.NUTRITION,
            titleResId = R.string.nutrition_tracking_section_label,
            subtitle = UiText.StringResource(R.string.home_nutrition_tracking_subtitle),
            isTrackingCompleted = true
        ),
        CalendarTrackingType(
            trackingType = TrackingType.MOOD,
            titleResId = R.string.settings_mood_tracking_title,
            subtitle = UiText.StringResource(R.string.home_mood_tracking_subtitle),
            isTrackingCompleted = false
        )
    )
    // Fields not passed here take the view state's constructor defaults, which decide whether the
    // spinner and the header's next and previous buttons appear.
    val mockCalendarDayState = CalendarDaySurveyViewState(
        measurementsDay = mockMeasurementsDay,
        trackingTypes = mockCalendarTrackingTypes
    )
    SkinlyTheme {
        val snackbarHostState = SnackbarHostState()
        // Every callback is a no-op, so swipes and taps in the preview change nothing.
        CalendarDaySurveyScreen(
            viewState = mockCalendarDayState,
            snackbarHostState = snackbarHostState,
            onNavigateUp = { /* no-op */ },
            onProcessEndOfSwipe = { /* no-op */ },
            onTrackingTypeClick = { _: TrackingType, _: LocalDate  -> }
        )
    }
}
