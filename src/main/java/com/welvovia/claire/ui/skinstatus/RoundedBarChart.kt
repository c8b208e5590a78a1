package com.welvovia.claire.ui.skinstatus

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer that draws each bar with rounded corners, half the bar width in radius.
 */
open class RoundedBarChart(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /** Colour of one bar; the data set's colour unless a subclass knows better. */
    protected open fun barColor(dataSet: BarDataSet, y: Float): Int = dataSet.color

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val halfWidth = mChart.barData.barWidth / 2f
        val bar = RectF()
        for (entry in dataSet.values) {
            bar.set(entry.x - halfWidth, entry.y * mAnimator.phaseY, entry.x + halfWidth, 0f)
            trans.rectValueToPixel(bar)
            if (bar.width() < 1f) bar.right = bar.left + 1f
            mRenderPaint.color = barColor(dataSet, entry.y)
            val radius = bar.width() / 2f
            c.drawRoundRect(bar, radius, radius, mRenderPaint)
        }
    }
}
