/*
 * Renders the detail screen for one skin parameter. The stateful overload reads the view model's
 * streams as Compose state and forwards error messages to a callback. Each time the lifecycle
 * reaches ON_RESUME, it refreshes the comparison types and re-applies the selected product, and it
 * shows a centered spinner until the first load ends. After that it passes plain values and
 * view-model method references to the stateless overload, which stacks header, comparison details,
 * graph, period selector, an optional comparison list and a footer in one lazy column.
 * DetailsComparison picks a heading by comparison type, and the preview feeds fixed sample data.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.color_skin_tanning_graph
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.skinstatus.composables.SkinParameterHeader
import com.welvovia.claire.feature.skinstatus.screens.skinstatus.SkinStatusProgressContent
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.composables.ProductButton
import com.welvovia.claire.feature.skinstatus.models.ComparisonDetailsUI
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI
import com.welvovia.claire.feature.skinstatus.models.SkinParameterDetailsUI
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Stateful entry point that binds the view model to the stateless layout; navigation and error
 * display stay with the caller through the callback parameters.
 */
@Composable
fun SkinParameterScreen(
    viewModel: SkinParameterViewModel,
    selectedProduct: TranslatedProductItemInfo?,
    section: Kind,
    onNavigateToProductSelection: (currentProductId: Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    onErrorMessage: (UiText) -> Unit
) {
    // Each stream is read as Compose state, so a new value from any of them recomposes this
    // function and the stateless layout it calls.
    val isInitialLoading by viewModel.isInitialLoading.collectAsStateWithLifecycle()
    val skinParameterDetailsUI by viewModel.skinParameterDetailsUI.collectAsStateWithLifecycle()
    val comparisonDetailsUI by viewModel.comparisonDetailsUI.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val graphData by viewModel.graphComponentData.collectAsStateWithLifecycle()
    val periodSelectorUI by viewModel.periodSelectorUI.collectAsStateWithLifecycle()
    val comparisonTypes by viewModel.comparisonTypes.collectAsStateWithLifecycle()
    val selectedComparison by remember(viewModel) { viewModel.selectedComparisonType.asFlow() }.collectAsStateWithLifecycle(initialValue = null)
    val lifecycleOwner = LocalLifecycleOwner.current
    // lifecycleState is compared with Lifecycle.Event values below, so it holds the latest
    // lifecycle event of the current owner rather than a Lifecycle.State.
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()

    // Keyed on Unit, this collector starts once and lives as long as the composable stays in
    // composition, passing every error message to onErrorMessage; leaving composition cancels it.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { onErrorMessage(it) }
    }

    // Reruns whenever the observed event changes, but acts only on ON_RESUME, including the first
    // resume after this screen is composed. Because selectedProduct is not a key, a new product
    // alone does not relaunch this block; it is only applied at the next ON_RESUME.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshComparisonTypes()
            viewModel.setSelectedProduct(selectedProduct)
        }
    }

    // The spinner replaces the whole screen only while isInitialLoading is true; later reloads
    // show through isLoading, which the graph item receives instead.
    if (isInitialLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // View-model handlers go down as method references, so the stateless overload never needs
        // the view model itself.
        SkinParameterScreen(
            skinParameterId = viewModel.skinParameterId,
            section = section,
            skinParameterDetailsUI = skinParameterDetailsUI,
            comparisonDetailsUI = comparisonDetailsUI,
            isLoading = isLoading,
            graphData = graphData,
            periodSelectorUI = periodSelectorUI,
            onPreviousPeriodClicked = viewModel::onPreviousPeriodClicked,
            onNextPeriodClicked = viewModel::onNextPeriodClicked,
            onHistoryGraphPeriodChanged = viewModel::onHistoryGraphPeriodChanged,
            comparisonTypes = comparisonTypes,
            selectedComparison = selectedComparison,
            onComparisonClick = viewModel::onComparisonClick,
            onEditComparisons = onNavigateToSkinStatusSettings,
            onNavigateToProductSelection = onNavigateToProductSelection,
        )
    }
}

/**
 * Stateless layout that depends only on its parameters, which lets the preview below render it
 * with sample values and no-op callbacks.
 */
