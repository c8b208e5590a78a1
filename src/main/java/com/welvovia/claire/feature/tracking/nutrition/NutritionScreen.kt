/*
 * Builds the nutrition tracking screen: the first NutritionScreen collects the view model's flows
 * and hands their values and the view model's handlers to a second NutritionScreen that takes only
 * plain values and callbacks. That second overload layers a diagonal gradient and a bottom wave
 * image under a modal bottom sheet, a progress overlay, the item list scaffold and the skip
 * confirmation dialog. Selecting an item sets viewState.quantifiableItem, which opens the sheet
 * with a glass-count picker; confirming reports the quantity and hides the sheet again. Errors
 * reach the user as snackbars through NutritionScaffold, and a single MutableState flag shared by
 * the scaffold and the dialog decides when the skip dialog is shown.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.TrackingEvent
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.BottomSheetTopBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.NumberPickerComp
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.color_nutrition_gradient_end
import com.welvovia.claire.core.views.theme.color_nutrition_gradient_start
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItemGroup
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun NutritionScreen(
    viewModel: NutritionViewModel,
    onCancelButtonClicked: () -> Unit
) {
    // Each flow is collected with lifecycle awareness, so a change in any one of them recomposes
    // this function with fresh values for the stateless overload.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val trackingDate by viewModel.trackingDate.collectAsStateWithLifecycle()
    val sections by viewModel.sections.collectAsStateWithLifecycle()

    val lifecycleState by LocalLifecycleOwner.current.lifecycle.observeAsState()
    LaunchedEffect( lifecycleState ) {
    }

    // Only a TrackingEvent.Dismiss from the view model closes the screen, through the same
    // onCancelButtonClicked callback the caller supplied; any other event is ignored here.
    OnEvent( event = viewModel.event ) {
        if( it is TrackingEvent.Dismiss ) {
            onCancelButtonClicked()
        }
    }

    // The stateless overload receives only values and lambdas, so it can be rendered without a
    // view model instance.
    NutritionScreen(
        viewState = viewState,
        isLoading = isLoading,
        isSaving = isSaving,
        message = errorMessage,
        trackingDate = trackingDate,
        sections = sections,

        onClearAllClicked = viewModel::onClearAllClicked,
        onItemClick = viewModel::onItemClick,
        onQuantitySelected = viewModel::onQuantitySelected,
        onConfirmQuantity = viewModel::onConfirmQuantity,
        onSkipTracking = {
            viewModel.onSkipTracking()
        },
        onSaveClicked = {
            viewModel.onSaveClicked()
        },
        onCancelClicked = {
            viewModel.onCancelClicked()
        },
        resetErrorMessage = viewModel::resetErrorMessage
    )
}

@Composable
fun NutritionScreen(
    viewState: NutritionViewState,
    isLoading: Boolean,
    isSaving: Boolean,
    message: ErrorMessage?,
    trackingDate: LocalDate,
    sections: Map<TranslatedNutritionItemGroup, List<Pair<TranslatedNutritionItem, Boolean>>>,

    onClearAllClicked: (Int) -> Unit,
    onItemClick: (TranslatedNutritionItem ) -> Unit,
    onQuantitySelected: (quantity: Int) -> Unit,
    onConfirmQuantity: () -> Unit,
    onSkipTracking: () -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,

    resetErrorMessage: () -> Unit
) {
    // The value kept by remember is the 300 ms tween, so the sheet state gets the same spec
    // instance on every recomposition.
    val sheetAnimationSpec = remember {
        Animatable(0f)
        TweenSpec<Float>(durationMillis = 300)
    }
    // The sheet starts Hidden, and any value change whose target is HalfExpanded is refused
    // through confirmValueChange, while Hidden and Expanded are accepted.
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        animationSpec = sheetAnimationSpec,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false
    )
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The screen size in dp is turned into pixels so the gradient can end at the bottom-right
    // corner; for example, 360 dp at density 2.0 gives 720 px.
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidthPx = with(density) { screenWidth.roundToPx() }
    val screenHeightPx = with(density) { screenHeight.roundToPx() }

    // NutritionScaffold and NativeConfirmationDialog both receive this same state object, so
    // either one can change whether the skip dialog is shown.
    val isPresentingConfirmationDialog = remember { mutableStateOf(false) }
    // Only resource ids are stored here; the dialog resolves the title, text and action label from
    // them.
    val skipConfirmation = DialogConfirmation(
        R.string.nutrition_skip_confirmation_title,
        R.string.nutrition_skip_confirmation_text,
        actionButtonResId = R.string.nutrition_skip
    )

    // The gradient runs from the top-left corner (0, 0) to the pixel size of the screen, so it
    // crosses the whole screen diagonally whatever its size.
    val backgroundGradient = Brush.linearGradient(
        colors = listOf(
            color_nutrition_gradient_start,
            color_nutrition_gradient_end
        ),
        start = Offset(0f, 0f),
        end = Offset(screenWidthPx.toFloat(), screenHeightPx.toFloat())
    )

    val modifier = Modifier.fillMaxSize().background(backgroundGradient)

    // Children of the Box are drawn in order, so the wave column stays behind the sheet layout and
    // all of its content.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom wave
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weighted spacer takes all free height, which pins the wave image to the bottom
            // edge at full width.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                painter = painterResource(R.drawable.bottom_background_nutrition),
                contentDescription = null
            )
        }

        // The effect restarts whenever quantifiableItem changes and opens the sheet only when an
        // item is set; a null item does not hide the sheet here, because hiding happens in the
        // confirm handler. The show call runs in the composition's scope, so it is not cancelled
        // when this effect restarts.
        LaunchedEffect(viewState.quantifiableItem) {
            if( null != viewState.quantifiableItem ) {
                coroutineScope.launch {
                    modalSheetState.show()
                }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                Column(modifier = Modifier) {
                    // With no selected item, a 1 dp box keeps the sheet content from being empty.
                    if( null != viewState.quantifiableItem ) {
                        BottomSheetTopBar(
                            title = viewState.quantifiableItem.translatedName,
                            actionButtonTitle = stringResource(R.string.nutrition_quantity_confirm),
                            onSaveClicked = {
                                onConfirmQuantity()
                                coroutineScope.launch {
                                    // onConfirmQuantity runs first, then the sheet animates closed
                                    // in the remembered scope.
                                    modalSheetState.hide()
                                }
                            }
                        )

                        val hydrationValues = getQuantityPickerValues()

                        // Picker index and glass count are the same number because
                        // getQuantityPickerValues puts count i at index i, so the selected index
                        // goes straight to onQuantitySelected as a quantity, and a null quantity
                        // selects index 0, the "none" entry.
                        NumberPickerComp(
                            modifier = Modifier.fillMaxWidth(),
                            displayValues = hydrationValues,
                            wrapSelectorWheel = false,
                            selectedIndex = viewState.quantifiableItem.quantity ?: 0,
                            onIndexSelected = { onQuantitySelected(it) }
                        )
                    }
                    else {
                        Box(modifier = Modifier.defaultMinSize(minHeight = 1.dp))
                    }
                }
            },
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
        ) {
            // The overlay covers the content while the screen is either loading or saving, but the
            // scaffold still hides its list only for loading.
            ProgressOverlay(
                isLoading = isLoading || isSaving,
                content = {
                    NutritionScaffold(
                        scaffoldState = scaffoldState,
                        errorMessage = message,
                        resetErrorMessage = resetErrorMessage,
                        isLoading = isLoading,
                        coroutineScope = coroutineScope,
                        context = context,
                        sections = sections,
                        trackingDate = trackingDate,
                        onClearAll = onClearAllClicked,
                        onItemClick = onItemClick,
                        viewViewState = viewState,

                        onSaveClicked = onSaveClicked,
                        onCancelClicked = onCancelClicked,

                        isPresentingDialog = isPresentingConfirmationDialog
                    )
                }
            )

            // The dialog is composed only while the shared flag is true, and its action button
            // triggers onSkipTracking.
            if (isPresentingConfirmationDialog.value) {
                NativeConfirmationDialog(
                    isPresentingDialog = isPresentingConfirmationDialog,
                    dialogConfirmation = skipConfirmation,
                    onActionButtonClick = { onSkipTracking() }
                )
            }
        }
    }
}

/**
 * Builds the 17 picker entries for 0 to 16 glasses, each paired with its glass count; entry 0 uses
 * the "none" string.
 */
