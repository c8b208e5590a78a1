/*
 * Draws an arc of 20 image segments around a centre view, highlighting the segment for value, its
 * two neighbours, an outlined comparison segment and an optional trend arrow. Segments are created
 * and circle-constrained once in init. After that, each setter pushes its change into the views:
 * value, comparisonValue and both colours re-run updateUI, and value and trend re-run
 * updateTrendImage.
 */
package com.welvovia.claire.ui.skinstatus

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.welvovia.claire.R
import com.welvovia.claire.data.skinstatus.models.Trend
import com.welvovia.claire.databinding.ViewSpeedometerBinding
import kotlin.math.ceil
import kotlin.math.roundToInt

class SpeedometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding = ViewSpeedometerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These are built before selectedColor and deviationColor are initialised, which works only
     * because a new segment starts in DEFAULT state and reads just the default colour.
     */
    private val segments = Array(SEGMENTS) { SpeedometerSegmentView(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        rotation = getAngle(it)
    } }

    /**
     * True only for values from 1 to 100, so 0.5 shows no trend arrow even though it still selects
     * segment 0.
     */
    private val hasVisibleSelectedValue
        get() = value?.let{ value -> value in 1f..100f} ?: false

    var value: Float? = null
        set(value) {
            field = value
            updateUI()
            updateTrendImage()
        }

    var comparisonValue: Float? = null
        set(value) {
            field = value
            updateUI()
        }

    var selectedColor = ContextCompat.getColor(context, R.color.speedometer_vitality_selected_value)
        set(value) {
            field = value
            updateUI()
        }

    var deviationColor = ContextCompat.getColor(context, R.color.speedometer_vitality_deviation_value)
        set(value) {
            field = value
            updateUI()
        }

    var trend: Trend? = null
        set(value) {
            field = value
            updateTrendImage()
        }

    var showLabels = true
        set(value) {
            field = value
            binding.minValueLabel.visibility = if(showLabels) VISIBLE else GONE
            binding.maxValueLabel.visibility = if(showLabels) VISIBLE else GONE
        }

    var label: String
        get() = binding.labelTextView.text.toString()
        set(value) {
            binding.labelTextView.text = value
        }

    init {
        val radiusSize = resources.getDimensionPixelSize(R.dimen.speedometer_radius)
        segments.forEach {
            v -> binding.constraintLayout.addView(v)
        }

        ConstraintSet().run {
            clone(binding.constraintLayout)
            segments.forEachIndexed {
                    // Each segment is placed at the same radius from circleCenter, at the angle
                    // already used for its rotation.
                    i, segment -> constrainCircle(segment.id, binding.circleCenter.id, radiusSize, getAngle(i))
            }
            applyTo(binding.constraintLayout)
        }
    }

    private fun updateUI() {
        // For example, value 37 gives ceil(7.4) - 1 = 7, so segment 7 is selected and segments 6
        // and 8 become deviations.
        val selectedValueIndex = value?.let { getSelectedSegmentIndex(it) }
        val comparisonValueIndex = comparisonValue?.let { getSelectedSegmentIndex(it) }

        // Neighbours outside 0..19, such as -1 for value 3, match no index. A null value makes
        // both null, so nothing matches.
        val deviationValueIndices = Pair(selectedValueIndex?.minus(1), selectedValueIndex?.plus(1))

        segments.forEachIndexed { index, segment ->
            when (index) {
                selectedValueIndex -> segment.state = SegmentState.SELECTED_VALUE
                deviationValueIndices.first, deviationValueIndices.second -> segment.state = SegmentState.DEVIATION_VALUE
                else -> {
                    segment.state = SegmentState.DEFAULT
                }
            }

            // The outline is set apart from the state, so the comparison segment can also be
            // selected or a deviation.
            segment.outlined = index == comparisonValueIndex
        }
    }

    private fun updateTrendImage() {
        val hasTrend = trend == Trend.POSITIVE || trend == Trend.NEGATIVE

        // Any other trend, including null, hides the arrow.
        if(value != null && hasVisibleSelectedValue && hasTrend) {
            val index = getSelectedSegmentIndex(value!!)
            val trendRadiusSize = resources.getDimensionPixelSize(R.dimen.speedometer_trend_radius)

            binding.trendImage.visibility = VISIBLE

            var rotation = getAngle(index)
            // Only the arrow's direction flips; its position stays on the same spoke.
            if(trend == Trend.NEGATIVE) rotation += 180

            binding.trendImage.rotation = rotation

            ConstraintSet().run {
                clone(binding.constraintLayout)
                constrainCircle(binding.trendImage.id, binding.circleCenter.id, trendRadiusSize, getAngle(index))
                applyTo(binding.constraintLayout)
            }
        } else {
            binding.trendImage.visibility = GONE
        }
    }

    // Segments are laid out clockwise, starting at START degrees.
    private fun getAngle(index: Int): Float {
        // Index 0 is 274 degrees and index 19 is about 446, so the 20 segments span roughly 172
        // degrees.
        return (START + (index * SEGMENT_ANGLE_DEGREES))
    }

    enum class SegmentState {
        DEFAULT,
        SELECTED_VALUE,
        DEVIATION_VALUE
    }

    inner class SpeedometerSegmentView(context: Context) : AppCompatImageView(context) {
        var state = SegmentState.DEFAULT
            set(value) {
                field = value
                updateUI()
            }
        var outlined: Boolean = false
            set(value) {
                field = value
                updateUI()
            }

        init {
            setImageResource(R.drawable.ic_speedometer_segment)
            updateUI()
        }

        private fun updateUI() {
            val color = when(state) {
                SegmentState.DEFAULT -> ContextCompat.getColor(context, R.color.speedometer_segment_default)
                SegmentState.SELECTED_VALUE -> selectedColor
                SegmentState.DEVIATION_VALUE -> deviationColor
            }

            // The segment drawable must inflate as a GradientDrawable, or this cast throws a
            // ClassCastException.
            val background = drawable as GradientDrawable
            background.setColor(color)

            foreground = if(outlined) ContextCompat.getDrawable(context, R.drawable.ic_speedometer_segment_outline) else null
        }
    }

    companion object {
        const val SEGMENTS = 20
        private const val START = 274
        private const val SEGMENT_ANGLE_DEGREES = 9.052631f
        private const val STEP_SIZE = 5

        /**
         * Each segment covers STEP_SIZE units: 0.01..5 maps to 0 and 95.01..100 maps to 19. A
         * value of 0 gives -1.
         */
        fun getSelectedSegmentIndex(value: Float) = ceil(value / STEP_SIZE).roundToInt() - 1
        /**
         * This returns the segment's midpoint, with negative indices clamped to 0: 37 gives 8*5 -
         * 2.5 = 37.5, and 0 gives 2.5.
         */
        fun getSegmentValue(value: Float) = ((getSelectedSegmentIndex(value).coerceAtLeast(0) + 1) * STEP_SIZE) - (STEP_SIZE / 2f)
    }
}
