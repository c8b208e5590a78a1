/*
 * Shows a daily dermatitis tracking form where the user picks a skin state, an itch level and a
 * forecast, and can save, cancel or skip the entry. The view-model overload collects the date,
 * view state and error flows and forwards them, with the view model's handlers, to a stateless
 * overload. That overload layers a screen-wide gradient, an optional skip-confirmation dialog and
 * a transparent Scaffold. The Scaffold holds an error snackbar effect, a progress overlay and the
 * form content. Each selection view maps its enum entries to Int ids through `.value` and
 * highlights the entry that equals the value it is given.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_dermatitis_gradient_end
import com.welvovia.claire.core.views.theme.color_dermatitis_gradient_start
import com.welvovia.claire.core.views.theme.color_forecast_item_background_active
import com.welvovia.claire.core.views.theme.color_forecast_item_border_inactive
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.data.dermatitis.DermatitisForecast
import com.welvovia.claire.data.dermatitis.DermatitisItch
import com.welvovia.claire.data.dermatitis.DermatitisState
import com.welvovia.claire.feature.tracking.dermatitis.R
import java.time.LocalDate

/**
 * Stateful entry point: the only place that touches the view model, so everything below it works
 * on plain values and callbacks.
 */
@Composable
fun DermatitisTrackingScreen(
    viewModel: DermatitisTrackingViewModel,
    onCancelButtonClicked: () -> Unit
) {
    // Each flow is read with the `by` delegate, so a new emission on any of the three recomposes
    // this function and passes the fresh value to the stateless overload.
    val date by viewModel.trackingDate.collectAsStateWithLifecycle()
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    // Method references are handed down unchanged, so the view model still receives the Int ids
    // and button events exactly as the lower composables emit them; cancelling is the only event
    // routed to the caller instead of the view model.
    DermatitisTrackingScreen(
        trackingDate = date,
        viewState = viewState,
        onDermatitisStateSelected = viewModel::onDermatitisStateSelected,
        onDermatitisItchSelected = viewModel::onDermatitisItchSelected,
        onDermatitisForecastSelected = viewModel::onDermatitisForecastSelected,
        onSkipTracking = viewModel::onSkipTracking,
        message = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage,
        onSaveButtonClicked = viewModel::onSaveTracking,
        onCancelButtonClicked = onCancelButtonClicked
    )
}

/**
 * Stateless body of the screen. Shared UI state lives here so that the dialog, the snackbar helper
 * and the content all use the same holders.
 */
@Composable
@Suppress("DEPRECATION")
fun DermatitisTrackingScreen(
    trackingDate: LocalDate,
    viewState: DermatitisTrackingViewState,
    onDermatitisStateSelected: (Int) -> Unit,
    onDermatitisItchSelected: (Int) -> Unit,
    onDermatitisForecastSelected: (Int) -> Unit,
    onSkipTracking: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // The scope and scaffold state are created once per composition and passed to the snackbar
    // helper inside the LaunchedEffect below.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // The dialog texts are built on every recomposition; they are only shown while the dialog flag
    // below is true.
    val confirmation = DialogConfirmation(
        titleResId = R.string.dermatitis_skip_confirm_title,
        messageResId = R.string.dermatitis_skip_confirm_message,
        actionButtonResId = R.string.allergy_skip
    )
    // Single holder for dialog visibility, remembered across recompositions; the same MutableState
    // object goes to both the dialog and the content, so either can read or change it and the
    // other sees the change.
    val isPresentingDialog = remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen size in dp is turned into pixels because a gradient Offset is in pixels; e.g. 400 ×
    // 800 dp at density 2.5 gives an end point of (1000, 2000).
    val screenWidthPx = density.run { configuration.screenWidthDp.dp.roundToPx() }
    val screenHeightPx = density.run { configuration.screenHeightDp.dp.roundToPx() }

    // The Box draws the gradient behind everything; its children are the optional dialog and the
    // Scaffold, which keeps a transparent background so the gradient stays visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                // Diagonal gradient across the whole screen
                brush = Brush.linearGradient(
                    colors = listOf(
                        color_dermatitis_gradient_start, color_dermatitis_gradient_end
                    ),
                    start = Offset.Zero,
                    end = Offset(screenWidthPx.toFloat(), screenHeightPx.toFloat())
                )
            )
    ) {
        // The dialog is only composed while the flag is true; its action button calls
        // onSkipTracking, so a skip goes through the confirmation first.
        if (isPresentingDialog.value) {
            NativeConfirmationDialog(
                isPresentingDialog = isPresentingDialog,
                dialogConfirmation = confirmation,
                onActionButtonClick = { onSkipTracking() }
            )
        }
        // systemBarsPadding keeps the app bar and content clear of the status and navigation bars,
        // while the gradient in the parent Box still fills the screen behind them.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = { AppBar(stringResource(R.string.dermatitis_title), Color.Transparent) },
            backgroundColor = Color.Transparent
        ) { paddingValues ->
            LaunchedEffect(message) {
                // The effect is keyed on the message, so it restarts each time a different error
                // object arrives. ResetErrorAndShowSnackbar returns a lambda that is invoked at
                // once inside the effect, using the scope, scaffold state and context captured
                // above.
                ResetErrorAndShowSnackbar(message, resetErrorMessage, coroutineScope, scaffoldState, context)()
            }
            // One overlay covers both the initial load and a running save, so the same spinner
            // shows whenever either flag in the view state is true.
            ProgressOverlay(
                isLoading = viewState.isLoading || viewState.isSaving,
                color = Color.White
            ) {
                // The content builder is called with the Scaffold padding and all handlers, and
                // what it returns is invoked right away through the trailing parentheses.
                DermatitisTrackingScreenContent(
                    paddingValues = paddingValues,
                    trackingDate = trackingDate,
                    viewState = viewState,
                    onDermatitisStateSelected = onDermatitisStateSelected,
                    onDermatitisItchSelected = onDermatitisItchSelected,
                    onDermatitisForecastSelected = onDermatitisForecastSelected,
                    onSaveButtonClicked = onSaveButtonClicked,
                    isPresentingDialog = isPresentingDialog,
                    onCancelButtonClicked = onCancelButtonClicked
                )()
            }
        }
    }
}

