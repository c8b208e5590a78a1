/*
 * Shows a full-screen list of product categories from which the user picks one product to compare,
 * with a select button and a cancel button drawn over a diagonal gradient and a bottom background
 * image. The stateful overload collects loading, sections and button-enabled flows from the view
 * model, sends item taps and select clicks to it, turns its ProductSelected event into the
 * onProductSelected callback and shows each error message in a snackbar. The stateless overload
 * only renders the state it is given, so the preview can drive it with fixed data.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_product_gradient_end
import com.welvovia.claire.core.views.theme.color_product_gradient_start
import com.welvovia.claire.data.productusage.ProductCategory
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.tracking.productusage.composables.ProductSection
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo

@Composable
fun CompareProductSelectionScreen(
    viewModel: CompareProductSelectionViewModel,
    onProductSelected: (product: TranslatedProductItemInfo) -> Unit,
    onDismiss: () -> Unit
) {

    // The three flows are collected with lifecycle awareness, so the screen recomposes whenever
    // the view model emits a new value.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val sections by viewModel.sections.collectAsStateWithLifecycle()
    val isSelectButtonEnabled by viewModel.isSelectButtonEnabled.collectAsStateWithLifecycle()

    // remember keeps one SnackbarHostState across recompositions, and the same instance is passed
    // to the Scaffold's SnackbarHost, so messages shown here appear there.
    val snackbarHostState = remember { SnackbarHostState() }
    // The context is read during composition because the coroutine below cannot read composition
    // locals, yet asString needs a context to resolve each message.
    val context = LocalContext.current

    // The chosen product leaves the screen only through onProductSelected, so the caller decides
    // what happens next.
    OnEvent(viewModel.event) {
        when (it) {
            is CompareProductSelectionEvent.ProductSelected -> onProductSelected(it.product)
        }
    }

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. showSnackbar suspends until the snackbar is gone, so several errors are
    // shown one after another rather than replacing each other.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect {
            snackbarHostState.showSnackbar(it.asString(context))
        }
    }

    // Cancel goes straight to onDismiss without reaching the view model, while item taps and
    // select clicks both go to the view model.
    CompareProductSelectionScreen(
        isLoading = isLoading,
        snackbarHostState = snackbarHostState,
        sections = sections,
        onItemClick = viewModel::onItemClick,
        isSelectButtonEnabled = isSelectButtonEnabled,
        onSelectClicked = viewModel::onSelectClicked,
        onCancelClicked = onDismiss
    )
}

/**
 * Each map entry is a category with its products, and each product is paired with a Boolean that
 * is handed to ProductSection with it. The map's iteration order decides the order of the
 * sections.
 */
@Composable
fun CompareProductSelectionScreen(
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
    sections: Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>,
    onItemClick: (product: TranslatedProductItemInfo) -> Unit,
    isSelectButtonEnabled: Boolean,
    onSelectClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {

    // The gradient end point needs pixels, so the screen size in dp is converted with the current
    // density. For example, 360 by 640 dp at density 3 gives an end of (1080, 1920), which runs
    // the gradient from the top-left corner to the bottom-right corner.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val screenWidth = configuration.screenWidthDp.dp
    val widthInPx = with(density) {
        screenWidth.roundToPx()
    }
    val screenHeight = configuration.screenHeightDp.dp
    val heightInPx = with(density) {
        screenHeight.roundToPx()
    }

    ProgressOverlay(
        isLoading = isLoading
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(color_product_gradient_start, color_product_gradient_end),
                        start = Offset(0f,0f),
                        end = Offset(widthInPx.toFloat(),heightInPx.toFloat() )
                    )
                )
        ) {
            // The weighted spacer takes all the height the image leaves free, which pins the image
            // to the bottom of the screen.
            Column(
                modifier = Modifier.fillMaxSize(), // Fill the height of the parent Box
            ) {
                Spacer(
                    modifier = Modifier.weight(1f),
                )
                // FillWidth scales the image to the full width and keeps its aspect ratio. A null
                // content description keeps it out of accessibility services.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.bottom_background_product),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
            }

            // The transparent container lets the gradient and the image show through behind the
            // list and the top bar.
            Scaffold(
                topBar = ComposableSingletonsCompareProductSelectionScreenKt.topBar,
                snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                containerColor = Color.Transparent
            ) { paddings ->

                Visibility(!isLoading) {

                    // The Scaffold's paddings keep the list clear of the areas the Scaffold
                    // reserves.
                    LazyColumn(modifier = Modifier.padding(paddings)) {
                        item(content = ComposableSingletonsCompareProductSelectionScreenKt.subtitleItem)

                        // Each category is a single lazy item, so a whole section is composed or
                        // disposed as one unit rather than per product.
                        sections.forEach { productsSection ->
                            item {
                                // The toggle's second argument is ignored, so the view model
                                // receives only the product and works out the new selection
                                // itself.
                                ProductSection(
                                    false,
                                    category = productsSection.key,
                                    items = productsSection.value,
                                    onEditClicked = {},
                                    onDoneClicked = {},
                                    onAddProductClicked = {},
                                    onItemClick = { product, _ -> onItemClick(product) }
                                )
                            }
                        }

                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 32.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The button stays disabled when there are no sections, even if
                                // the view model reports it as enabled.
                                WhiteCapsuleButton(
                                    text = stringResource(R.string.product_comparison_selection_button),
                                    isEnabled = sections.isNotEmpty() && isSelectButtonEnabled,
                                    onClick = onSelectClicked
                                )
                                TextButton(onClick = onCancelClicked, content = ComposableSingletonsCompareProductSelectionScreenKt.cancelLabel)

                            }
                        }

                    }

                }

            }
        }
    }
}

/**
 * Previews one category with two unselected products, with loading off and the select button
 * disabled.
 */
@Preview
@Composable
fun Preview_CompareProductSelectionScreen() {

    // This raw category supplies the name and id stored in both ProductItemInfo entries, and it is
    // also passed as their category.
    val category = ProductCategory(0, false, "key_category_tree_pollen", 0, null)

    val prodCategoryWithItems = mapOf<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>(
        Pair(
            TranslatedProductCategory(
                0,
                false,
                "key_category_tree_pollen",
                "Tree pollen",
                0,
                CustomizeMode.CAN_EDIT
            ),
            listOf(
                Pair(
                    TranslatedProductItemInfo(
                        ProductItemInfo(0L, null, category.name, category.id, "tech_name_0", 0, false, null),
                        "Name 0",
                        category
                    ),
                    false
                ),
                Pair(
                    TranslatedProductItemInfo(
                        ProductItemInfo(1L, null, category.name, category.id, "tech_name_1", 0, false, null),
                        "Name 1",
                        category
                    ),
                    false
                ),
            )
        )

    )

    SkinlyTheme {
        CompareProductSelectionScreen(
            isLoading = false,
            snackbarHostState = SnackbarHostState(),
            sections = prodCategoryWithItems,
            onItemClick = { _ -> },
            isSelectButtonEnabled = false,
            onSelectClicked = {},
            onCancelClicked = {}
        )
    }
}
