/*
 * Builds the allergy tracking screen in Jetpack Compose. A stateful entry point collects the
 * tracking date, view state and error message from AllergyTrackingViewModel and hands them, with
 * method references for every action, to a stateless overload that draws the screen. That overload
 * layers a gradient background, a transparent Scaffold with a progress overlay around the content,
 * and two dialogs. The severity and itch rows each map five smiley views to enum values and report
 * the chosen enum's Int value upward. On each ON_START lifecycle event the screen asks the view
 * model to check the allergen selection, and each error message is shown once as a snackbar and
 * then cleared.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.CustomCheckBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_allergy_gradient_end
import com.welvovia.claire.core.views.theme.color_allergy_gradient_start
import com.welvovia.claire.data.allergy.AllergyItch
import com.welvovia.claire.data.allergy.AllergySeverity
import java.time.LocalDate

/**
 * Stateful entry point: reads three flows from the view model and wires its methods into the
 * stateless overload, so only navigation callbacks come from the caller.
 */
@Composable
fun AllergyTrackingScreen(
    viewModel: AllergyTrackingViewModel,
    onEditClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // Collecting with the lifecycle-aware helper ties collection to the lifecycle, so these values
    // are read while the screen is visible, not at every moment the flows emit.
    val trackingDate = viewModel.trackingDate.collectAsStateWithLifecycle().value
    val state = viewModel.viewState.collectAsStateWithLifecycle().value
    val message = viewModel.errorMessage.collectAsStateWithLifecycle().value

    // The checkbox callback maps to setIsMedicationUsed and the save callback to onSaveTracking;
    // the other names line up one to one with view model methods.
    AllergyTrackingScreen(
        trackingDate = trackingDate,
        viewState = state,
        checkAllergenSelection = viewModel::checkAllergenSelection,
        resetAllergenSelectionDialog = viewModel::resetAllergenSelectionDialog,
        onAllergySeveritySelected = viewModel::onAllergySeveritySelected,
        onAllergyItchSelected = viewModel::onAllergyItchSelected,
        onCheckboxChecked = viewModel::setIsMedicationUsed,
        onEditClicked = onEditClicked,
        onSkipTracking = viewModel::onSkipTracking,
        message = message,
        resetErrorMessage = viewModel::resetErrorMessage,
        onSaveButtonClicked = viewModel::onSaveTracking,
        onCancelButtonClicked = onCancelButtonClicked
    )
}

/**
 * Stateless overload that takes plain values and lambdas, so it can be previewed without a view
 * model; all behaviour comes from the callbacks passed in.
 */
