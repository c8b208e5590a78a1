/*
 * Draws one day cell of a measurement indicator: a short weekday label, a state icon and a marker
 * for the current measuring day. Setting date or state calls updateView straight away, so the cell
 * redraws after either assignment, in any order. updateView compares date with DateHelper's start
 * of measuring day. From that it decides whether the day is active or in the future, then maps
 * state and the active flag to a theme attribute that resolves to a drawable.
 */
package com.welvovia.claire.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.getCustomShortDayOfWeek
import com.welvovia.claire.databinding.ViewMeasurementsDayIndicatorBinding
import java.time.OffsetDateTime

class MeasurementsDayIndicatorView constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs) {
    /**
     * Passing this view as parent attaches the inflated children directly under this
     * ConstraintLayout.
     */
    private val binding =
        ViewMeasurementsDayIndicatorBinding.inflate(LayoutInflater.from(context), this)

    var date: OffsetDateTime? = null
        set(value) {
            field = value
            updateView()
        }

    var state: State = State.EMPTY
        set(value) {
            field = value
            updateView()
        }

    /**
     * Matches on dayOfYear alone, ignoring year and time of day.
     */
    private fun isActive(): Boolean =
        date?.dayOfYear == DateHelper.getStartOfMeasuringDay().dayOfYear

    private fun updateView() {
        // A local copy lets the null checks below smart-cast date, which a mutable property does
        // not allow.
        val date = date
        val active = isActive()
        val state = state

        // A null date or EMPTY state shows the label at half opacity and COMPLETE hides it.
        // MORNING_ONLY and EVENING_ONLY show it fully.
        binding.indicatorTextView.alpha = when {
            date == null -> 0.5f
            state == State.EMPTY -> 0.5f
            state == State.COMPLETE -> 0f
            else -> 1f
        }

        binding.indicatorTextView.text = date?.getCustomShortDayOfWeek().orEmpty()

        // A missing date or a future day gets no icon. INVISIBLE keeps the icon's space, so the
        // cells stay aligned.
        if (date == null || date.isAfter(DateHelper.getStartOfMeasuringDay())) {
            binding.dayIndicatorImageView.visibility = View.INVISIBLE
        } else {
            // This order fixes each attribute's index in the typed array, and indexOf on this same
            // array finds that slot.
            val styledAttributes = intArrayOf(
                R.attr.measure_none,
                R.attr.measure_none_active,
                R.attr.measure_morning_active,
                R.attr.measure_morning_fixed,
                R.attr.measure_evening_active,
                R.attr.measure_evening_fixed,
                R.attr.measure_complete_checked,
                R.attr.measure_complete_checked_active,
            )
            val typedArray = context.theme.obtainStyledAttributes(styledAttributes)
            // Example: MORNING_ONLY on a past day (active false) picks measure_morning_fixed,
            // while the same state on the measuring day picks measure_morning_active.
            val attrId = when {
                state == State.EMPTY && !active -> R.attr.measure_none
                state == State.EMPTY && active -> R.attr.measure_none_active
                state == State.MORNING_ONLY && active -> R.attr.measure_morning_active
                state == State.MORNING_ONLY && !active -> R.attr.measure_morning_fixed
                state == State.EVENING_ONLY && active -> R.attr.measure_evening_active
                state == State.EVENING_ONLY && !active -> R.attr.measure_evening_fixed
                state == State.COMPLETE && active -> R.attr.measure_complete_checked_active
                state == State.COMPLETE && !active -> R.attr.measure_complete_checked
                else -> R.attr.measure_none
            }

            binding.dayIndicatorImageView.visibility = View.VISIBLE
            binding.activeImageView.visibility = if (active) View.VISIBLE else View.INVISIBLE

            // The resource is read before recycle, because the array can't be read after it. 0 is
            // returned when the theme leaves the attribute unset.
            val resId = typedArray.getResourceId(styledAttributes.indexOf(attrId), 0)
            typedArray.recycle()
            binding.dayIndicatorImageView.setImageResource(resId)
        }
    }

    /**
     * Records which of the day's measurements are done and drives both the label opacity and the
     * icon choice.
     */
    enum class State {
        EMPTY,
        MORNING_ONLY,
        EVENING_ONLY,
        COMPLETE
    }
}
