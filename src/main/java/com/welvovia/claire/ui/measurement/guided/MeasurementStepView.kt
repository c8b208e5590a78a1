/*
 * Draws one guided-measurement step as a LinearLayout row holding an icon and a text, inflated
 * from its binding layout and added as its child. Icon and text can come from XML attributes at
 * construction, or later from setIconResource and suffixText. Each property setter stores the
 * value and pushes it straight into the bound view, and active switches the text between demibold
 * and regular fonts.
 */
package com.welvovia.claire.ui.measurement.guided

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.welvovia.claire.R
import com.welvovia.claire.databinding.ViewMeasurementGuideStepBinding

class MeasurementStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Inflated without a parent, so the root is attached by addView in init rather than by the
     * inflater.
     */
    private val binding: ViewMeasurementGuideStepBinding =
        ViewMeasurementGuideStepBinding.inflate(LayoutInflater.from(context))

    private var iconSrc: Drawable? = null
        set(value) {
            field = value
            binding.stepImageView.setImageDrawable(value)
        }

    var suffixText: String? = ""
        set(value) {
            field = value
            binding.suffixTextView.text = value
        }

    var active: Boolean = false
        set(value) {
            field = value

            // Both fonts are resolved on every set; false selects the regular font.
            val boldFont = ResourcesCompat.getFont(context, R.font.avenirnext_demibold)
            val normalFont = ResourcesCompat.getFont(context, R.font.avenir_next_regular)

            binding.suffixTextView.typeface = if (value) boldFont else normalFont
        }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Attributes are read only when the view is inflated from XML, and the TypedArray must be
        // recycled after reading.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.MeasurementStepView)
            // Indices follow the attribute order of the MeasurementStepView styleable
            iconSrc = attributes.getDrawable(0)
            suffixText = attributes.getString(1)
            attributes.recycle()
        }

        addView(binding.root)
    }

    /**
     * Resolving through AppCompatResources lets vector drawables load on older API levels too.
     */
    fun setIconResource(@DrawableRes iconResId: Int) {
        this.iconSrc = AppCompatResources.getDrawable(context, iconResId)
    }

    fun setTextColor(textColor: Int) {
        binding.suffixTextView.setTextColor(textColor)
    }
}