@Composable
fun AllergyTrackingScreen(
    trackingDate: LocalDate,
    viewState: AllergyTrackingViewState,
    checkAllergenSelection: () -> Unit,
    resetAllergenSelectionDialog: () -> Unit,
    onAllergySeveritySelected: (Int) -> Unit,
    onAllergyItchSelected: (Int) -> Unit,
    onCheckboxChecked: (Boolean) -> Unit,
    onEditClicked: () -> Unit,
    onSkipTracking: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observed lifecycle event is the key for the LaunchedEffect below, so each new event
    // restarts that effect.
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Local flag for the skip confirmation dialog, shared by the content and the dialog, both of
    // which can change it; being held by remember, it survives recomposition but not a
    // configuration change.
    val isPresentingConfirmation = remember {
        mutableStateOf(false)
    }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Brush.linearGradient takes offsets in pixels, so the screen size in dp is converted first;
    // for example 360 dp at density 3 gives 1080 px.
    val screenWidth = with(density) {
        configuration.screenWidthDp.dp.roundToPx()
    }
    val screenHeight = with(density) {
        configuration.screenHeightDp.dp.roundToPx()
    }
    // Children are drawn in order, so the background image sits at the bottom, the Scaffold above
    // it, and the two dialogs on top.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = listOf(color_allergy_gradient_start, color_allergy_gradient_end),
                    start = Offset(0f, 0f),
                    end = Offset(screenWidth.toFloat(), screenHeight.toFloat())
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted Spacer takes all free height and pushes the background image to the
            // bottom edge of the screen.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.background_allergy),
                contentDescription = "Allergy background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
        }

        // A transparent background lets the gradient and image show through, and systemBarsPadding
        // keeps the content clear of the status and navigation bars.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            scaffoldState = scaffoldState,
            backgroundColor = Color.Transparent
        ) { padding ->
            LaunchedEffect(lifecycleState) {
                // Only ON_START triggers the check, so it runs on first display and again each
                // time the screen comes back to the foreground; other events do nothing.
                when (lifecycleState) {
                    Lifecycle.Event.ON_START -> {
                        checkAllergenSelection()
                    }
                    else -> {}
                }
            }
            // Keyed on the message, so a new message cancels a running effect and starts a new
            // one.
            LaunchedEffect(message) {
                if (message != null) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // resetErrorMessage runs only after that; if the message changes first, the
                    // effect is cancelled and this reset is skipped.
                    scaffoldState.snackbarHostState.showSnackbar(message.toString(context))
                    resetErrorMessage()
                }
            }
            // The overlay shows when either loading or saving is true, so the same overlay covers
            // both the initial load and the save.
            ProgressOverlay(
                isLoading = viewState.isLoading || viewState.isSaving,
                color = Color.White
            ) {
                // AllergyTrackingContent returns a composable lambda, which the trailing
                // parentheses invoke at once inside the overlay.
                AllergyTrackingContent(
                    paddingValues = padding,
                    trackingDate = trackingDate,
                    viewState = viewState,
                    onAllergySeveritySelected = onAllergySeveritySelected,
                    onCheckboxChecked = onCheckboxChecked,
                    onEditClicked = onEditClicked,
                    onSaveButtonClicked = onSaveButtonClicked,
                    onAllergyItchSelected = onAllergyItchSelected,
                    isPresentingDialog = isPresentingConfirmation,
                    onCancelButtonClicked = onCancelButtonClicked
                )()
            }
        }

        // The view state decides when the info dialog appears, after checkAllergenSelection has
        // run; its only button clears the dialog flag before navigating to the edit screen.
        if (viewState.shouldPresentAllergenSelectionDialog) {
            // onDismiss is empty and there is no cancel button, so the dialog stays up until its
            // action button is pressed.
            DialogBox(
                titleResId = R.string.allergy_info_box_title,
                messageText = stringResource(R.string.allergy_info_box_description),
                actionButtonResId = R.string.allergy_info_box_button,
                cancelButtonResId = null,
                onActionButtonClicked = {
                    resetAllergenSelectionDialog()
                    onEditClicked()
                },
                onDismiss = { }
            )
        }

        // The confirmation dialog receives the same MutableState, so it can hide itself by setting
        // the flag back to false; skipping runs only from its action button.
        if (isPresentingConfirmation.value) {
            NativeConfirmationDialog(
                isPresentingDialog = isPresentingConfirmation,
                dialogConfirmation = DialogConfirmation(
                    titleResId = R.string.allergy_skip_confirm_title,
                    messageResId = R.string.allergy_skip_confirm_message,
                    actionButtonResId = R.string.allergy_skip
                ),
                onActionButtonClick = { onSkipTracking() }
            )
        }
    }
}

/**
 * Shows five smileys from PERFECT on the left to BAD on the right; at most one is active, and a
 * null severity leaves all of them inactive.
 */
@Composable
fun AllergySeveritySelection(
    severity: AllergySeverity?,
    onAllergySeveritySelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each smiley gets its enum's value as id and passes it back as the onClick argument, so
        // the callback receives an Int rather than the enum.
        SmileyRatingView(
            imageActiveResId = R.drawable.smiley_very_good,
            imageInactiveResId = R.drawable.smiley_allergy_very_good_inactive,
            textResId = R.string.allergy_level_4,
            isActive = severity == AllergySeverity.PERFECT,
            id = AllergySeverity.PERFECT.value,
            onClick = {
                onAllergySeveritySelected(it)
            }
        )
        // Same pattern as the first smiley; only the images, label and compared enum change.
        SmileyRatingView(
            imageActiveResId = R.drawable.smiley_fairly_good,
            imageInactiveResId = R.drawable.smiley_allergy_fairly_good_inactive,
            textResId = R.string.allergy_level_3,
            isActive = severity == AllergySeverity.GOOD,
            id = AllergySeverity.GOOD.value,
            onClick = {
                onAllergySeveritySelected(it)
            }
        )
        // The neutral inactive image name has no inactive suffix, unlike the other four rows.
        SmileyRatingView(
            imageActiveResId = R.drawable.smiley_neutral,
            imageInactiveResId = R.drawable.smiley_allergy_neutral,
            textResId = R.string.allergy_level_2,
            isActive = severity == AllergySeverity.OKAY,
            id = AllergySeverity.OKAY.value,
            onClick = {
                onAllergySeveritySelected(it)
            }
        )
        // Same pattern as above, for NOT_WELL.
        SmileyRatingView(
            imageActiveResId = R.drawable.smiley_fairly_bad,
            imageInactiveResId = R.drawable.smiley_allergy_fairly_bad_inactive,
            textResId = R.string.allergy_level_1,
            isActive = severity == AllergySeverity.NOT_WELL,
            id = AllergySeverity.NOT_WELL.value,
            onClick = {
                onAllergySeveritySelected(it)
            }
        )
        // Same pattern as above, for BAD, the rightmost entry.
        SmileyRatingView(
            imageActiveResId = R.drawable.smiley_very_bad,
            imageInactiveResId = R.drawable.smiley_allergy_very_bad_inactive,
            textResId = R.string.allergy_level_0,
            isActive = severity == AllergySeverity.BAD,
            id = AllergySeverity.BAD.value,
            onClick = {
                onAllergySeveritySelected(it)
            }
        )
    }
}

