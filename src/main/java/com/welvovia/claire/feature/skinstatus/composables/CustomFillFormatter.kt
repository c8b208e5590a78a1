/*
 * Sets where the fill area ends for line charts that use this formatter.
 */
package com.welvovia.claire.feature.skinstatus.composables

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class CustomFillFormatter : IFillFormatter {
    override fun getFillLinePosition(
        dataSet: ILineDataSet,
        dataProvider: LineDataProvider
    ): Float {
        // The fill always runs from the line to y = 0, whatever the data or axis range.
        return 0f
    }
}
