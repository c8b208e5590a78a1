/*
 * Lays out the tracking settings screen as a list of tracking options inside a progress overlay,
 * with an optional confirmation dialog stacked above it. Every user action is passed unchanged to
 * a caller-supplied callback, so the screen keeps no state of its own and shows only what its
 * parameters say on each recomposition.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.feature.settings.models.TrackingOption

/**
 * A null dialogConfirmation shows no dialog. The list callbacks go straight to the list builder,
 * while the two dialog callbacks are used only by the dialog.
 */
@Composable
internal fun SettingsTrackingScreenContent(
    it: PaddingValues,
    dialogConfirmation: DialogConfirmation?,
    isBusy: Boolean,
    trackingOptions: List<TrackingOption>,
    onStepsTrackingGranted: () -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    onTrackingCheckChanged: (TrackingType) -> Unit,
    onPartOfMeasurementCheckChanged: (TrackingType) -> Unit,
    onAdditionalSettingsClicked: (TrackingType) -> Unit,
    onConfirmTrackingCheckChanged: () -> Unit,
    onCancelTrackingCheckChanged: () -> Unit
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list is the overlay's content, and isBusy is passed as its loading flag.
            ProgressOverlay(isLoading = isBusy) {
                // TrackingOptionsLazyColumnContent is called here, and its result becomes the
                // LazyColumn's LazyListScope content, so it returns the item-building lambda
                // rather than emitting items itself.
                LazyColumn(content = TrackingOptionsLazyColumnContent(
                    trackingOptions = trackingOptions,
                    onStepsTrackingGranted = onStepsTrackingGranted,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    onTrackingCheckChanged = onTrackingCheckChanged,
                    onPartOfMeasurementCheckChanged = onPartOfMeasurementCheckChanged,
                    onAdditionalSettingsClicked = onAdditionalSettingsClicked
                ))
            }
        }

        // This is declared after the Column inside the Box, so the dialog is drawn above the list.
        // Title and action label stay resource IDs, but the message is resolved to text here. The
        // cancel label is always the general cancel string.
        dialogConfirmation?.let { dialogItem ->
            DialogBox(
                titleResId = dialogItem.titleResId,
                messageText = stringResource(id = dialogItem.messageResId),
                actionButtonResId = dialogItem.actionButtonResId,
                cancelButtonResId = R.string.general_cancel,
                onActionButtonClicked = { onConfirmTrackingCheckChanged() },
                onDismiss = { onCancelTrackingCheckChanged() }
            )
        }
    }
}
