/*
 * Builds the sleep tracking screen in Compose: a lifecycle-aware wrapper collects the view model's
 * flows and passes them, with method references, to a stateless overload that draws the layout.
 * That overload layers a background, a modal bottom sheet, a progress overlay and a snackbar host.
 * Picker data arriving from the view model opens the sheet, and hiding the sheet resets that data.
 * The smaller composables below render the duration, the bed and wake-up time buttons, and the
 * four-smiley quality rating.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.BottomSheetTopBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.NumberPickerComp
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_sleep_yellow
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.feature.tracking.sleep.models.SleepGoalPickerData
import com.welvovia.claire.feature.tracking.sleep.models.SleepTimePickerData
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Collects each view-model flow with lifecycle awareness, so values are only gathered while the
 * owner is at least started, then calls the stateless overload. Arguments are positional, so their
 * order must match that overload's parameter list exactly; onVerifySleepDuration fills the
 * onSaveButtonClicked slot.
 */
@Composable
internal fun SleepTrackingScreen(
    viewModel: SleepTrackingViewModel,
    onCancelButtonClicked: () -> Unit
) {
    val trackingDate by viewModel.trackingDate.collectAsStateWithLifecycle()
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    val pickerDataSleepGoal by viewModel.pickerDataSleepGoal.collectAsStateWithLifecycle()
    val pickerData by viewModel.pickerData.collectAsStateWithLifecycle()

    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    SleepTrackingScreen(
        trackingDate,
        viewState,
        viewModel::onDismissDialogSleepGoal,
        pickerDataSleepGoal,
        viewModel::onPickerSleepGoalSelected,
        viewModel::onSaveSleepGoal,
        viewModel::onTimeClicked,
        pickerData,
        viewModel::resetPickerData,
        viewModel::onPickerItemHourSelected,
        viewModel::onPickerItemMinuteSelected,
        viewModel::onSleepQualitySelected,
        viewModel::onSkipTracking,
        errorMessage,
        viewModel::resetErrorMessage,
        viewModel::onDismissDialogConfirmationForSleepDuration,
        viewModel::onDismissDialogSleepQuality,
        viewModel::onVerifySleepDuration,
        onCancelButtonClicked
    )
}

