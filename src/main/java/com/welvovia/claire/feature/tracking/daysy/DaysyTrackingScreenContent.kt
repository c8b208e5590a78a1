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
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun DaysyTrackingScreen(
    viewState: DaysyTrackingViewState,
    trackingDate: LocalDate,
    onCheckboxChecked: (DaysyLed) -> Unit,
    bleState: DaysyBleState,
    onSkipTracking: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    errorMessage: ErrorMessage,
    resetErrorMessage: () -> Unit,
    modalSheetState: ModalBottomSheetState,
    onCancelButtonClicked: () -> Unit,
) {
    // Starts at 1 until the effect below computes the real factor, so the first frame lays out at
    // unscaled size.
    val scaleFactorState = remember { mutableFloatStateOf(1f) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenDensity = LocalDensity.current.density
    val composableBaseWidth = 422.dp
    val widthScreenDp = LocalConfiguration.current.screenHeightDp.dp
    // Keyed only on widthScreenDp, so a change in screenWidth or density alone does not recompute
    // the factor.
    LaunchedEffect(widthScreenDp) {
        // Screens wider than MAX_CONTENT_WIDTH scale against that cap instead of the measured
        // value, which bounds the factor from below.
        val scaleFactor = if (screenWidth>ComposableSizes.MAX_CONTENT_WIDTH) {
            composableBaseWidth.value/ComposableSizes.MAX_CONTENT_WIDTH.value
        } else {
            composableBaseWidth.value/widthScreenDp.value
        }
        // On densities above 1.5 the factor is multiplied by 1.5. For example, with widthScreenDp
        // = 844 the factor is 422 / 844 = 0.5, and on a 2.75 density screen it becomes 0.75.
        scaleFactorState.floatValue = if (screenDensity > 1.5f) scaleFactor * 1.5f else scaleFactor
    }
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    var isPresentingDialog = remember { mutableStateOf(false) }
    // All LED positions derive from this scaled base width. At factor 1 this gives dp = 422,
    // widthDp = 211 and paddingDp = 105.5.
    val dp: Dp = (422.dp * scaleFactorState.floatValue)

    val widthDp = dp/2
    val paddingDp = (widthDp)/2

    // Every offset is truncated to a whole dp by toInt(), which rounds toward zero, so negative
    // values move up rather than down.
    val xOffsetCheckboxRed = (96.dp * scaleFactorState.floatValue).value.toInt()
    // At factor 1: 422/3 + 422/45 = 140.67 + 9.38, truncated to 150.
    val yOffsetCheckboxRed = ((dp/3)+(dp)/45).value.toInt()
    // At factor 1: 96 - (105.5 * 0.17 = 17.9, truncated to 17) = 79.
    val xOffsetImageRed = ((xOffsetCheckboxRed) - (paddingDp.value * .17f).toInt())
    // At factor 1: 150 - 211/1.2 = -25.8, which truncates to -25, so the image sits above the
    // checkbox's origin.
    val yOffsetImageRed = (yOffsetCheckboxRed - widthDp.value /1.2f).toInt()

    // At factor 1: 211 + 105.5 = 316.5, truncated to 316.
    val xOffsetCheckboxGreen = (((widthDp).value +(widthDp.value /2))).toInt()
    // At factor 1: 140.67 - 56.27 + 9.38 = 93.78, truncated to 93.
    val yOffsetCheckboxGreen = ((dp/3)-(dp/7.5f)+(dp)/45).value.toInt()
    val xOffsetImageGreen = ((xOffsetCheckboxGreen) - (widthDp.value /7f)).toInt()
    val yOffsetImageGreen = (yOffsetCheckboxGreen - widthDp.value /1.3f).toInt()

    // The yellow LED is positioned relative to red, so changing red's offsets moves yellow too.
    val xOffsetCheckboxYellow = (xOffsetCheckboxRed.dp+25.dp * scaleFactorState.floatValue).value.toInt()
    val yOffsetCheckboxYellow = (yOffsetCheckboxRed.dp+(dp/3)+(dp)/17).value.toInt()
    val xOffsetImageYellow = (xOffsetCheckboxYellow - widthDp.value /4.95f).toInt()
    val yOffsetImageYellow = (yOffsetCheckboxYellow - widthDp.value /1.55f).toInt()

    // The purple LED is chained to red horizontally and to green vertically, so edits to either
    // shift it.
    val xOffsetCheckboxPurple = (xOffsetCheckboxRed.dp + 120.dp * scaleFactorState.floatValue).value.toInt()
    val yOffsetCheckboxPurple = ((xOffsetCheckboxGreen.dp) + (xOffsetCheckboxGreen.dp) + (dp)/70).value.toInt()
    val xOffsetImagePurple = (xOffsetCheckboxPurple + widthDp.value /2.8f).toInt()
    val yOffsetImagePurple = (yOffsetCheckboxPurple+ widthDp.value /3.5f).toInt()
    val xOffsetLabelPurple = (xOffsetImagePurple - widthDp.value /3.8f).toInt()
    // The label's vertical offset derives from the purple image's horizontal offset, not from a y
    // value.
    val yOffsetLabelPurple = (xOffsetImagePurple/2.1f).toInt()

    val informationDialog = remember { mutableStateOf(DaysyInformationDialog.NONE) }
    var dialogConfirmation: DialogConfirmation = DialogConfirmation(
        dialogTitle = stringResource(R.string.daysy_exit_headline),
        dialogText = stringResource(R.string.daysy_exit_text),
        dialogConfirmButtonText = stringResource(R.string.daysy_exit_confirm_cta),
        dialogDismissButtonText = stringResource(R.string.daysy_exit_dismiss_cta),
    )

    Box(modifier = Modifier.fillMaxSize().background(ClaireColors.Background) ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(ClaireColors.Background) ) {
            Scaffold( modifier = Modifier.fillMaxWidth(),
                content = { padding ->
                    LaunchedEffect(key1 = errorMessage) {
                        when (errorMessage) {
                            ErrorMessage.Ready -> {}

                            is ErrorMessage.Error -> {
                                // Launched in the remembered scope rather than the effect's own,
                                // so a new errorMessage cancelling this effect does not cut the
                                // snackbar short.
                                coroutineScope.launch {
                                    // showSnackbar suspends until the snackbar is dismissed or
                                    // times out, so the error is reset only after it has left the
                                    // screen.
                                    scaffoldState.snackbarHostState.showSnackbar(
                                        errorMessage.text?.asString(context) ?: "Null message",
                                        duration = SnackbarDuration.Long
                                    )
                                    // Resetting returns the state to Ready. Without it, an
                                    // identical later error would not change the key and would not
                                    // show again.
                                    resetErrorMessage()
                                }
                            }
                        }
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding),
                    ) {

                        Box( modifier =  Modifier
                            .fillMaxSize()
                            .scale(scaleFactorState.value, 0f, 0f)) {

                            LedAndCheckbox(
                                isLedSelected = viewState.isRedLedSelected(),
                                drawableIdWhenSelected = R.drawable.daysy_red_on,
                                drawableIdWhenNotSelected = R.drawable.daysy_red_off,
                                vignetteBorderSize = 2f,
                                xOffsetLedDp = xOffsetCheckboxRed,
                                yOffsetLedDp = yOffsetCheckboxRed,
                                xOffsetImageDp = xOffsetImageRed,
                                yOffsetImageDp = yOffsetImageRed,
                                onCheckboxClicked = {
                                    if (!viewState.isRedLedSelected()) {
                                        // The information sheet opens only when red goes from
                                        // unselected to selected. The selection callback below
                                        // still runs on every click.
                                        informationDialog.value = DaysyInformationDialog.RED
                                        // The dialog type is set before showing the sheet, so the
                                        // sheet opens with the correct content.
                                        coroutineScope.launch { modalSheetState.show() }
                                    }
                                    onCheckboxChecked(DaysyLed.RED)
                                },
                            )

                            LedAndCheckbox(
                                isLedSelected = viewState.isGreenLedSelected(),
                                drawableIdWhenSelected = R.drawable.daysy_green_on,
                                drawableIdWhenNotSelected = R.drawable.daysy_green_off,
                                vignetteBorderSize = 2f,
                                xOffsetLedDp = xOffsetCheckboxGreen,
                                yOffsetLedDp = yOffsetCheckboxGreen,
                                xOffsetImageDp = xOffsetImageGreen,
                                yOffsetImageDp = yOffsetImageGreen,
                                onCheckboxClicked = { onCheckboxChecked(DaysyLed.GREEN) },
                            )

                            LedAndCheckbox(

                                isLedSelected = viewState.isYellowLedSelected(),
                                drawableIdWhenSelected = R.drawable.daysy_yellow_on,
                                drawableIdWhenNotSelected = R.drawable.daysy_yellow_off,
                                vignetteBorderSize = 2f,
                                xOffsetLedDp = xOffsetCheckboxYellow,
                                yOffsetLedDp = yOffsetCheckboxYellow,
                                xOffsetImageDp = xOffsetImageYellow,
                                yOffsetImageDp = yOffsetImageYellow,
                                onCheckboxClicked = { onCheckboxChecked(DaysyLed.YELLOW) },
                            )

                            LedAndCheckbox(

                                isLedSelected = viewState.isPurpleLedSelected(),
                                drawableIdWhenSelected = R.drawable.daysy_purple_on,
                                drawableIdWhenNotSelected = R.drawable.daysy_purple_off,
                                vignetteBorderSize = 1f,
                                xOffsetLedDp = xOffsetCheckboxPurple,
                                yOffsetLedDp = yOffsetCheckboxPurple,
                                xOffsetImageDp = xOffsetImagePurple,
                                yOffsetImageDp = yOffsetImagePurple,
                                onCheckboxClicked = {
                                    if (!viewState.isPurpleLedSelected()) {
                                        // Same rule as red: the sheet opens only when purple
                                        // becomes selected.
                                        informationDialog.value = DaysyInformationDialog.PURPLE
                                        coroutineScope.launch { modalSheetState.show() }
                                    }
                                    onCheckboxChecked(DaysyLed.PURPLE)
                                },
                            )


                            // Both branches share the offset, width and text, so the label stays
                            // in place. Only the weight signals whether purple is selected.
                            if(viewState.isPurpleLedSelected()) {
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
                                    if (viewState.isInMeasurementFlow()) {
                                        // Inside the measurement flow, saving also moves on to the
                                        // next step, so the label says so.
                                        R.string.daysy_save_and_continue
                                    } else {
                                        R.string.daysy_save
                                    },
                                ),
                                enabled = viewState.isSaveButtonEnabled(),
                                width = ButtonWidth.INTRINSIC,
                                onClick = { onSaveButtonClicked() },
                            )

                            // Inside the measurement flow, cancelling asks for confirmation first.
                            // Outside it, cancelling happens immediately.
                            TextButton(
                                onClick = {
                                    if (viewState.isInMeasurementFlow()) {
                                        isPresentingDialog.value = true
                                    } else {
                                        onCancelButtonClicked()
                                    }
                                },
                                content = {
                                    TextButtonContent(viewState)
                                },
                            )

                        }

                        // The dialog is composed only while the flag is set. It receives the state
                        // itself so it can clear the flag.
                        if( isPresentingDialog.value ){
                            // Dismissing this exit dialog skips tracking rather than returning to
                            // the screen.
                            NativeConfirmationDialog(
                                isPresented = isPresentingDialog,
                                dialogConfirmation = dialogConfirmation,
                                onDismiss = { onSkipTracking() },
                            )
                        }
                    }
                },
            )

            // Placed after the Scaffold in the same Box, so it draws above the screen content. It
            // shares informationDialog with the red and purple click handlers.
            InformationDialogs(
                informationDialog = informationDialog,
                scaffoldState = scaffoldState,
                modalSheetState = modalSheetState
            )
        }

    }
}
