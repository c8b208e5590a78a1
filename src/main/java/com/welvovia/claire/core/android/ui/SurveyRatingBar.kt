/*
 * Shows five star images that act as a tappable 1-to-5 rating. Each star's click sets rating. The
 * rating setter notifies onRatingChanged when the value differs, then redraws every star through
 * updateViewUI, so set and tapped changes take the same path.
 */
package com.welvovia.claire.core.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.android.databinding.ViewRatingbarBinding

/**
 * Simple five-star rating widget.
 */
class SurveyRatingBar(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the star views directly to this layout.
     */
    private val binding: ViewRatingbarBinding =
        ViewRatingbarBinding.inflate(LayoutInflater.from(context), this)
    var rating: Int = 0
        set(value) {
            // The listener runs before the new value is stored, so reading rating inside it still
            // gives the previous value.
            if (field != value) {
                onRatingChanged?.invoke(value)
            }
            field = value
            // Redraws even when the value is unchanged.
            updateViewUI()
        }

    init {
        binding.rating1.setOnClickListener {
            rating = 1
        }
        binding.rating2.setOnClickListener {
            rating = 2
        }
        binding.rating3.setOnClickListener {
            rating = 3
        }
        binding.rating4.setOnClickListener {
            rating = 4
        }
        binding.rating5.setOnClickListener {
            rating = 5
        }
    }
    var onRatingChanged: ((Int) -> Unit)? = null

    /**
     * Star n is lit when rating >= n. For example, rating 3 lights stars 1 to 3 and dims 4 and 5;
     * 0 or less dims all, and above 5 lights all.
     */
    private fun updateViewUI() {
        binding.rating1.setImageResource(
            if (rating >= 1) R.drawable.star_rating_on else R.drawable.star_rating_off
        )
        binding.rating2.setImageResource(
            if (rating >= 2) R.drawable.star_rating_on else R.drawable.star_rating_off
        )
        binding.rating3.setImageResource(
            if (rating >= 3) R.drawable.star_rating_on else R.drawable.star_rating_off
        )
        binding.rating4.setImageResource(
            if (rating >= 4) R.drawable.star_rating_on else R.drawable.star_rating_off
        )
        binding.rating5.setImageResource(
            if (rating >= 5) R.drawable.star_rating_on else R.drawable.star_rating_off
        )
    }
}
