/*
 * Draws the product usage tracking screen and connects it to ProductUsageViewModel. The first
 * overload collects the view model's flows with lifecycle-aware collection, handles its one-off
 * events, and passes everything as plain values to the second overload. The second overload only
 * renders what it is given: a gradient backdrop with a bottom image, a scaffold inside a progress
 * overlay, and two dialogs. The skip confirmation's visibility is local Compose state; the custom
 * product dialog's visibility comes from the view state. A preview feeds the stateless overload
 * fixed sample data.
 */
package com.welvovia.claire.feature.tracking.productusage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.welvovia.claire.core.android.TrackingEvent
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_product_gradient_end
import com.welvovia.claire.core.views.theme.color_product_gradient_start
import com.welvovia.claire.data.productusage.ProductCategory
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.feature.tracking.productusage.R
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import java.time.LocalDate

/**
 * Stateful entry point. Every user action goes to a view model method, except onAddProductClicked,
 * which is handed straight to the caller so the caller can navigate.
 */
@Composable
fun ProductUsageScreen(
    viewModel: ProductUsageViewModel,
    onAddProductClicked: (Int) -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // Each collected value is read through a delegate, so a new emission recomposes this function
    // and passes fresh values to the stateless overload.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val trackingDate by viewModel.trackingDate.collectAsStateWithLifecycle()
    val sections by viewModel.sections.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.Event.ON_RESUME) {
        }
    }
    // The handler is remembered with onCancelButtonClicked as its key. It is rebuilt only when
    // that callback changes, so a Dismiss event always calls the current callback and never a
    // stale one.
    com.welvovia.claire.core.views.OnEvent(viewModel.event, remember(onCancelButtonClicked) {
        { event ->
            when (event) {
                TrackingEvent.Dismiss -> onCancelButtonClicked()
            }
        }
    })
    // Arguments are positional and must follow the parameter order of the stateless overload.
    // Several parameters share a type, such as the two (Int) -> Unit and the many () -> Unit, so
    // swapping two of them still compiles but routes clicks to the wrong handler.
    ProductUsageScreen(
        viewState,
        isLoading,
        isSaving,
        errorMessage,
        trackingDate,
        viewModel::onEditClicked,
        viewModel::onDoneClicked, onAddProductClicked,
        viewModel::onDismissCustomProductDialog,
        sections,
        viewModel::onItemClick,
        viewModel::onSkipTracking,
        viewModel::onSaveClicked,
        viewModel::onCancelClicked,
        viewModel::resetErrorMessage,
    )
}

/**
 * Stateless overload. All state and callbacks come in as parameters, so the preview below can
 * drive it without a view model.
 */