@Composable
private fun getQuantityPickerValues(): List<Pair<Int, String>> {
    val hydrationValues = (0..16).map {
        if (it == 0) {
            Pair(it, stringResource(R.string.nutrition_quantity_none))
        } else {
            // Because it is at least 1 in this branch, the singular glass resource is used only
            // for exactly one glass.
            val unitResId = if (it <= 1) R.string.nutrition_quantity_glass else R.string.nutrition_quantity_glasses
            // one glass is 250 ml
            val ml = it * 250
            // The unit switches at 1000 ml: 1 to 3 glasses (250–750) are shown in milliliters,
            // 4 to 16 (1000–4000) in liters.
            val mlUnitResId =
                if (ml < 1000) R.string.nutrition_quantity_unit_milliliter else R.string.nutrition_quantity_unit_liter
            // Amounts under 1000 ml are shown as plain milliliters. Larger amounts are scaled by
            // 10^3 into liters, and trailing zeros are stripped: 1250 ml becomes 1.250 and then
            // 1.25, and 4000 ml becomes 4. toPlainString keeps results such as 4 out of exponent
            // notation.
            val amount =
                if (ml < 1000) ml.toString() else java.math.BigDecimal.valueOf(ml.toLong(), 3).stripTrailingZeros().toPlainString()

            // The glass count is passed as the single format argument of the glass or glasses
            // string.
            val formattedUnit = String.format(stringResource( unitResId ), it)

            // Each label reads "<glass text> (<amount> <unit>)"; for 6 glasses the amount is 1500
            // ml, shown as 1.5 with the liter unit.
            Pair(
                first = it,
                second = String.format(
                    "%s (%s %s)",
                    formattedUnit,
                    amount,
                    stringResource(mlUnitResId)
                )
            )
        }
    }
    return hydrationValues.toList()
}

