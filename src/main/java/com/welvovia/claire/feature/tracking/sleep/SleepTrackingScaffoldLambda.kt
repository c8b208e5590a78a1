package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.TextButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.feature.tracking.sleep.R
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType

import java.time.LocalDate

/**
 * Composable content of the sleep tracking screen, held as an object so the view state and every
 * callback are fixed at construction and the UI is produced by invoke(). Nothing but the
 * transparent scaffold shows while viewState.isLoading is true.
 */
internal class SleepTrackingScaffoldLambda(
    private val viewState: SleepTrackingViewState,
    private val onDismissDialogSleepGoal: () -> Unit,
    private val onDismissDialogSleepQuality: () -> Unit,
    private val onDismissDialogConfirmationForSleepDuration: (Boolean) -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val dialogConfirmation: DialogConfirmation,
    private val onSkipTracking: (() -> Unit),
    private val trackingDate: LocalDate,
    private val onTimeClicked: (SleepTrackingType) -> Unit,
    private val onSleepQualitySelected: (Int) -> Unit,
    private val onSaveButtonClicked: () -> Unit,
    private val onCancelButtonClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The top bar is empty and the background transparent, so whatever lies behind the
        // scaffold shows through. systemBarsPadding keeps the content clear of the status and
        // navigation bars.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { },
            backgroundColor = Color.Transparent
        ) { paddingValues ->
            Visibility(visible = !viewState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        sleepTrackingLazyContent(
                            trackingDate = trackingDate,
                            viewState = viewState,
                            onTimeClicked = onTimeClicked,
                            onRatingSelected = onSleepQualitySelected,
                            onSaveButtonClicked = onSaveButtonClicked,
                            onShowDialogConfirmation = { isPresentingDialog.value = true },
                            onCancelButtonClicked = onCancelButtonClicked
                        )
                    }

                    // The list's onShowDialogConfirmation sets this state to true. The dialog gets
                    // the same MutableState object rather than a copy of its value.
                    if (isPresentingDialog.value) {
                        NativeConfirmationDialog(
                            isPresentingDialog = isPresentingDialog,
                            dialogConfirmation = dialogConfirmation,
                            onActionButtonClick = { onSkipTracking() }
                        )
                    }
                }

                // These dialogs sit outside the Box but inside Visibility, so none of them shows
                // while loading. With no decline button, accepting is the only way to dismiss,
                // which is why the decline handler does nothing.
                if (viewState.shouldPresentDialogForSleepGoal) {
                    DialogBox(
                        titleResId = R.string.sleep_goal_dialog_title,
                        messageText = stringResource(id = R.string.sleep_goal_dialog_subline),
                        actionButtonResId = R.string.sleep_goal_dialog_button,
                        cancelButtonResId = null,
                        onActionButtonClicked = onDismissDialogSleepGoal,
                        onDismiss = { }
                    )
                }

                if (viewState.shouldPresentDialogForMissingSleepQuality) {
                    DialogBox(
                        titleResId = R.string.sleep_confirm_title,
                        messageText = stringResource(id = R.string.sleep_quality_invalid),
                        actionButtonResId = R.string.general_ok_button,
                        cancelButtonResId = null,
                        onActionButtonClicked = onDismissDialogSleepQuality,
                        onDismiss = { }
                    )
                }

                // Both buttons go to the same callback: accepting passes true and cancelling
                // passes false.
                if (viewState.dialogConfirmationForSleepDuration != null) {
                    DialogBox(
                        titleResId = viewState.dialogConfirmationForSleepDuration!!.titleResId,
                        messageText = stringResource(id = viewState.dialogConfirmationForSleepDuration!!.messageResId),
                        actionButtonResId = R.string.general_ok_button,
                        cancelButtonResId = R.string.general_cancel,
                        onActionButtonClicked = {
                            onDismissDialogConfirmationForSleepDuration(true)
                        },
                        onDismiss = {
                            onDismissDialogConfirmationForSleepDuration(false)
                        }
                    )
                }
            }
        }
    }
}

/**
 * The whole form is one lazy item, read top to bottom: subline, date, duration, bed and wake-up
 * times, quality, the save button and the cancel/skip button.
 */
internal fun LazyListScope.sleepTrackingLazyContent(
    trackingDate: LocalDate,
    viewState: SleepTrackingViewState,
    onTimeClicked: (SleepTrackingType) -> Unit,
    onRatingSelected: (Int) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onShowDialogConfirmation: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    item {
        DefaultRegularText(
            text = stringResource(R.string.sleep_subline),
            textAlign = TextAlign.Center,
            color = Color.White
        )
        DefaultRegularText(
            modifier = Modifier.padding(vertical = 36.dp),
            text = trackingDate.getFullLocaleDate(),
            textAlign = TextAlign.Center,
            color = Color.White,
            textSize = TextSize.LARGE.sp
        )
        SleepDurationItem(viewState.sleepDurationHours, viewState.sleepDurationMinutes)
        SleepTimeItems(viewState.bedTime, viewState.wakeUpTime, onTimeClicked)
        SleepQualityItem(viewState.quality, onRatingSelected)
        Box(modifier = Modifier.defaultMinSize(minHeight = 60.dp))
        WhiteCapsuleButton(
            text = stringResource(if (viewState.isInMeasurementFlow) R.string.sleep_save_and_continue else R.string.sleep_save),
            onClick = onSaveButtonClicked
        )
        // In the measurement flow cancel goes straight to onCancelButtonClicked; otherwise it asks
        // for confirmation first.
        TextButton(
            modifier = Modifier.padding(vertical = 36.dp),
            onClick = { if (viewState.isInMeasurementFlow) onCancelButtonClicked() else onShowDialogConfirmation() }
        ) {
            DefaultRegularText(
                text = stringResource(if (viewState.isInMeasurementFlow) R.string.sleep_skip else R.string.sleep_cancel),
                color = Color.White
            )
        }
    }
}
