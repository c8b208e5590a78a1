/*
 * The sections of the Compose skin status list: the speedometer with the section value and the
 * selected comparison's value, the interpretation (or, for a product comparison, the product
 * choice), and the graph stack the graph item shows under its loading overlay and above its
 * period controls.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.SpeedometerComposable
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.composables.BarChartComponent
import com.welvovia.claire.feature.skinstatus.composables.BottomGraphComparisonView
import com.welvovia.claire.feature.skinstatus.composables.GraphComponent
import com.welvovia.claire.feature.skinstatus.composables.ProductButton
import com.welvovia.claire.feature.skinstatus.composables.YAxisLabels
import com.welvovia.claire.feature.skinstatus.extensions.deviationColor
import com.welvovia.claire.feature.skinstatus.extensions.selectedColor
import com.welvovia.claire.feature.skinstatus.extensions.textResId
import com.welvovia.claire.feature.skinstatus.models.ComparisonDetailsUI
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.SkinStatusDetailsUI

/**
 * Centers the speedometer across the full width; title and both colors come from
 * skinStatusDetailsUI.kind, not from a section argument.
 */
@Composable
internal fun SpeedometerSection(
    size: Int,
    skinStatusDetailsUI: SkinStatusDetailsUI,
    comparisonDetailsUI: ComparisonDetailsUI
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The square side is twice size in dp, e.g. size 120 gives 240.dp; segments stays fixed at
        // 20, while value and indicatorValue mark the user's and the comparison's values.
        SpeedometerComposable(
            modifier = Modifier.size(size.dp * 2),
            segments = 20,
            value = skinStatusDetailsUI.userValue,
            indicatorValue = comparisonDetailsUI.comparisonValue,
            title = stringResource(id = skinStatusDetailsUI.kind.textResId),
            activeColor = skinStatusDetailsUI.kind.selectedColor,
            nearColor = skinStatusDetailsUI.kind.deviationColor,
            indicator = skinStatusDetailsUI.trendIndicator
        )
    }
}

/**
 * section is used only to tell onNavigateToProductSelection which Kind the product button was
 * pressed for.
 */
@Composable
internal fun InterpretationSection(
    skinStatusDetailsUI: SkinStatusDetailsUI,
    comparisonDetailsUI: ComparisonDetailsUI,
    onNavigateToProductSelection: (Kind) -> Unit,
    section: Kind
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null titleResId or subtitleResId leaves that line out entirely.
        comparisonDetailsUI.titleResId?.let { DefaultSemiBoldText(text = stringResource(id = it)) }
        // listOfNotNull drops a null subtitleValue, so no trailing space is joined: a resource
        // reading "Average" with value 42 shows "Average 42", and with null just "Average".
        comparisonDetailsUI.subtitleResId?.let { resId ->
            DefaultRegularText(text = listOfNotNull(stringResource(id = resId), comparisonDetailsUI.subtitleValue).joinToString(" "))
        }
        // Only the PRODUCT comparison replaces the interpretation text with the product button;
        // every other type, and a null type, shows the interpretation.
        if (comparisonDetailsUI.selectedComparisonType == SkinReportData.Comparison.Type.PRODUCT) {
            ProductButton(
                productName = comparisonDetailsUI.selectedProductName,
                onClick = { onNavigateToProductSelection(section) }
            )
        } else {
            DefaultRegularText(text = skinStatusDetailsUI.interpretation)
        }
    }
}

/**
 * Both arguments may be null; null data goes unchanged to the graph, the bar chart and the axis
 * labels.
 */
@Composable
internal fun SkinStatusProgressContent(
    section: Kind,
    graphComponentData: GraphComponentData?,
    comparisonDetailsUI: ComparisonDetailsUI?
) {
    // Children draw in order inside a box with the history_graph_height dimension, so the bar
    // chart paints over the graph and the axis labels over both.
    Box(modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.history_graph_height))) {
        GraphComponent(modifier = Modifier.fillMaxSize(), kind = section, data = graphComponentData)
        BarChartComponent(modifier = Modifier.fillMaxSize(), data = graphComponentData)
        // The != false check hides the labels only when isYAxisRelevant is exactly false; a null
        // comparisonDetailsUI or a null type still shows them.
        if (comparisonDetailsUI?.selectedComparisonType?.isYAxisRelevant != false) {
            // With null data both bounds are null and showSteps is false, because null == true is
            // false.
            YAxisLabels(
                modifier = Modifier.fillMaxSize(),
                lowerValue = graphComponentData?.axisMinimum,
                upperValue = graphComponentData?.axisMaximum,
                showSteps = graphComponentData?.showIntermediateValues == true
            )
        }
    }
}

@Composable
internal fun SkinStatusVisibilityContent(graphComponentData: GraphComponentData?) {
    // A fixed 24.dp strip across the full width; data may be null.
    BottomGraphComparisonView(modifier = Modifier.fillMaxWidth().height(24.dp), data = graphComponentData)
}
