/*
 * Shows two reaction buttons: a click shows the progress bar and passes LIKE or DISLIKE to
 * onReactionClicked. The owner then sets hasGivenReaction, which hides the progress bar and
 * enables or disables both buttons.
 */
package com.welvovia.claire.ui.interstitials.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.welvovia.claire.data.interstitials.InterstitialReactionType
import com.welvovia.claire.databinding.ViewInterstitialReactionBinding

class InterstitialReactionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Every assignment, even of the current value, runs updateUI. The owner should assign it once
     * a send finishes so the progress bar is cleared.
     */
    var hasGivenReaction: Boolean = false
        set(value) {
            field = value
            updateUI()
        }

    var onReactionClicked: ((InterstitialReactionType) -> Unit)? = null

    private val binding = ViewInterstitialReactionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.radioThumbsUp.setOnClickListener {
            sendReaction(InterstitialReactionType.LIKE)
        }
        binding.radioThumbsDown.setOnClickListener {
            sendReaction(InterstitialReactionType.DISLIKE)
        }
    }

    private fun sendReaction(reactionType: InterstitialReactionType) {
        with(binding) {
            sendReactionProgressBar.isVisible = true
        }
        // With no callback set, the progress bar stays visible until hasGivenReaction is assigned.
        onReactionClicked?.invoke(reactionType)
    }

    private fun updateUI() {
        with(binding) {
            sendReactionProgressBar.isVisible = false
            // Clickability only changes here, so a button stays clickable while a send is in
            // progress.
            radioThumbsUp.isClickable = !hasGivenReaction
            radioThumbsDown.isClickable = !hasGivenReaction
        }
    }
}