/**
 * Same layout as the severity row, with a header text above it; the Column spaces the header and
 * the row 24 dp apart, and a null itch leaves every smiley inactive.
 */
@Composable
fun AllergyItchinessSelection(
    itch: AllergyItch?,
    onAllergyItchSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultRegularText(
            text = stringResource(R.string.dermatitis_header_itch),
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Reuses the severity smiley images for the matching itch levels, so the two rows look
            // the same from left to right.
            SmileyRatingView(
                imageActiveResId = R.drawable.smiley_very_good,
                imageInactiveResId = R.drawable.smiley_allergy_very_good_inactive,
                textResId = R.string.dermatitis_itch_none,
                isActive = itch == AllergyItch.NO_ITCH,
                id = AllergyItch.NO_ITCH.value,
                onClick = {
                    onAllergyItchSelected(it)
                }
            )
            // Same pattern as above, for MILD.
            SmileyRatingView(
                imageActiveResId = R.drawable.smiley_fairly_good,
                imageInactiveResId = R.drawable.smiley_allergy_fairly_good_inactive,
                textResId = R.string.dermatitis_itch_mild,
                isActive = itch == AllergyItch.MILD,
                id = AllergyItch.MILD.value,
                onClick = {
                    onAllergyItchSelected(it)
                }
            )
            // Same pattern as above, for MEDIUM.
            SmileyRatingView(
                imageActiveResId = R.drawable.smiley_neutral,
                imageInactiveResId = R.drawable.smiley_allergy_neutral,
                textResId = R.string.dermatitis_itch_moderate,
                isActive = itch == AllergyItch.MEDIUM,
                id = AllergyItch.MEDIUM.value,
                onClick = {
                    onAllergyItchSelected(it)
                }
            )
            // Same pattern as above, for SEVERE.
            SmileyRatingView(
                imageActiveResId = R.drawable.smiley_fairly_bad,
                imageInactiveResId = R.drawable.smiley_allergy_fairly_bad_inactive,
                textResId = R.string.dermatitis_itch_severe,
                isActive = itch == AllergyItch.SEVERE,
                id = AllergyItch.SEVERE.value,
                onClick = {
                    onAllergyItchSelected(it)
                }
            )
            // Same pattern as above, for VERY_SEVERE, the rightmost entry.
            SmileyRatingView(
                imageActiveResId = R.drawable.smiley_very_bad,
                imageInactiveResId = R.drawable.smiley_allergy_very_bad_inactive,
                textResId = R.string.dermatitis_itch_very_severe,
                isActive = itch == AllergyItch.VERY_SEVERE,
                id = AllergyItch.VERY_SEVERE.value,
                onClick = {
                    onAllergyItchSelected(it)
                }
            )
        }
    }
}

/**
 * Checkbox row for medication use; the checked state comes from the caller, and the change is only
 * reported, not stored here.
 */
@Composable
fun AllergyTreatment(
    isTreatment: Boolean,
    onCheckboxChecked: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = 36.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The new checked value is forwarded as is; the row redraws only once the caller passes
        // back an updated isTreatment.
        CustomCheckBox(
            checked = isTreatment,
            onCheckedChange = {
                onCheckboxChecked(it)
            }
        )
        // Both branches show the same label; checking the box only switches it to the semi-bold
        // style.
        if (isTreatment) {
            DefaultSemiBoldText(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(R.string.allergy_medication_used_description)
            )
        } else {
            DefaultRegularText(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(R.string.allergy_medication_used_description)
            )
        }
    }
}

/**
 * Preview uses a date two days ahead and GOOD severity with no-op callbacks; the other view state
 * fields keep their defaults.
 */
@Preview(showSystemUi = true)
@Composable
fun Preview_AllergyTrackingScreen() {
    SkinlyTheme {
        AllergyTrackingScreen(
            trackingDate = LocalDate.now().plusDays(2),
            viewState = AllergyTrackingViewState(allergySeverity = AllergySeverity.GOOD),
            checkAllergenSelection = { },
            resetAllergenSelectionDialog = { },
            onAllergySeveritySelected = { },
            onAllergyItchSelected = { },
            onCheckboxChecked = { },
            onEditClicked = { },
            onSkipTracking = { },
            message = null,
            resetErrorMessage = { },
            onSaveButtonClicked = { },
            onCancelButtonClicked = { }
        )
    }
}