/**
 * Six-option skin-state picker. A null state matches no entry, so nothing is highlighted until a
 * value is chosen or loaded.
 */
@Composable
fun DermatitisStateView(state: DermatitisState?, onDermatitisStateSelected: (Int) -> Unit) {
    // Only 8 dp top padding here, against 48 dp for the itch and forecast sections, since this is
    // the first section under the app bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSemiBoldText(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(id = R.string.dermatitis_header_state),
            textAlign = TextAlign.Center,
            textSize = TextSize.LARGE.sp
        )
        // Three columns of two items each, so the items read across rows: the top row is CLEAR,
        // VERY_MILD, MILD with smileys 5, 4, 3, and the bottom row is MODERATE, SEVERE,
        // VERY_SEVERE with smileys 2, 1, 0. Moving an item between columns changes that reading
        // order.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isActive compares with the enum entry, while id sends that entry's Int `.value`
                // to the callback, so the handler gets a number rather than the enum.
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley5_active,
                    imageInactiveResId = R.drawable.ic_smiley5_inactive,
                    textResId = R.string.dermatitis_state_clear,
                    isActive = state == DermatitisState.CLEAR,
                    id = DermatitisState.CLEAR.value,
                    onClick = onDermatitisStateSelected
                )
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley2_active,
                    imageInactiveResId = R.drawable.ic_smiley2_inactive,
                    textResId = R.string.dermatitis_state_moderate,
                    isActive = state == DermatitisState.MODERATE,
                    id = DermatitisState.MODERATE.value,
                    onClick = onDermatitisStateSelected
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley4_active,
                    imageInactiveResId = R.drawable.ic_smiley4_inactive,
                    textResId = R.string.dermatitis_state_very_mild,
                    isActive = state == DermatitisState.VERY_MILD,
                    id = DermatitisState.VERY_MILD.value,
                    onClick = onDermatitisStateSelected
                )
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley1_active,
                    imageInactiveResId = R.drawable.ic_smiley1_inactive,
                    textResId = R.string.dermatitis_state_severe,
                    isActive = state == DermatitisState.SEVERE,
                    id = DermatitisState.SEVERE.value,
                    onClick = onDermatitisStateSelected
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley3_active,
                    imageInactiveResId = R.drawable.ic_smiley3_inactive,
                    textResId = R.string.dermatitis_state_mild,
                    isActive = state == DermatitisState.MILD,
                    id = DermatitisState.MILD.value,
                    onClick = onDermatitisStateSelected
                )
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley0_active,
                    imageInactiveResId = R.drawable.ic_smiley0_inactive,
                    textResId = R.string.dermatitis_state_very_severe,
                    isActive = state == DermatitisState.VERY_SEVERE,
                    id = DermatitisState.VERY_SEVERE.value,
                    onClick = onDermatitisStateSelected
                )
            }
        }
    }
}

/**
 * Itch picker laid out exactly like the state picker: the same 3 × 2 grid, smiley order and id
 * passing, but driven by DermatitisItch values.
 */