/**
 * Transparent scaffold with the nutrition app bar; errors show as snackbars and the list stays
 * hidden while loading.
 */
@Composable
internal fun NutritionScaffold(
    scaffoldState: ScaffoldState,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    isLoading: Boolean,
    coroutineScope: CoroutineScope,
    context: Context,
    sections: Map<TranslatedNutritionItemGroup, List<Pair<TranslatedNutritionItem, Boolean>>>,
    trackingDate: LocalDate,
    onClearAll: (Int) -> Unit,
    onItemClick: (TranslatedNutritionItem) -> Unit,
    viewViewState: NutritionViewState,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    isPresentingDialog: MutableState<Boolean>
) {
    // systemBarsPadding keeps the scaffold clear of the system bars, and the transparent
    // background lets the gradient and wave behind it show through.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = ComposableSingletonsNutritionScreenKt.topBar,
        backgroundColor = Color.Transparent
    ) { paddingValues ->
        LaunchedEffect(errorMessage) {
            // The message is cleared before the snackbar is shown so it is used only once. If
            // clearing makes errorMessage null, this effect restarts and cancels its own
            // coroutine, so showSnackbar, which suspends while the snackbar is visible, is
            // launched in the outer scope instead.
            errorMessage?.let {
                resetErrorMessage()
                coroutineScope.launch { scaffoldState.snackbarHostState.showSnackbar(it.toString(context)) }
            }
        }
        // The list is left out while loading, and the scaffold's padding keeps it below the top
        // bar.
        Visibility(visible = !isLoading) {
            Box(modifier = Modifier.padding(paddingValues)) {
                // The arguments are positional, so their order must follow NutritionLazyColumn's
                // parameters; onSaveClicked comes before the dialog flag, and onCancelClicked
                // comes last.
                NutritionLazyColumn(
                    sections, trackingDate, onClearAll, onItemClick, viewViewState, onSaveClicked, isPresentingDialog, onCancelClicked
                )
            }
        }
    }
}

/**
 * Shows the tracking date as full-width, centered, large text with 24 dp of space above and below,
 * formatted by getFullLocaleDate.
 */
@Composable
internal fun TrackingDateHeader(trackingDate: LocalDate) {
    DefaultRegularText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        text = trackingDate.getFullLocaleDate(),
        textAlign = TextAlign.Center,
        textSize = TextSize.LARGE.sp
    )
}
