/*
 * Builds a span that draws text in the app's demibold font without underline, choosing an
 * implementation by platform version.
 */
package com.welvovia.claire.core.android.utilities

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.welvovia.claire.core.android.R

object LinkTypeFaceSpan {
    fun get(context: Context): MetricAffectingSpan {
        // Throws if the font resource cannot be loaded.
        val font = ResourcesCompat.getFont(context, R.font.avenirnext_demibold)!!
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // TypefaceSpan accepts a Typeface from Android 9 on
            object : TypefaceSpan(font) {
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    // Turns underline off, so text styled by this span is drawn without it.
                    tp.isUnderlineText = false
                }
            }
        } else {
            // Older versions apply the typeface manually
            object : MetricAffectingSpan() {
                /**
                 * Measuring with the same typeface used for drawing keeps layout widths consistent
                 * with the rendered text.
                 */
                override fun updateMeasureState(tp: TextPaint) = applyCustomTypeFace(tp)
                override fun updateDrawState(tp: TextPaint?) {
                    applyCustomTypeFace(tp)
                    // A null paint is skipped for both the typeface and the underline.
                    tp?.isUnderlineText = false
                }

                private fun applyCustomTypeFace(tp: TextPaint?) {
                    tp?.typeface = font
                }
            }
        }
    }
}
