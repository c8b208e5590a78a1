/*
 * Shows a tracking screen where the user marks LED states on an illustrated device and can open a
 * bottom sheet with extra information about an LED. The overload that takes the view model
 * collects its trackingDate, viewState and errorMessage flows and passes them, with its methods as
 * callbacks, to the stateless overload. The stateless overload keeps the UI-only state: the sheet
 * state, the current information dialog, the sheet's checkbox, the skip-confirmation flag and the
 * device image's scale factor. It shares that state with ScaffoldContent and with the sheet. The
 * sheet reads its text from currentInformationDialogState, so that state has to be set, for
 * example through initializeInformationDialog, before the sheet is shown.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.CustomCheckBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.dpToPx
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.feature.tracking.daysy.R
import com.welvovia.claire.feature.tracking.daysy.models.DaysyInformationDialog
import java.time.LocalDate
import kotlinx.coroutines.launch
import com.welvovia.claire.core.views.TransparentAppBar

/**
 * Kept as a composable lambda value so it can be passed directly as the Scaffold's topBar slot.
 */
private val TopBar: @Composable () -> Unit = {
    TransparentAppBar(title = stringResource(id = R.string.daysy_title))
}

// Sample screen with no-op callbacks
private val Preview: @Composable () -> Unit = {
    val date = LocalDate.now()
    DaysyTrackingScreen(
        trackingDate = date,
        viewState = DaysyTrackingViewState(
            isSaveButtonEnabled = true,
        ),
        onInformationDialogDismiss = { _, _ -> },
        onSkipTracking = {},
        onCheckboxChecked = {},
        errorMessage = null,
        resetErrorMessage = {},
        onSaveButtonClicked = {},
        onCancelButtonClicked = {},
    )
}


