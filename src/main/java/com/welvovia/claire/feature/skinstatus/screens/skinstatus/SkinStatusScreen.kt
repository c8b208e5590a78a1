/*
 * Renders the skin status screen from a view model's state flows. The stateful `SkinStatusScreen`
 * collects each flow into Compose state and forwards one-off error messages. On each resume it
 * pushes the current product selection and refreshes the comparison types. It shows a spinner
 * until initial loading ends, then hands everything to the stateless overload, which lays out
 * three keyed list items. `SkinStatusFooter` scrolls skin parameter cards sideways and derives the
 * highlighted dot from the scroll offset. A preview feeds the stateless overload fixed sample
 * data.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.asFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.welvovia.claire.core.skinstatus.SkinParameterCard
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.DotsIndicators
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison.Type
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.extensions.skinParametersLabel
import com.welvovia.claire.feature.skinstatus.models.ComparisonDetailsUI
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI
import com.welvovia.claire.feature.skinstatus.models.SkinStatusDetailsUI
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo

import java.time.OffsetDateTime
import java.time.ZoneOffset.UTC

/**
 * Entry point that wires the view model to the stateless overload below, so the layout can also be
 * driven by plain values in previews.
 */
@Composable
fun SkinStatusScreen(
    viewModel: SkinStatusViewModel,
    selectedProduct: TranslatedProductItemInfo?,
    onNavigateToProductSelection: (Kind) -> Unit,
    onNavigateToSkinParameters: (Kind, selectedItem: Int) -> Unit,
    onNavigateToSkinStatusSettings: () -> Unit,
    onErrorMessage: (UiText) -> Unit,
) {

    // Each flow becomes Compose state, so any emission recomposes only the readers of that value.
    val isInitialLoading by viewModel.isInitialLoading.collectAsStateWithLifecycle()
    val skinStatusDetailsUI by viewModel.skinStatusDetailsUI.collectAsStateWithLifecycle()
    val comparisonDetailsUI by viewModel.comparisonDetailsUI.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val graphComponentData by viewModel.graphComponentData.collectAsStateWithLifecycle()
    val periodSelectorUI by viewModel.periodSelectorUI.collectAsStateWithLifecycle()
    val comparisonTypes by viewModel.comparisonTypes.collectAsStateWithLifecycle()
    val selectedComparison by remember(viewModel) { viewModel.selectedComparisonType.asFlow() }.collectAsStateWithLifecycle(initialValue = null)
    // The lifecycle state is compared against `Lifecycle.Event.ON_RESUME` below, so it holds the
    // latest lifecycle event of the hosting owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()

    // Keyed on `Unit`, this collector starts once when the screen enters composition and is
    // cancelled when it leaves; every error emitted meanwhile goes to `onErrorMessage`.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect {
            onErrorMessage(it)
        }
    }

    // Re-runs whenever the observed lifecycle event changes, but acts only on `ON_RESUME`,
    // including a return from product selection or settings. Because the key is only the lifecycle
    // state, a new `selectedProduct` alone does not trigger this block; the value captured at
    // launch is used.
    LaunchedEffect(lifecycleState) {

        if(lifecycleState == Lifecycle.Event.ON_RESUME) {
            // The product is handed to the view model first, then the comparison types are
            // reloaded, in that order on every resume.
            viewModel.setSelectedProduct(selectedProduct)
            viewModel.refreshComparisonTypes()
        }
    }

    // While the first load runs, only the spinner is shown, although every flow above stays
    // collected.
    if(isInitialLoading) {
        // show loader
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        // `viewModel.section` is read directly rather than collected, so a change to it appears
        // only when this function recomposes for another reason.
        SkinStatusScreen(
            section = viewModel.section,
            skinStatusDetailsUI = skinStatusDetailsUI,
            comparisonDetailsUI = comparisonDetailsUI,
            isLoading = isLoading,
            graphComponentData = graphComponentData,
            periodSelectorUI = periodSelectorUI,
            onPreviousPeriodClicked = viewModel::onPreviousPeriodClicked,
            onNextPeriodClicked = viewModel::onNextPeriodClicked,
            onHistoryGraphPeriodChanged = viewModel::onHistoryGraphPeriodChanged,
            comparisonTypes = comparisonTypes,
            selectedComparison = selectedComparison,
            onComparisonClick = viewModel::onComparisonClick,
            onEditComparisons = onNavigateToSkinStatusSettings,
            onNavigateToProductSelection = onNavigateToProductSelection,
            onSkinParameterClick = onNavigateToSkinParameters
        )
    }
}

/**
 * Stateless layout of the whole screen: all data comes in as parameters and all user actions go
 * out through the callbacks, with no view model access.
 */
