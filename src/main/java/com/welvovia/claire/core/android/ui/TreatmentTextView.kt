/*
 * Text view that adds a custom drawable state while treatmentPhase is true, so state-list
 * drawables and colors can style the treatment phase differently.
 */
package com.welvovia.claire.core.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welvovia.claire.core.android.R

class TreatmentTextView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var treatmentPhase: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Only an actual change triggers this, which makes Android call
                // onCreateDrawableState again.
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so mergeDrawableStates has room for the custom state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (treatmentPhase) View.mergeDrawableStates(
            drawableState,
            intArrayOf(R.attr.state_treatment_phase)
        )
        return drawableState
    }

}