@Composable
fun DermatitisItchView(itch: DermatitisItch?, onDermatitisItchSelected: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSemiBoldText(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(id = R.string.dermatitis_header_itch),
            textAlign = TextAlign.Center,
            textSize = TextSize.LARGE.sp
        )
        // Reading across rows gives NO_ITCH, VERY_MILD, MILD on top and MODERATE, SEVERE,
        // VERY_SEVERE below, matching the smileys 5 to 0.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley5_active,
                    imageInactiveResId = R.drawable.ic_smiley5_inactive,
                    textResId = R.string.dermatitis_itch_none,
                    isActive = itch == DermatitisItch.NO_ITCH,
                    id = DermatitisItch.NO_ITCH.value,
                    onClick = onDermatitisItchSelected
                )
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley2_active,
                    imageInactiveResId = R.drawable.ic_smiley2_inactive,
                    textResId = R.string.dermatitis_itch_moderate,
                    isActive = itch == DermatitisItch.MODERATE,
                    id = DermatitisItch.MODERATE.value,
                    onClick = onDermatitisItchSelected
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley4_active,
                    imageInactiveResId = R.drawable.ic_smiley4_inactive,
                    textResId = R.string.dermatitis_itch_very_mild,
                    isActive = itch == DermatitisItch.VERY_MILD,
                    id = DermatitisItch.VERY_MILD.value,
                    onClick = onDermatitisItchSelected
                )
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley1_active,
                    imageInactiveResId = R.drawable.ic_smiley1_inactive,
                    textResId = R.string.dermatitis_itch_severe,
                    isActive = itch == DermatitisItch.SEVERE,
                    id = DermatitisItch.SEVERE.value,
                    onClick = onDermatitisItchSelected
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley3_active,
                    imageInactiveResId = R.drawable.ic_smiley3_inactive,
                    textResId = R.string.dermatitis_itch_mild,
                    isActive = itch == DermatitisItch.MILD,
                    id = DermatitisItch.MILD.value,
                    onClick = onDermatitisItchSelected
                )
                SmileyRatingView(
                    imageActiveResId = R.drawable.ic_smiley0_active,
                    imageInactiveResId = R.drawable.ic_smiley0_inactive,
                    textResId = R.string.dermatitis_itch_very_severe,
                    isActive = itch == DermatitisItch.VERY_SEVERE,
                    id = DermatitisItch.VERY_SEVERE.value,
                    onClick = onDermatitisItchSelected
                )
            }
        }
    }
}

/**
 * Forecast picker made of four pill buttons in two rows; like the other pickers, a null forecast
 * leaves every option unselected.
 */
@Composable
fun DermatitisForecastView(
    forecast: DermatitisForecast?,
    onDermatitisForecastSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSemiBoldText(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(id = R.string.dermatitis_header_forecast),
            textAlign = TextAlign.Center,
            textSize = TextSize.LARGE.sp
        )
        // The rows do not fill the width, so the parent Column's CenterHorizontally alignment
        // centres each pair with 12 dp between its buttons.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Row order is UNKNOWN and STAYING_SAME on top, then GETTING_WORSE and GETTING_BETTER
            // below; each button sends its entry's `.value` as the id.
            DermatitisForecastOption(
                textResId = R.string.dermatitis_forecast_unknown,
                id = DermatitisForecast.UNKNOWN.value,
                isSelected = forecast == DermatitisForecast.UNKNOWN,
                onClick = onDermatitisForecastSelected
            )
            DermatitisForecastOption(
                textResId = R.string.dermatitis_forecast_same,
                id = DermatitisForecast.STAYING_SAME.value,
                isSelected = forecast == DermatitisForecast.STAYING_SAME,
                onClick = onDermatitisForecastSelected
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            DermatitisForecastOption(
                textResId = R.string.dermatitis_forecast_worse,
                id = DermatitisForecast.GETTING_WORSE.value,
                isSelected = forecast == DermatitisForecast.GETTING_WORSE,
                onClick = onDermatitisForecastSelected
            )
            DermatitisForecastOption(
                textResId = R.string.dermatitis_forecast_better,
                id = DermatitisForecast.GETTING_BETTER.value,
                isSelected = forecast == DermatitisForecast.GETTING_BETTER,
                onClick = onDermatitisForecastSelected
            )
        }
    }
}

/**
 * Pill-shaped button for one forecast option: a 32 dp height, 16 dp corner radius and 1 dp border.
 * Only the background colour shows selection, because the border colour is the same in both
 * states.
 */
@Composable
@Suppress("DEPRECATION")
fun DermatitisForecastOption(textResId: Int, id: Int, isSelected: Boolean, onClick: (Int) -> Unit) {
    // The click lambda captures this option's id, so the shared callback can tell the four buttons
    // apart; elevation is null, so the button casts no shadow on the gradient.
    Button(
        onClick = { onClick.invoke(id) },
        modifier = Modifier.height(32.dp),
        elevation = null,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, color_forecast_item_border_inactive),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) color_forecast_item_background_active else Color.Transparent,
            disabledBackgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(horizontal = 10.dp)
    ) {
        // The label colour is fixed, so selected and unselected options differ only in their
        // background.
        DefaultRegularText(
            text = stringResource(id = textResId),
            color = color_greyish_brown
        )
    }
}

@Composable
@Preview
fun Preview_() {
    SkinlyTheme {
    }
}
