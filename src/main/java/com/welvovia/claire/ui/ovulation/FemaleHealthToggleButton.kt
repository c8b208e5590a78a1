/*
 * Shows one FemaleHealthComplaint as a toggle button with an icon and a label, using the flow
 * intensity layout binding. initialize must run first: it stores the complaint, wires the click
 * callback and the label, then resets isActive, whose setter changes the label font and the icon.
 * A click only reports the complaint, so the caller decides when to set isActive.
 */
package com.welvovia.claire.ui.ovulation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.welvovia.claire.R
import com.welvovia.claire.data.ovulation.FemaleHealthComplaint
import com.welvovia.claire.databinding.ViewFlowIntensityBinding

class FemaleHealthToggleButton(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewFlowIntensityBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until initialize runs; while it is null, setImage leaves the icon unchanged.
     */
    private var toggleButtonData: FemaleHealthComplaint? = null

    var isActive = false
        set(value) {
            field = value
            val textTypefaceId =
                if (value) R.font.avenir_next_demibold else R.font.avenir_next_regular
            binding.flowIntensityStateTextView.typeface = ResourcesCompat.getFont(context, textTypefaceId)
            setImage(value)
        }

    fun initialize(
        toggleButtonData: FemaleHealthComplaint,
        onToggleButtonClicked: (FemaleHealthComplaint) -> Unit,
    ) {
        this.toggleButtonData = toggleButtonData

        binding.intensityButton.setOnClickListener { onToggleButtonClicked(toggleButtonData) }
        binding.flowIntensityStateTextView.text = resources.getString(toggleButtonData.textResId)

        // Goes through the setter so the regular font and inactive icon appear, even if the view
        // was active before.
        isActive = false
    }

    private fun setImage(isActive: Boolean) {
        toggleButtonData?.let {
            binding.intensityButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isActive) {
                        it.imageActiveResId
                    } else {
                        it.imageInactiveResId
                    }
                )
            )
        }
    }
}
