/*
 * Every item gets a bottom strip of indicatorHeight through getItemOffsets, and onDrawOver paints
 * the dots into that strip above the items. The three public vars are read only when the
 * RecyclerView draws, so new values appear on its next redraw.
 */
package com.welvovia.claire.core.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of dots under a horizontal RecyclerView, one for each item in [activeRange] (all
 * items while it is null), the dot of [activePosition] in [selectedPageColor].
 */
class CirclePagerIndicatorDecoration(
    context: Context,
    private val selectedPageColor: Int,
    private val unselectedPageColor: Int
) : RecyclerView.ItemDecoration() {

    var activePosition: Int = 0
    /**
     * When it is not null, this position wins over activePosition.
     */
    var forcedActivePosition: Int? = null
    var activeRange: IntRange? = null

    private val density = context.resources.displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val radius = 3 * density
    private val spacing = 12 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // With no items or a single item, no dots are drawn.
        if (itemCount <= 1) return
        val range = activeRange ?: 0 until itemCount
        val dots = range.count()
        if (dots == 0) return
        val totalWidth = (dots - 1) * spacing
        // Centres the row. At density 2, five dots are 24px apart, so totalWidth is 96 and, in a
        // 400px wide list, the dots run from x=152 to x=248.
        var x = (parent.width - totalWidth) / 2f
        val y = parent.height - indicatorHeight / 2f
        val selected = forcedActivePosition ?: activePosition
        for (position in range) {
            // If the selected position lies outside the range, every dot is drawn unselected.
            paint.color = if (position == selected) selectedPageColor else unselectedPageColor
            c.drawCircle(x, y, radius, paint)
            x += spacing
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }
}