@Composable
fun DaysyTrackingScreen(
    viewModel: DaysyTrackingViewModel
) {
    // Each flow is collected with lifecycle awareness, so a change to trackingDate, viewState or
    // errorMessage recomposes the stateless screen below.
    val trackingDate by viewModel.trackingDate.collectAsStateWithLifecycle()
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Both onSkipTracking and onCancelButtonClicked are bound to viewModel::onSkipTracking, so
    // skipping and cancelling reach the same view-model method.
    DaysyTrackingScreen(
        trackingDate = trackingDate,
        viewState = viewState,
        onInformationDialogDismiss = viewModel::onInformationDialogDismiss,
        onSkipTracking = viewModel::onSkipTracking,
        onCheckboxChecked = viewModel::setDaysyState,
        errorMessage = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage,
        onSaveButtonClicked = viewModel::onSave,
        onCancelButtonClicked = viewModel::onSkipTracking
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DaysyTrackingScreen(
    trackingDate: LocalDate,
    viewState: DaysyTrackingViewState,
    onInformationDialogDismiss: (DaysyLed, Boolean) -> Unit,
    onSkipTracking: () -> Unit,
    onCheckboxChecked: (DaysyLed) -> Unit,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // The Animatable is only the receiver of run, and the block returns a 300 ms tween. remember
    // keeps that spec across recompositions so the sheet state gets the same animation each time.
    val animationSpec = remember {
        Animatable(0f).run {
            TweenSpec<Float>(
                durationMillis = 300
            )
        }
    }
    // confirmValueChange returning false refuses the changes the layout asks for by itself, such
    // as a tap on the scrim. Together with sheetGesturesEnabled = false, this means only explicit
    // show and hide calls, like the one in the OK button, move the sheet.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = animationSpec,
        confirmValueChange = { false },
        skipHalfExpanded = false
    )
    // Sheet animations are suspend calls, so click handlers launch them in this composition-bound
    // scope, which is also passed down to ScaffoldContent.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    val context = LocalContext.current

    var scaleFactor by remember { mutableStateOf(1f) }
    // The device image's design size in pixels, which the measured size is compared against to get
    // scaleFactor. It is recomputed from dp on each composition, so it follows the screen density.
    val originalSize = Size(dpToPx(260.dp), dpToPx(712.dp))

    // Describes the skip-confirmation dialog. ScaffoldContent receives it along with the
    // isPresentingDialog flag that controls whether it is shown.
    val confirmationDialog = DialogConfirmation(
        titleResId = R.string.daysy_skip_confirmation_title,
        messageResId = R.string.daysy_skip_confirmation_text,
        actionButtonResId = R.string.daysy_skip
    )

    // These three states are created here so that the sheet, which lives outside the Scaffold, and
    // ScaffoldContent, inside it, read and write the same values.
    val isPresentingDialog = remember { mutableStateOf(false) }
    val currentInformationDialogState = remember { mutableStateOf<DaysyInformationDialog?>(null) }
    // Holds the sheet checkbox's value between openings. The OK button reads it and reports it
    // together with the dialog's LED.
    val currentCheckboxState = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.background_daysy),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Image(
            painter = painterResource(R.drawable.daysy_device),
            contentDescription = "Daysy device",
            // Scale relative to the device image's design size
            modifier = Modifier.onSizeChanged { size ->
                val widthRatio = size.width.toFloat() / originalSize.width
                // Example: with a design size of 520 x 1424 px and a measured size of 390 x 1068
                // px, both ratios are 0.75 and scale is 0.75.
                val heightRatio = size.height.toFloat() / originalSize.height

                // When exactly one ratio is 1, the other ratio is used even if it is smaller. For
                // example, width 1 and height 0.8 gives 0.8, whereas maxOf would give 1. Otherwise
                // the larger of the two ratios wins.
                val scale = when {
                    widthRatio == 1f && heightRatio != 1f -> heightRatio
                    widthRatio != 1f && heightRatio == 1f -> widthRatio
                    else -> maxOf(widthRatio, heightRatio)
                }

                // Writing this state recomposes the screen, and the new factor reaches
                // ScaffoldContent so the LED overlay can follow the image's size.
                scaleFactor = scale
            },
            contentScale = ContentScale.Fit
        )

        // The sheet layout wraps the whole Scaffold, so the sheet and its scrim slide over the app
        // bar and the LED content.
        ModalBottomSheetLayout(
            sheetContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // Title, message and checkbox label all come from
                    // currentInformationDialogState and fall back to empty text while no dialog is
                    // set.
                    DefaultRegularText(
                        modifier = Modifier.fillMaxWidth(),
                        text = dialogTitle(state = currentInformationDialogState),
                        textSize = TextSize.XXL.sp
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(color = color_warm_grey)
                    )

                    DefaultRegularText(
                        modifier = Modifier.fillMaxWidth(),
                        text = dialogMessage(state = currentInformationDialogState)
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CustomCheckBox(
                            checked = currentCheckboxState.value,
                            onCheckedChange = { currentCheckboxState.value = it },
                            borderWidth = 24.dp
                        )

                        DefaultRegularText(
                            text = checkboxText(state = currentInformationDialogState)
                        )
                    }

                    // If a dialog is set, the OK button reports its LED and the checkbox value,
                    // then hides the sheet. With no dialog set, it only hides the sheet.
                    PrimaryButton(
                        text = stringResource(R.string.general_ok_button),
                        onClick = {
                            currentInformationDialogState.value?.let { dialog ->
                                onInformationDialogDismiss(dialog.led, currentCheckboxState.value)
                            }
                            coroutineScope.launch { modalBottomSheetState.hide() }
                        }
                    )

                }
            },
            sheetState = modalBottomSheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        ) {
            // The Scaffold background is transparent so the two images drawn behind it stay
            // visible.
            Scaffold(
                modifier = Modifier.systemBarsPadding(),
                topBar = TopBar,
                backgroundColor = Color.Transparent,
                content = {
                    ScaffoldContent(
                        errorMessage = errorMessage,
                        resetErrorMessage = resetErrorMessage,
                        coroutineScope = coroutineScope,
                        scaffoldState = scaffoldState,
                        context = context,
                        isPresentingDialog = isPresentingDialog,
                        confirmationDialog = confirmationDialog,
                        onSkipTracking = onSkipTracking,
                        scaleFactor = scaleFactor,
                        viewState = viewState,
                        xOffsetCheckboxRed = 32,
                        yOffsetCheckboxRed = 126,
                        xOffsetImageRed = 24,
                        yOffsetImageRed = 176,
                        xOffsetCheckboxGreen = 180,
                        yOffsetCheckboxGreen = 144,
                        xOffsetImageGreen = 104,
                        yOffsetImageGreen = 176,
                        onCheckboxChecked = onCheckboxChecked,
                        xOffsetCheckboxYellow = 212,
                        yOffsetCheckboxYellow = 276,
                        xOffsetImageYellow = 104,
                        yOffsetImageYellow = 260,
                        xOffsetCheckboxPurple = 164,
                        yOffsetCheckboxPurple = 408,
                        xOffsetImagePurple = 0,
                        yOffsetImagePurple = 264,
                        xOffsetLabelPurple = 212,
                        yOffsetLabelPurple = 408,
                        currentInformationDialogState = currentInformationDialogState,
                        modalBottomSheetState = modalBottomSheetState,
                        trackingDate = trackingDate,
                        onSaveButtonClicked = onSaveButtonClicked,
                        onCancelButtonClicked = onCancelButtonClicked
                    )
                }
            )
        }
    }
}

