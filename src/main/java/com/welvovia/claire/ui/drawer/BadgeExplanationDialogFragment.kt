/*
 * Shows a badge explanation hint box as a dialog placed near the bottom of the screen.
 * onCreateView inflates the layout and sets the dialog window's background, gravity and vertical
 * offset. onViewCreated then fills the title and body and wires the OK button. Pressing OK records
 * the choice in UserPreferences and dismisses the dialog.
 */
package com.welvovia.claire.ui.drawer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.HintBoxUpLeftBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BadgeExplanationDialogFragment : Hilt_BadgeExplanationDialogFragment() {
    /**
     * Hilt fills this in through the generated base class when the fragment attaches, before
     * either view callback runs.
     */
    @Inject lateinit var userPreferences: UserPreferences

    private val binding: HintBoxUpLeftBinding by viewBinding(HintBoxUpLeftBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hint_box_down_right, container, false)

        // Transparent background with horizontal insets around the hint box
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 58, 0, 36, 0)
        dialog?.window?.setBackgroundDrawable(insetDrawable)

        // The fragment must be showing as a dialog with a window, or the !! operators throw.
        dialog!!.window!!.apply {
            val params: WindowManager.LayoutParams = attributes
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

            // With BOTTOM gravity, y is measured upward from the bottom edge, in pixels.
            params.y = 230
            // The edited params take effect only once they are assigned back to the window's
            // attributes.
            attributes = params
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(view.paddingStart,
                        view.paddingTop,
                        view.paddingEnd,
                        requireActivity().getPixelValue(28f))

        binding.hintBoxContent.hintBoxTitle.text = getString(R.string.badge_explanation_title)
        binding.hintBoxContent.hintBoxBody.text = getString(R.string.badge_explanation_message)

        binding.hintBoxContent.hintOkButton.setOnClickListener {
            userPreferences.badgeExplanationDialogShown = true
            dismiss()
        }

        binding.hintBoxContent.hintOkButton.visibility = View.VISIBLE
    }
}