/**
 * Stateless screen body driven only by its arguments. The sheet shows the goal picker when
 * pickerDataSleepGoal is set, otherwise the hour and minute picker when pickerData is set. Saving
 * the goal calls onSaveSleepGoal and hides the sheet; confirming a time calls resetPickerData and
 * hides it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SleepTrackingScreen(
    trackingDate: LocalDate,
    viewState: SleepTrackingViewState,
    onDismissDialogSleepGoal: () -> Unit,
    pickerDataSleepGoal: SleepGoalPickerData?,
    onPickerSleepGoalSelected: (Int) -> Unit,
    onSaveSleepGoal: () -> Unit,
    onTimeClicked: (SleepTrackingType) -> Unit,
    pickerData: SleepTimePickerData?,
    resetPickerData: () -> Unit,
    onPickerItemHourSelected: (SleepTrackingType, Int) -> Unit,
    onPickerItemMinuteSelected: (SleepTrackingType, Int) -> Unit,
    onSleepQualitySelected: (Int) -> Unit,
    onSkipTracking: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onDismissDialogConfirmationForSleepDuration: (Boolean) -> Unit,
    onDismissDialogSleepQuality: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // confirmValueChange rejects HalfExpanded, so a drag can settle only on Hidden or Expanded
    // even though skipHalfExpanded is false. The 300 ms tween is created inside remember, so it is
    // built once per composition lifetime.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = remember {
            Animatable(0f)
            TweenSpec<Float>(durationMillis = 300)
        },
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false
    )
    // This scope belongs to the composition rather than to a single LaunchedEffect, so sheet
    // animations and snackbars started from effects or click handlers outlive the effect's
    // restart.
    val coroutineScope = rememberCoroutineScope()
    // The scaffold state is only used for its snackbarHostState, which the SnackbarHost at the
    // bottom of the Box shows.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Remembered here and passed down, so whether the skip confirmation dialog is open survives
    // recomposition; the confirmation model itself is rebuilt on every composition.
    val showSkipTrackingConfirmationDialog = remember { mutableStateOf(false) }
    val confirmation =
        DialogConfirmation(
            R.string.sleep_skip_confirm_title,
            R.string.sleep_skip_confirm_message,
            actionButtonResId = R.string.sleep_skip
        )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painterResource(id = R.drawable.background_sleep),
            "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // A Column with a weighted child takes the full bounded height the Box offers, so the
        // spacer pushes the clouds image to the bottom edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painterResource(id = R.drawable.background_sleep_clouds),
                "background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

        // Runs on first composition, when the sheet starts Hidden, and again whenever the sheet
        // settles back to Hidden, including a swipe-down. Clearing the picker data there means the
        // next data emission is a change that re-triggers the show effects below.
        LaunchedEffect(modalSheetState.currentValue) {
            if (modalSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                resetPickerData()
            }
        }

        // The message is cleared before the snackbar starts. If clearing changes the key, this
        // effect restarts and its own coroutine is cancelled. The snackbar therefore runs in the
        // composition scope so it is not cut short.
        LaunchedEffect(message) {
            message?.let {
                resetErrorMessage()
                coroutineScope.launch {
                    showErrorSnackbar(scaffoldState, it, context)
                }
            }
        }

        // Keyed on the data object, so each new non-null picker state opens the sheet; a null
        // value leaves the sheet alone.
        LaunchedEffect(pickerDataSleepGoal) {
            pickerDataSleepGoal?.let {
                coroutineScope.launch { modalSheetState.show() }
            }
        }

        LaunchedEffect(pickerData) {
            pickerData?.let {
                coroutineScope.launch { modalSheetState.show() }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    // Goal data takes priority. The elvis chain falls through to the time picker
                    // only when goal data is null, and to the 1 dp Box only when both are null, so
                    // the sheet content always has a non-zero minimum height.
                    pickerDataSleepGoal?.let {
                        BottomSheetTopBar(
                            title = stringResource(it.titleResId),
                            stringResource(R.string.sleep_goal_hours_save),
                            onSaveClicked = {
                                onSaveSleepGoal()
                                coroutineScope.launch { modalSheetState.hide() }
                            }
                        )
                        // Each picker entry pairs the raw hour count with its label. Selection
                        // reports the index, not the value, so the view model must map the index
                        // back into it.values.
                        val items = getSleepGoalPickerValues(it.values)
                        NumberPickerComp(
                            modifier = Modifier.fillMaxWidth(),
                            displayValues = items,
                            wrapSelectorWheel = false,
                            selectedIndex = it.selectedIndex,
                            onIndexSelected = { selectedPosition ->
                                onPickerSleepGoalSelected(selectedPosition)
                            }
                        )
                    } ?:
                    pickerData?.let {
                        BottomSheetTopBar(
                            title = stringResource(it.titleResId),
                            stringResource(R.string.sleep_time_confirm),
                            null,
                            onSaveClicked = {
                                resetPickerData()
                                coroutineScope.launch { modalSheetState.hide() }
                            }
                        )
                        // Hour and minute wheels wrap around. Each selection forwards it.type, so
                        // the view model knows whether bed time or wake-up time is being edited.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            NumberPickerComp(
                                displayValues = it.hourValues,
                                wrapSelectorWheel = true,
                                selectedIndex = it.hourSelectedIndex,
                                onIndexSelected = { index -> onPickerItemHourSelected(it.type, index) }
                            )

                            DefaultRegularText(
                                text = ":",
                                modifier = Modifier.padding(
                                    horizontal = 12.dp
                                )
                            )

                            NumberPickerComp(
                                displayValues = it.minuteValues,
                                wrapSelectorWheel = true,
                                selectedIndex = it.minuteSelectedIndex,
                                onIndexSelected = { index -> onPickerItemMinuteSelected(it.type, index) }
                            )
                        }
                    } ?: Box(modifier = Modifier.defaultMinSize(minHeight = 1.dp))
                }
            },
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)
        ) {

            // The overlay is active while either loading or saving, so both states block the same
            // content.
            ProgressOverlay(
                isLoading = viewState.isLoading || viewState.isSaving,
                color = Color.White
            ) {
                // SleepTrackingScaffoldLambda returns a composable lambda, and the trailing ()
                // invokes it immediately inside the overlay's content.
                SleepTrackingScaffoldLambda(
                    viewState,
                    onDismissDialogSleepGoal,
                    onDismissDialogSleepQuality,
                    onDismissDialogConfirmationForSleepDuration,
                    showSkipTrackingConfirmationDialog,
                    confirmation,
                    onSkipTracking,
                    trackingDate,
                    onTimeClicked,
                    onSleepQualitySelected,
                    onSaveButtonClicked,
                    onCancelButtonClicked
                )()
            }
        }
        // Declared last in the Box, so it draws above the sheet layout, anchored at the bottom
        // centre.
        SnackbarHost(
            hostState = scaffoldState.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Formats each hour count with the localized unit string using the default locale. For example, an
 * input of [7, 8] yields (7, "7 " + unit) and (8, "8 " + unit).
 */
@Composable
private fun getSleepGoalPickerValues(list: List<Int>): List<Pair<Int, String>> {
    return list.map {
        it to String.format("%d %s", it, stringResource(id = R.string.sleep_goal_hours_unit))
    }
}

/**
 * Shows hours unpadded and minutes zero-padded to two digits, each followed by a smaller unit
 * label. For example, 7 hours 5 minutes renders as "7", hours unit, "05", minutes unit.
 */