@Composable
fun SkinStatusScreen(
    section: Kind,
    skinStatusDetailsUI: SkinStatusDetailsUI,
    comparisonDetailsUI: ComparisonDetailsUI,
    isLoading: Boolean,
    graphComponentData: GraphComponentData?,
    periodSelectorUI: PeriodSelectorUI,
    onPreviousPeriodClicked: () -> Unit,
    onNextPeriodClicked: () -> Unit,
    onHistoryGraphPeriodChanged: (HistoryGraphPeriod) -> Unit,
    comparisonTypes: List<Type>?,
    selectedComparison: Type?,
    onComparisonClick: (Type) -> Unit,
    onEditComparisons: () -> Unit,
    onNavigateToProductSelection: (Kind) -> Unit,
    onSkinParameterClick: (Kind, Int) -> Unit,
) {

    // Fixed size handed to `SpeedometerSection` as its `size` argument.
    val speedometerSize = 110

    // Returns `true` when no comparison is selected, or for `AVERAGE`, `TOP10`, `CYCLE` or
    // `PRODUCT`. For example, `STEPS` yields `false`.
    fun showHighLow(ui: ComparisonDetailsUI): Boolean {
        return when(ui.selectedComparisonType) {
            null,
            SkinReportData.Comparison.Type.AVERAGE,
            SkinReportData.Comparison.Type.TOP10,
            SkinReportData.Comparison.Type.CYCLE,
            SkinReportData.Comparison.Type.PRODUCT -> true
            else -> false
        }
    }

    // Same rule as `showHighLow` except that `PRODUCT` is excluded, so a product comparison yields
    // `true` there but `false` here.
    fun showInterpretation(ui: ComparisonDetailsUI): Boolean {
        return when(ui.selectedComparisonType) {
            null,
            SkinReportData.Comparison.Type.AVERAGE,
            SkinReportData.Comparison.Type.TOP10,
            SkinReportData.Comparison.Type.CYCLE -> true
            else -> false
        }
    }

    // Three items with stable string keys, spaced evenly, with extra padding above the first. The
    // keys keep each item's identity across recompositions.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = MaterialTheme.sizing.xLarge),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
    ) {
        // Speedometer item, sized by `speedometerSize` and fed by both the status details and the
        // comparison details.
        item("speedometer") {
            SpeedometerSection(
                size = speedometerSize,
                skinStatusDetailsUI = skinStatusDetailsUI,
                comparisonDetailsUI = comparisonDetailsUI
            )
        }

        // Interpretation item, which receives the `section` so it can open product selection for
        // that kind.
        item("interpretation") {
            InterpretationSection(
                skinStatusDetailsUI = skinStatusDetailsUI,
                comparisonDetailsUI = comparisonDetailsUI,
                onNavigateToProductSelection = onNavigateToProductSelection,
                section = section
            )
        }

        // Holds the graph, the period controls and the comparison chips together, so most
        // callbacks are passed through here.
        item("graph_and_other") {
            with(SkinStatusScreenItemContent(
                isLoading = isLoading,
                graphComponentData = graphComponentData,
                periodSelectorUI = periodSelectorUI,
                onHistoryGraphPeriodChanged = onHistoryGraphPeriodChanged,
                onPreviousPeriodClicked = onPreviousPeriodClicked,
                onNextPeriodClicked = onNextPeriodClicked,
                comparisonTypes = comparisonTypes,
                selectedComparison = selectedComparison,
                onComparisonClick = onComparisonClick,
                onEditComparisons = onEditComparisons,
                skinStatusDetailsUI = skinStatusDetailsUI,
                onSkinParameterClick = onSkinParameterClick,
                section = section,
                comparisonDetailsUI = comparisonDetailsUI
            )) { invoke() }
        }
    }
}

/**
 * Stacks the higher and lower scale labels along a graph's y axis.
 */
@Composable
fun HighLowYaxisLabels() {
    // The column fills whatever height its parent gives. `SpaceBetween` then pins the higher label
    // to the top and the lower label to the bottom, both aligned to the end edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = MaterialTheme.sizing.small),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End
    ) {
        DefaultSemiBoldText(
            text = stringResource(R.string.history_graph_scale_higher),
            color = color_warm_grey,
            textSize = TextSize.MEDIUM.sp,
        )

        DefaultSemiBoldText(
            text = stringResource(R.string.history_graph_scale_lower),
            color = color_warm_grey,
            textSize = TextSize.MEDIUM.sp,
        )
    }
}

/**
 * Horizontally scrolling row of skin parameter cards with a dots indicator below that follows the
 * scroll position.
 */