internal fun initializeInformationDialog(
    state: MutableState<DaysyInformationDialog?>,
    led: DaysyLed
) {
    // Only RED and PURPLE build a dialog, and both use the same checkbox text. Any other LED
    // leaves the previous value in state unchanged.
    when (led) {
        DaysyLed.RED -> {
            state.value = DaysyInformationDialog(
                led = DaysyLed.RED,
                titleResId = R.string.daysy_red_additional_info_title,
                messageResId = R.string.daysy_red_additional_info_text,
                checkboxResId = R.string.daysy_checkbox_text
            )
        }

        DaysyLed.PURPLE -> {
            state.value = DaysyInformationDialog(
                led = DaysyLed.PURPLE,
                titleResId = R.string.daysy_violet_additional_info_title,
                messageResId = R.string.daysy_violet_additional_info_text,
                checkboxResId = R.string.daysy_checkbox_text
            )
        }

        else -> Unit
    }
}

/**
 * Returns empty text when no dialog is set, so the sheet can compose before any LED has been
 * chosen.
 */
@Composable
private fun dialogTitle(state: MutableState<DaysyInformationDialog?>) =
    state.value?.titleResId?.let { stringResource(id = it) } ?: ""

@Composable
private fun dialogMessage(state: MutableState<DaysyInformationDialog?>) =
    state.value?.messageResId?.let { stringResource(id = it) } ?: ""

@Composable
private fun checkboxText(state: MutableState<DaysyInformationDialog?>) =
    state.value?.checkboxResId?.let { stringResource(id = it) } ?: ""

/**
 * Draws one LED image and its checkbox at fixed offsets. The image shows imageActive or
 * imageInactive depending on isActive.
 */
@Composable
fun LedAndCheckbox(
    isActive: Boolean,
    imageActive: Int,
    imageInactive: Int,
    zIndex: Float,
    xOffsetCheckbox: Int,
    yOffsetCheckbox: Int,
    xOffsetImage: Int,
    yOffsetImage: Int,
    onCheckboxChecked: () -> Unit
) {
    Image(
        painter = painterResource(id = if (isActive) imageActive else imageInactive),
        contentDescription = "Led",
        modifier = Modifier
            .offset(x = xOffsetImage.dp, y = yOffsetImage.dp)
            .zIndex(zIndex = zIndex)
            .noRippleClickable {
                // The callback takes no value, so the caller decides what a tap means. Tapping the
                // image and tapping the checkbox have the same effect.
                onCheckboxChecked()
            },
        alignment = Alignment.TopStart
    )

    // The checked state always comes from isActive, and the new value passed to onCheckedChange is
    // ignored, so the checkbox only changes when the caller's state changes. zIndex is applied
    // only to the image.
    CustomCheckBox(
        modifier = Modifier
            .offset(x = xOffsetCheckbox.dp, y = yOffsetCheckbox.dp),
        checked = isActive,
        onCheckedChange = { onCheckboxChecked() }
    )
}

/**
 * Extension of modifier to scale with any scaleFactor.
 */
internal fun Modifier.scale(
    scaleFactor: Float,
    originX: Float = 0.5f,
    originY: Float = 0.5f,
) = if (scaleFactor == 1f) this else graphicsLayer(
    scaleX = scaleFactor,
    scaleY = scaleFactor,
    transformOrigin = TransformOrigin(
        pivotFractionX = originX,
        pivotFractionY = originY
    )
)

/**
 * Renders the no-op sample screen inside the app theme.
 */
@Composable
fun Preview_DaysyTrackingScreen() {
    SkinlyTheme { Preview() }
}
