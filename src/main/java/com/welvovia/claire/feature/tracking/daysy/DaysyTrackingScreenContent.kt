/*
 * Lays out the Daysy tracking screen from the state and callbacks its caller passes in, reading or
 * forwarding them without creating state of its own. A LaunchedEffect hands each new error message
 * to showErrorMessage. A full-size Box then stacks three layers: a scaled layer with four LED
 * images, their checkboxes and the violet-ring label; a padded column with the date and the save
 * and cancel controls; and a confirmation dialog. The cancel button and the dialog share
 * isPresentingDialog, and the dialog is shown only while that state is true.
 */
package com.welvovia.claire.feature.tracking.daysy

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.feature.tracking.daysy.models.DaysyInformationDialog
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each LED takes four Int offsets: checkbox x and y, and image x and y. The purple ring also takes
 * a label x and y. Only the label offsets are turned into dp here; the rest go unchanged to
 * LedAndCheckbox.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScaffoldContent(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
    isPresentingDialog: MutableState<Boolean>,
    confirmationDialog: DialogConfirmation,
    onSkipTracking: () -> Unit,
    scaleFactor: Float,
    viewState: DaysyTrackingViewState,
    xOffsetCheckboxRed: Int,
    yOffsetCheckboxRed: Int,
    xOffsetImageRed: Int,
    yOffsetImageRed: Int,
    xOffsetCheckboxGreen: Int,
    yOffsetCheckboxGreen: Int,
    xOffsetImageGreen: Int,
    yOffsetImageGreen: Int,
    onCheckboxChecked: (DaysyLed) -> Unit,
    xOffsetCheckboxYellow: Int,
    yOffsetCheckboxYellow: Int,
    xOffsetImageYellow: Int,
    yOffsetImageYellow: Int,
    xOffsetCheckboxPurple: Int,
    yOffsetCheckboxPurple: Int,
    xOffsetImagePurple: Int,
    yOffsetImagePurple: Int,
    xOffsetLabelPurple: Int,
    yOffsetLabelPurple: Int,
    currentInformationDialogState: MutableState<DaysyInformationDialog?>,
    modalBottomSheetState: ModalBottomSheetState,
    trackingDate: LocalDate,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
) {
    // The effect is keyed on errorMessage. It restarts and cancels the previous run only when a
    // different value arrives, so passing an equal message again does not retrigger it.
    LaunchedEffect(key1 = errorMessage) {
        showErrorMessage(errorMessage, resetErrorMessage, coroutineScope, scaffoldState, context)
    }

    // Children of this Box share its full-size bounds and are drawn in order, so the column and
    // then the dialog sit above the LED layer.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {

        // Only this inner box carries the scaleFactor modifier. The LED images, checkboxes and
        // label are affected by it, but the column of text and buttons is not.
        Box( modifier =  Modifier
            .fillMaxSize()
            .scale(scaleFactor, 0f, 0f)) {

            // Each handler builder is called on every composition of this function to produce the
            // value passed as onCheckboxChecked. Red's builder also receives viewState, the
            // coroutine scope, the information-dialog state and the bottom-sheet state.
            LedAndCheckbox(
                isActive = viewState.isRedLedSelected,
                imageActive = R.drawable.daysy_red_on,
                imageInactive = R.drawable.daysy_red_off,
                zIndex = 1f,
                xOffsetCheckbox = xOffsetCheckboxRed,
                yOffsetCheckbox = yOffsetCheckboxRed,
                xOffsetImage = xOffsetImageRed,
                yOffsetImage = yOffsetImageRed,
                onCheckboxChecked = SelectRedLed(viewState, coroutineScope, onCheckboxChecked, currentInformationDialogState, modalBottomSheetState),
            )

            // Green and yellow handlers are built from onCheckboxChecked alone.
            LedAndCheckbox(
                isActive = viewState.isGreenLedSelected,
                imageActive = R.drawable.daysy_green_on,
                imageInactive = R.drawable.daysy_green_off,
                zIndex = 1f,
                xOffsetCheckbox = xOffsetCheckboxGreen,
                yOffsetCheckbox = yOffsetCheckboxGreen,
                xOffsetImage = xOffsetImageGreen,
                yOffsetImage = yOffsetImageGreen,
                onCheckboxChecked = SelectGreenLed(onCheckboxChecked),
            )

            LedAndCheckbox(
                isActive = viewState.isYellowLedSelected,
                imageActive = R.drawable.daysy_yellow_on,
                imageInactive = R.drawable.daysy_yellow_off,
                zIndex = 1f,
                xOffsetCheckbox = xOffsetCheckboxYellow,
                yOffsetCheckbox = yOffsetCheckboxYellow,
                xOffsetImage = xOffsetImageYellow,
                yOffsetImage = yOffsetImageYellow,
                onCheckboxChecked = SelectYellowLed(onCheckboxChecked),
            )

            // Purple is the only LED given zIndex 0f rather than 1f. Its handler comes from
            // PurpleLedCheckedAction, which takes the same five arguments as the red builder.
            LedAndCheckbox(
                isActive = viewState.isPurpleLedSelected,
                imageActive = R.drawable.daysy_purple_on,
                imageInactive = R.drawable.daysy_purple_off,
                zIndex = 0f,
                xOffsetCheckbox = xOffsetCheckboxPurple,
                yOffsetCheckbox = yOffsetCheckboxPurple,
                xOffsetImage = xOffsetImagePurple,
                yOffsetImage = yOffsetImagePurple,
                onCheckboxChecked = PurpleLedCheckedAction(viewState, coroutineScope, onCheckboxChecked, currentInformationDialogState, modalBottomSheetState),
            )


            // Text, offset and width are identical in both branches; selecting the purple LED only
            // switches the label from regular to semibold weight.
            if(viewState.isPurpleLedSelected) {
                DefaultSemiBoldText(
                    modifier = Modifier
                        .offset(xOffsetLabelPurple.dp, yOffsetLabelPurple.dp)
                        .width(96.dp),
                    text = stringResource(R.string.daysy_violet_ring_description),
                )
            } else {
                DefaultRegularText(
                    modifier = Modifier
                        .offset(xOffsetLabelPurple.dp, yOffsetLabelPurple.dp)
                        .width(96.dp),
                    text = stringResource(R.string.daysy_violet_ring_description),
                )
            }
        }


        // Drawn after the scaled box over the same area, so its content overlays the LED layer.
        // Children are spaced 16.dp apart inside 50.dp side padding and 16.dp top and bottom
        // padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 50.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            DefaultRegularText(
                text = stringResource(R.string.daysy_subline),
                textAlign = TextAlign.Center
            )

            // Shows the trackingDate passed in, formatted by getFullLocaleDate at the large text
            // size.
            DefaultRegularText(
                text = trackingDate.getFullLocaleDate(),
                textSize = TextSize.LARGE.sp,
                textAlign = TextAlign.Center
            )

            // Ajoutez un espacement automatique entre le contenu, le bouton de sauvegarde et le bouton d'annulation
            Spacer(modifier = Modifier.weight(1f))

            // Affiche le bouton de sauvegarde
            PrimaryButton(
                text = stringResource(
                    if (viewState.isInMeasurementFlow) {
                        // In the measurement flow the label is save-and-continue, otherwise plain
                        // save. Enabled state comes straight from viewState.isSaveButtonEnabled.
                        R.string.daysy_save_and_continue
                    } else {
                        R.string.daysy_save
                    },
                ),
                enabled = viewState.isSaveButtonEnabled,
                width = ButtonWidth.INTRINSIC,
                onClick = SaveButtonClickAction(onSaveButtonClicked),
            )

            // The cancel or skip handler receives isPresentingDialog, the same state that gates
            // the dialog below. Its label is chosen from viewState by SkipOrCancelLabel.
            TextButton(
                onClick = CancelOrSkipAction(viewState, isPresentingDialog, onCancelButtonClicked),
                content = {
                    SkipOrCancelLabel(viewState)
                },
            )

        }

        // The dialog is composed only while isPresentingDialog.value is true. It gets the state
        // itself along with confirmationDialog, and its action button runs the handler that
        // SkipTrackingAction builds from onSkipTracking.
        if( isPresentingDialog.value ){
            NativeConfirmationDialog(
                isPresentingDialog = isPresentingDialog,
                dialogConfirmation = confirmationDialog,
                onActionButtonClick = SkipTrackingAction(onSkipTracking),
            )
        }
    }
}