@Composable
fun SkinStatusFooter(
    modifier: Modifier,
    skinStatusDetailsUI: SkinStatusDetailsUI,
    onSkinParameterClick: (Kind, Int) -> Unit
) {
    // The scroll state is shared by the row's `horizontalScroll` and the effect below that turns
    // the offset into a dot index.
    val scrollState = rememberScrollState()
    // The index is kept across recompositions but is not keyed on the parameter list, so it keeps
    // its old value if the list changes.
    var selectedItemIndex by remember {
        mutableIntStateOf(0)
    }

    // Re-runs on every scroll offset change. The offset is mapped proportionally onto the item
    // count with integer division. For example, with 5 parameters and a `maxValue` of 1000, offset
    // 500 gives 500*5/1000 = 2, and offset 1000 gives 5, which is clamped to the last index, 4.
    LaunchedEffect(scrollState.value) {
        // When the cards fit without scrolling, `maxValue` is 0. Skipping that case avoids
        // dividing by zero and leaves the first dot selected.
        if (scrollState.maxValue > 0) {
            val selectedIndex =
                (scrollState.value * skinStatusDetailsUI.skinParameters.size) / scrollState.maxValue

            selectedItemIndex =
                if (selectedIndex >= skinStatusDetailsUI.skinParameters.size) {
                    skinStatusDetailsUI.skinParameters.size - 1
                } else {
                    selectedIndex
                }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading text comes from the report's `kind` through `getSkinParametersLabel`.
        DefaultRegularText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sizing.large, vertical = MaterialTheme.sizing.medium),
            text = stringResource(id = skinStatusDetailsUI.kind.skinParametersLabel),
            textSize = TextSize.XXL.sp,
        )

        Row(
            modifier = Modifier
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        ) {
            // Only the first and last cards get 20dp of outer padding, so the row is inset from
            // the screen edges while `spacedBy` handles the gaps between cards. A click that
            // reports a null index is ignored; otherwise the index goes out with the report's
            // `kind`, not the screen `section`.
            skinStatusDetailsUI.skinParameters.forEachIndexed { index, skinParameterState ->
                SkinParameterCard(
                    modifier = Modifier.padding(
                        start = if (index == 0) 20.dp else 0.dp,
                        end = if (index == skinStatusDetailsUI.skinParameters.size - 1) 20.dp else 0.dp,
                    ),
                    parameter = skinParameterState,
                    onClick = { selected ->
                        selected?.let { onSkinParameterClick(skinStatusDetailsUI.kind, it) }
                    }
                )
            }
        }

        // One dot per parameter, with the highlight driven by the scroll-derived index rather than
        // by which card was tapped.
        DotsIndicators(
            modifier = Modifier.padding(top = MaterialTheme.sizing.medium),
            totalDots = skinStatusDetailsUI.skinParameters.size,
            selectedIndex = selectedItemIndex,
        )
    }
}

/**
 * Renders the stateless overload at a narrow 320dp width and a tall height, so all three list
 * items fit in one frame.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 900)
@Composable
fun Preview_SkinStatusScreen() {

    // Only `kind`, `value` and `interpretationMessage` are set, so any other fields take their
    // defaults.
    val skinStatusDetailsUI = SkinStatusDetailsUI(
        kind = Kind.CARE,
        userValue = 45.67,
        interpretation = "Interpretation... ",
    )

    // A `STEPS` comparison with no icon, so in this preview both `showHighLow` and
    // `showInterpretation` would return `false`.
    val comparisonDetailsUI = ComparisonDetailsUI(
        selectedComparisonType = SkinReportData.Comparison.Type.STEPS,
        titleResId = R.string.skinreport_description_steps,
        subtitleResId = R.string.skinreport_subtitle_steps,
        subtitleValue = "1500"
    )

    // Period metadata for a yearly graph, with fixed UTC dates built explicitly so the preview
    // renders the same on every run.
    val periodSelectorUI = PeriodSelectorUI(
        metadata = SkinReportPeriodMetadata(
            historyGraphPeriod = HistoryGraphPeriod.YEAR,
            periodOffset = -1,
        ),
        accountRegistrationDate = OffsetDateTime.of(
            /* year = */ 2020,
            /* month = */ 1,
            /* dayOfMonth = */ 1,
            /* hour = */ 0,
            /* minute = */ 0,
            /* second = */ 0,
            /* nanoOfSecond = */ 0,
            /* offset = */ UTC,
        ),
        periodStart = OffsetDateTime.of(
            /* year = */ 2023,
            /* month = */ 1,
            /* dayOfMonth = */ 1,
            /* hour = */ 0,
            /* minute = */ 0,
            /* second = */ 0,
            /* nanoOfSecond = */ 0,
            /* offset = */ UTC,
        ),
        periodEnd = OffsetDateTime.of(
            /* year = */ 2023,
            /* month = */ 12,
            /* dayOfMonth = */ 31,
            /* hour = */ 0,
            /* minute = */ 0,
            /* second = */ 0,
            /* nanoOfSecond = */ 0,
            /* offset = */ UTC,
        )
    )

    // Every listed comparison type is passed in to fill the comparison chips.
    val comparisons = listOf(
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
        SkinReportData.Comparison.Type.STEPS,
    )

    // Wrapped in the app theme so that `MaterialTheme.sizing` and the colours resolve, with no-op
    // callbacks and no graph data.
    SkinlyTheme {
        SkinStatusScreen(
            section = Kind.AGING,
            skinStatusDetailsUI = skinStatusDetailsUI,
            comparisonDetailsUI = comparisonDetailsUI,
            isLoading = false,
            graphComponentData = null,
            periodSelectorUI = periodSelectorUI,
            onPreviousPeriodClicked = { },
            onNextPeriodClicked = { },
            onHistoryGraphPeriodChanged = { },
            comparisonTypes = comparisons,
            selectedComparison = null,
            onComparisonClick = { },
            onEditComparisons = { },
            onNavigateToProductSelection = { },
            onSkinParameterClick = { _, _ -> }
        )
    }
}
