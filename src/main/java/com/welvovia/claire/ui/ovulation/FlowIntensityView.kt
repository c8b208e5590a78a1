/*
 * Shows one FlowIntensity as a selectable icon with a label, using the flow intensity layout
 * binding. initialize stores the intensity, picks the label with a when over every intensity and
 * wires the click listener. The isActive setter then changes the label font and, through setImage,
 * picks the active or inactive icon. A click only reports the intensity to the callback, so the
 * caller decides which view is active.
 */
package com.welvovia.claire.ui.ovulation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.welvovia.claire.R
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.databinding.ViewFlowIntensityBinding

class FlowIntensityView(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Assigned once in the init block, before initialize or the isActive setter can read it.
     */
    private val binding: ViewFlowIntensityBinding

    // The menstrual flow intensity level with which this view instance is associated.
    private var intensity: FlowIntensity? = null

    /** Set whether this flow intensity is currently selected to describe the user's current
     * menstrual flow.
     */
    var isActive = false
        set(value) {
            field = value
            val typefaceResId = if (value) R.font.avenir_next_demibold else R.font.avenir_next_regular
            binding.flowIntensityStateTextView.typeface = ResourcesCompat.getFont(context, typefaceResId)
            setImage(value)
        }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewFlowIntensityBinding.inflate(inflater, this)
    }

    /**
     * Initialize this view with a specific [FlowIntensity] value to represent.
     */
    fun initialize(value: FlowIntensity, onFlowIntensityClicked: (FlowIntensity) -> Unit) {

        this.intensity = value

        // The listener captures value instead of reading intensity, so it reports the intensity
        // passed to this call.
        binding.intensityButton.setOnClickListener { onFlowIntensityClicked(value) }

        binding.flowIntensityStateTextView.text = resources.getString(
            when (value) {
                FlowIntensity.NO_BLEEDING -> R.string.flow_intensity_none
                FlowIntensity.LIGHT -> R.string.flow_intensity_light
                FlowIntensity.MEDIUM -> R.string.flow_intensity_medium
                FlowIntensity.HEAVY -> R.string.flow_intensity_heavy
                FlowIntensity.SPOTTING -> R.string.flow_intensity_spotting
                FlowIntensity.PREGNANT -> R.string.flow_intensity_pregnant
            }
        )

        // Goes through the setter so a newly initialized view shows the regular font and inactive
        // icon, also when it is reused after being active.
        isActive = false
    }

    private fun setImage(isActive: Boolean) {
        // intensity is nullable, so this when needs an else branch. Before initialize runs it
        // falls back to the inactive no-bleeding icon: setting isActive = true on an uninitialized
        // view still shows female_health_none_inactive.
        @DrawableRes val imageResId = when (intensity) {
            FlowIntensity.NO_BLEEDING ->
                if (isActive) R.drawable.female_health_none_active else R.drawable.female_health_none_inactive

            FlowIntensity.LIGHT ->
                if (isActive) R.drawable.female_health_light_active else R.drawable.female_health_light_inactive

            FlowIntensity.MEDIUM ->
                if (isActive) R.drawable.female_health_medium_active else R.drawable.female_health_medium_inactive

            FlowIntensity.HEAVY ->
                if (isActive) R.drawable.female_health_heavy_active else R.drawable.female_health_heavy_inactive

            FlowIntensity.SPOTTING ->
                if (isActive) R.drawable.female_health_spotting_active else R.drawable.female_health_spotting_inactive

            FlowIntensity.PREGNANT ->
                if (isActive) R.drawable.female_health_pregnant_active else R.drawable.female_health_pregnant_inactive

            else -> R.drawable.female_health_none_inactive
        }
        binding.intensityButton.setImageDrawable(ContextCompat.getDrawable(context, imageResId))
    }
}
