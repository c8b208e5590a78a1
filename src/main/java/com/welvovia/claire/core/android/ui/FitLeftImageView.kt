package com.welvovia.claire.core.android.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its image to the view's height and aligns it to the left edge,
 * cutting off what does not fit on the right.
 */
class FitLeftImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        drawable?.let { image ->
            if (image.intrinsicHeight > 0) {
                val scale = (b - t).toFloat() / image.intrinsicHeight
                imageMatrix = Matrix().apply { setScale(scale, scale) }
            }
        }
        return changed
    }
}