@Composable
fun ProductUsageScreen(
    viewState: ProductUsageViewState,
    isLoading: Boolean,
    isSaving: Boolean,
    errorMessage: ErrorMessage?,
    trackingDate: LocalDate,
    onEditClicked: (Int) -> Unit,
    onDoneClicked: (Int) -> Unit,
    onAddProductClicked: (Int) -> Unit,
    onDismissCustomProductDialog: () -> Unit,
    sections: Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>,
    onItemClick: (TranslatedProductItemInfo, CustomizeMode) -> Unit,
    onSkipTracking: () -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    resetErrorMessage: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen size is converted from dp to pixels so the gradient runs from the top-left corner to
    // the bottom-right corner. For example, 360dp at a density of 2 gives an end x of 720px.
    val screenWidth = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    val screenHeight = with(density) { configuration.screenHeightDp.dp.roundToPx() }
    // Rebuilt on every recomposition. It only holds resource ids for the skip confirmation's
    // title, message and action button.
    val confirmDialogState = DialogConfirmation(
        titleResId = R.string.product_usage_skip_confirmation_title,
        messageResId = R.string.product_usage_skip_confirmation_text,
        actionButtonResId = R.string.product_usage_skip,
    )
    // The same state holder goes to the scaffold content and to NativeConfirmationDialog, so
    // either of them can flip it to show or hide the skip confirmation. It lives only in
    // composition and is not kept in the view model.
    val shouldPresentConfirmDialog = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(
                        color_product_gradient_start,
                        color_product_gradient_end,
                    ),
                    start = Offset.Zero,
                    end = Offset(screenWidth.toFloat(), screenHeight.toFloat()),
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box draws its children in order, so this background column sits under the scaffold.
        // The weighted spacer takes all free height and pushes the image to the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.weight(1.0f))
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.drawable.bottom_background_product),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
        }
        // The overlay shows during both the initial load and a save, so one flag covers both
        // states.
        ProgressOverlay(isLoading = isLoading || isSaving) {
            Scaffold(
                modifier = Modifier.systemBarsPadding(),
                scaffoldState = scaffoldState,
                topBar = productUsageAppBar,
                backgroundColor = Color.Transparent,
            ) {
                // ProductUsageScaffoldContent returns a composable lambda, which is called at once
                // with the Scaffold's inner padding `it`, so the content is laid out clear of the
                // top bar.
                ProductUsageScaffoldContent(
                    errorMessage,
                    isLoading,
                    resetErrorMessage,
                    coroutineScope,
                    scaffoldState,
                    context,
                    sections,
                    trackingDate,
                    viewState,
                    onEditClicked,
                    onDoneClicked,
                    onAddProductClicked,
                    onItemClick,
                    onSaveClicked,
                    shouldPresentConfirmDialog,
                    onCancelClicked,
                )(it)
            }
        }
        // Shown while the view state asks for it. onDismiss does nothing, so the only way the
        // dialog reaches the view model is the action button, through
        // onDismissCustomProductDialog.
        if (viewState.shouldPresentCustomProductDialog) {
            DialogBox(
                titleResId = R.string.product_usage_custom_added_title,
                messageText = stringResource(R.string.product_usage_custom_added_text),
                actionButtonResId = R.string.general_ok_button,
                cancelButtonResId = null,
                onActionButtonClicked = remember(onDismissCustomProductDialog) {
                    {
                        onDismissCustomProductDialog()
                    }
                },
                onDismiss = {},
            )
        }
        // Declared after the scaffold inside the Box, so the confirmation is drawn above all other
        // content. Confirming calls onSkipTracking through a lambda remembered with that callback
        // as its key.
        if (shouldPresentConfirmDialog.value) {
            NativeConfirmationDialog(
                shouldPresentConfirmDialog,
                confirmDialogState,
                onActionButtonClick = remember(onSkipTracking) {
                    {
                        onSkipTracking()
                    }
                },
            )
        }
    }
}

/**
 * Renders one category holding two sample items with fixed values, so the layout can be checked
 * without a view model or network.
 */
@Preview
@Composable
fun Preview_ProductUsageScreen() {
    // Some arguments are positional. The unnamed ones must stay in the order that
    // ProductCategory's constructor declares.
    val category = ProductCategory(
        id = 0,
        false,
        name = "key_category_tree_pollen",
        priority = 0,
        null,
    )
    val productItem0 = ProductItemInfo(
        id = 0L,
        gtin = null,
        groupName = category.name,
        groupId = category.id,
        name = "tech_name_0",
        priority = 0,
        isCustom = false,
        null,
    )
    val translatedProductItem0 = TranslatedProductItemInfo(
        productItem = productItem0,
        translatedName = "Name 0",
        productCategory = category,
    )
    val productItem1 = ProductItemInfo(
        id = 1L,
        gtin = null,
        groupName = category.name,
        groupId = category.id,
        name = "tech_name_1",
        priority = 0,
        isCustom = false,
        null,
    )
    val translatedProductItem1 = TranslatedProductItemInfo(
        productItem = productItem1,
        translatedName = "Name 1",
        productCategory = category,
    )
    // Both items are paired with false, which is the Boolean slot that each entry of the sections
    // list carries.
    val sectionProductItems = listOf(
        translatedProductItem0 to false,
        translatedProductItem1 to false,
    )
    // The key is a TranslatedProductCategory with CustomizeMode.CAN_EDIT, whose values match the
    // raw category above, so this section previews in its editable mode.
    val sections = mapOf(
        TranslatedProductCategory(
            0,
            false,
            "key_category_tree_pollen",
            "Tree pollen",
            0,
            CustomizeMode.CAN_EDIT,
        ) to sectionProductItems,
    )
    // Uses a default ProductUsageViewState, no loading or saving, no error, today's date and no-op
    // callbacks, so only the sections content varies.
    SkinlyTheme {
        ProductUsageScreen(
            ProductUsageViewState(),
            false,
            false,
            null,
            LocalDate.now(),
            {},
            {},
            {},
            {},
            sections,
            { _, _ -> },
            {},
            {},
            {},
            {},
        )
    }
}