@Composable
fun SkinParameterScreen(
    skinParameterId: Int?,
    section: Kind,
    skinParameterDetailsUI: SkinParameterDetailsUI,
    comparisonDetailsUI: ComparisonDetailsUI,
    isLoading: Boolean,
    graphData: GraphComponentData?,
    periodSelectorUI: PeriodSelectorUI,
    onPreviousPeriodClicked: () -> Unit,
    onNextPeriodClicked: () -> Unit,
    onHistoryGraphPeriodChanged: (HistoryGraphPeriod) -> Unit,
    comparisonTypes: List<SkinReportData.Comparison.Type>?,
    selectedComparison: SkinReportData.Comparison.Type?,
    onComparisonClick: (SkinReportData.Comparison.Type) -> Unit,
    onEditComparisons: () -> Unit,
    onNavigateToProductSelection: (currentProductId: Int) -> Unit,
) {

    // Items are emitted in a fixed order, and every one except the comparison list is always
    // present, even when graphData is null.
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        item {
            SkinParameterHeader(
                modifier = Modifier.padding(MaterialTheme.sizing.large),
                skinParameterDetailsUI = skinParameterDetailsUI,
                section = section,
            )
        }
        item {
            DetailsComparison(
                comparisonDetailsUI = comparisonDetailsUI,
                onSelectProductClicked = { skinParameterId?.let(onNavigateToProductSelection) },
            )
        }
        item {
            ProgressOverlay(isLoading = isLoading) {
                SkinStatusProgressContent(
                    section = section,
                    graphComponentData = graphData,
                    comparisonDetailsUI = comparisonDetailsUI
                )
            }
        }

        item {
            with(PeriodSelectorItem(
                onHistoryGraphPeriodChanged = onHistoryGraphPeriodChanged,
                periodSelectorUI = periodSelectorUI,
                onPreviousPeriodClicked = onPreviousPeriodClicked,
                onNextPeriodClicked = onNextPeriodClicked,
            )) { Content() }
        }

        // The check is an equality with false, so only a false value shows the list.
        // comparisonTypes must also be non-null, although an empty list still passes and the item
        // is added.
        if (skinParameterDetailsUI.sectionAverageEnabled == false
            && comparisonTypes != null
        ) {

            item {
                with(ComparisonsItem(
                    comparisonTypes = comparisonTypes,
                    selectedComparison = selectedComparison,
                    onComparisonClick = onComparisonClick,
                    onEditComparisons = onEditComparisons,
                )) { Content() }
            }

        }



        // The footer is always the last item, whether or not the comparison list was added above
        // it.
        item {
            with(SkinParameterFooterItem(skinParameterDetailsUI = skinParameterDetailsUI)) { Content() }
        }

    }
}

/**
 * Heading area for the active comparison, drawn in a box of fixed theme height with its content
 * centered, so switching types does not shift the items below.
 */