@Composable
fun SleepDurationItem(sleepDurationHours: Int, sleepDurationMinutes: Int) {
    // Bottom alignment puts the large numbers and the smaller labels on a shared base; the 18 dp
    // bottom padding on the labels then lifts them within that row.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        DefaultRegularText(
            text = String.format("%d", sleepDurationHours),
            textSize = TextSize.XL6.sp,
            color = color_sleep_yellow
        )
        DefaultRegularText(
            text = stringResource(R.string.sleep_unit_hours),
            modifier = Modifier.padding(bottom = 18.dp),
            textSize = TextSize.EXTRA_LARGE.sp,
            color = color_sleep_yellow
        )
        DefaultRegularText(
            text = String.format("%02d", sleepDurationMinutes),
            textSize = TextSize.XL6.sp,
            color = color_sleep_yellow
        )
        DefaultRegularText(
            text = stringResource(R.string.sleep_unit_minutes),
            modifier = Modifier.padding(bottom = 18.dp),
            textSize = TextSize.EXTRA_LARGE.sp,
            color = color_sleep_yellow
        )
    }
}

/**
 * Lays out bed time on the left and wake-up time on the right, spread apart by SpaceBetween inside
 * a 64 dp horizontal inset. Each one reports its own SleepTrackingType on click.
 */
@Composable
fun SleepTimeItems(
    bedTime: LocalDateTime,
    wakeUpTime: LocalDateTime,
    onTimeClick: (SleepTrackingType) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 64.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SleepTimeItem(SleepTrackingType.SLEEP, bedTime, onTimeClick)
        SleepTimeItem(SleepTrackingType.WAKEUP, wakeUpTime, onTimeClick)
    }
}

/**
 * Shows a caption above a pill-shaped outlined button with a transparent fill and a 2 dp yellow
 * border. Clicking the button passes sleepTrackingType to onTimeClick.
 */
@Composable
fun SleepTimeItem(sleepTrackingType: SleepTrackingType, time: LocalDateTime, onTimeClick: (SleepTrackingType) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        DefaultRegularText(text = stringResource(id = sleepTrackingType.getStringResId()),
            color = color_sleep_yellow,
            textAlign = TextAlign.Center
        )
        OutlinedButton(
            onClick = { onTimeClick(sleepTrackingType) },
            modifier = Modifier
                .width(100.dp)
                .height(40.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, disabledBackgroundColor = Color.Transparent),
            border = BorderStroke(2.dp, color_sleep_yellow),
            shape = RoundedCornerShape(20.dp)
        ) {
            // Only the hour and minute of the LocalDateTime are shown, both zero-padded, so 6:05
            // on any date renders as "06:05".
            DefaultRegularText(
                text = String.format("%02d:%02d", time.hour, time.minute),
                textSize = TextSize.LARGE.sp,
                color = color_sleep_yellow,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The when is the return value, so it must cover every SleepTrackingType value; adding a value
 * without a branch here fails to compile.
 */
private fun SleepTrackingType.getStringResId(): Int {
    return when(this) {
        SleepTrackingType.SLEEP -> R.string.sleep_duration_start
        SleepTrackingType.WAKEUP -> R.string.sleep_duration_end
    }
}

/**
 * Renders four smileys in the order BAD, AVERAGE, GOOD, EXCELLENT. Each one passes its
 * SleepQuality.value as the id to onSleepQualitySelected. At most one is active, the one equal to
 * quality, and none is active when quality is null.
 */
@Composable
fun SleepQualityItem(quality: SleepQuality?, onSleepQualitySelected: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(36.dp)
    ) {
        DefaultRegularText(text = stringResource(id = R.string.sleep_wake_up_mood), color = color_sleep_yellow)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The first argument is the active drawable and the second the inactive sleep-specific
            // one; the same pattern repeats for the other three ratings.
            SmileyRatingView(
                R.drawable.smiley_very_bad,
                R.drawable.smiley_sleep_very_bad_inactive,
                textResId = null,
                isActive = quality == SleepQuality.BAD,
                id = SleepQuality.BAD.value,
                onClick = onSleepQualitySelected
            )
            SmileyRatingView(
                R.drawable.smiley_fairly_bad,
                R.drawable.smiley_sleep_fairly_bad_inactive,
                textResId = null,
                isActive = quality == SleepQuality.AVERAGE,
                id = SleepQuality.AVERAGE.value,
                onClick = onSleepQualitySelected
            )
            SmileyRatingView(
                R.drawable.smiley_fairly_good,
                R.drawable.smiley_sleep_fairly_good_inactive,
                textResId = null,
                isActive = quality == SleepQuality.GOOD,
                id = SleepQuality.GOOD.value,
                onClick = onSleepQualitySelected
            )
            SmileyRatingView(
                R.drawable.smiley_very_good,
                R.drawable.smiley_sleep_very_good_inactive,
                textResId = null,
                isActive = quality == SleepQuality.EXCELLENT,
                id = SleepQuality.EXCELLENT.value,
                onClick = onSleepQualitySelected
            )
        }
    }
}

@Preview
@Composable
fun Preview_SleepTrackingScreen() {
    SkinlyTheme {
    }
}