@Composable
fun DetailsComparison(
    comparisonDetailsUI: ComparisonDetailsUI,
    onSelectProductClicked: () -> Unit,
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = MaterialTheme.sizing.xxxLarge),
        contentAlignment = Alignment.Center
    ) {

        // The branch depends only on the type. TANNING shows just the title in the tanning graph
        // color, and shows nothing when titleResId is null. PRODUCT shows the product button.
        // Every other type, including a null type, shows a title and subtitle in peacock blue.
        when (comparisonDetailsUI.selectedComparisonType) {

            SkinReportData.Comparison.Type.TANNING -> {
                comparisonDetailsUI.titleResId?.let { resId ->
                    DefaultRegularText(
                        text = stringResource(resId),
                        textSize = TextSize.EXTRA_LARGE.sp,
                        color = color_skin_tanning_graph
                    )
                }
            }

            SkinReportData.Comparison.Type.PRODUCT -> {
                // selectedProductName is passed as it stands, and a tap calls
                // onSelectProductClicked with no arguments.
                ProductButton(
                    productName = comparisonDetailsUI.selectedProductName,
                    onClick = onSelectProductClicked
                )
            }

            else -> {

                // Both title and subtitle are optional, so this column can be empty while the box
                // keeps its height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    comparisonDetailsUI.titleResId?.let { resId ->
                        Log.d("TEST", "t: ${stringResource(resId)}")
                        DefaultRegularText(
                            text = stringResource(resId),
                            textSize = TextSize.EXTRA_LARGE.sp,
                            color = color_peacock_blue
                        )
                    }
                    // With a subtitleValue, the resource string is used as a String.format
                    // pattern. In the preview, for example, "1500" fills the placeholder of the
                    // steps subtitle, if it has one. Format ignores extra arguments, so a pattern
                    // without a placeholder prints unchanged, and a null value shows the raw
                    // resource text.
                    comparisonDetailsUI.subtitleResId?.let { resId ->
                        val text = comparisonDetailsUI.subtitleValue?.let { value ->
                            stringResource(resId).format(value)
                        } ?: stringResource(resId)
                        DefaultRegularText(
                            text = text,
                            color = color_peacock_blue,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the parameter's name in XXL text above its description, separated by the theme's small
 * spacing. The caller supplies the outer modifier, and the description adds medium bottom padding
 * of its own.
 */
@Composable
fun SkinParameterFooter(
    modifier: Modifier,
    skinParameterDetailsUI: SkinParameterDetailsUI,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            MaterialTheme.sizing.small
        ),
        horizontalAlignment = Alignment.Start
    ) {
        DefaultRegularText(
            text = skinParameterDetailsUI.name,
            textSize = TextSize.XXL.sp,
        )
        DefaultRegularText(
            text = skinParameterDetailsUI.description,
            modifier = Modifier.padding(bottom = MaterialTheme.sizing.medium)
        )
    }
}

/**
 * Design-time preview that calls the stateless overload with fixed values, so no view model or
 * data layer is involved.
 */
@Preview
@Composable
fun Preview_SkinParameterScreen() {
    // Mock data for Preview
    val details = SkinParameterDetailsUI(
        "Skin parameter name",
        "Classification",
        null,
        50,
        "Skin parameter description"
    )

    val skinParameterDetailsUI = details

    // STEPS is neither TANNING nor PRODUCT, so any DetailsComparison call with these details takes
    // the title-and-subtitle branch and formats the subtitle with "1500".
    val comparisonDetailsUI = ComparisonDetailsUI(
        selectedComparisonType = SkinReportData.Comparison.Type.STEPS,
        titleResId = R.string.skinreport_description_steps,
        subtitleResId = R.string.skinreport_subtitle_steps,
        subtitleValue = "1500"
    )

    val metadata = SkinReportPeriodMetadata(
        historyGraphPeriod = HistoryGraphPeriod.YEAR,
        periodOffset = -1,
    )

    // Fixed UTC dates keep the preview the same on every run; currentPeriodEnd is set later than
    // today in this sample.
    val from = OffsetDateTime.of(2020, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
    val today = OffsetDateTime.of(2023, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
    val currentDate = OffsetDateTime.of(2023, 12, 31, 0, 0, 0, 0, ZoneOffset.UTC)

    val periodSelectorUI = PeriodSelectorUI(
        metadata = metadata,
        accountRegistrationDate = from,
        periodStart = today,
        periodEnd = currentDate
    )

    // A non-null list, so whether the comparison list item appears depends only on
    // sectionAverageEnabled of the sample details.
    val comparisonTypes = listOf<SkinReportData.Comparison.Type>(
        SkinReportData.Comparison.Type.AVERAGE,
        SkinReportData.Comparison.Type.TOP10,
        SkinReportData.Comparison.Type.TANNING,
        SkinReportData.Comparison.Type.UV,
        SkinReportData.Comparison.Type.AIR_QUALITY,
        SkinReportData.Comparison.Type.SLEEP,
        SkinReportData.Comparison.Type.SLEEP_QUALITY,
        SkinReportData.Comparison.Type.CYCLE,
        SkinReportData.Comparison.Type.ALLERGY_SEVERITY,
        SkinReportData.Comparison.Type.MOOD,
        SkinReportData.Comparison.Type.PRODUCT,
        SkinReportData.Comparison.Type.STEPS
    )
    // Wrapped in SkinlyTheme so the screen draws with the app's theme, and graphData is null with
    // isLoading false to preview the graph item without chart data.
    SkinlyTheme {
        SkinParameterScreen(
            skinParameterId = null,
            section = Kind.AGING,
            skinParameterDetailsUI = skinParameterDetailsUI,
            comparisonDetailsUI = comparisonDetailsUI,
            isLoading = false,
            graphData = null,
            periodSelectorUI = periodSelectorUI,
            onPreviousPeriodClicked = {},
            onNextPeriodClicked = {},
            onHistoryGraphPeriodChanged = {},
            comparisonTypes = comparisonTypes,
            selectedComparison = null,
            onComparisonClick = {},
            onEditComparisons = {},
            onNavigateToProductSelection = {},
        )
    }

}
