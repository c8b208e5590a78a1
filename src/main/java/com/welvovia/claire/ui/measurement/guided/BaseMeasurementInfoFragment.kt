/*
 * Shared base for guided-measurement hint screens. It inflates one layout and, once the view
 * exists, fills the title, card title, optional card text and card image from resource ids that
 * subclasses supply. It then routes clicks on the card button to the subclass.
 */
package com.welvovia.claire.ui.measurement.guided

import android.os.Bundle
import android.view.View

import com.welvovia.claire.R
import com.welvovia.claire.core.android.ui.BaseFragment
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentGuidedMeasurementHintBinding

abstract class BaseMeasurementInfoFragment :
    BaseFragment(R.layout.fragment_guided_measurement_hint) {

    protected val binding by viewBinding(FragmentGuidedMeasurementHintBinding::bind)

    abstract val titleRef: Int
    abstract val cardViewTitleTextRef: Int
    abstract val cardViewImageRef: Int
    abstract fun getCardViewMessageRef(): Int?
    abstract fun onCardViewButtonClick(view: View)
    abstract val guidedMeasurementStep: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text = getString(titleRef)
        binding.cardViewTitle.text = getString(cardViewTitleTextRef)
        // getCardViewMessageRef is called twice here, so a subclass should return the same value
        // on both calls. A null result hides the card text with GONE, so it takes no space in the
        // layout.
        if (getCardViewMessageRef() != null) {
            binding.cardViewText.visibility = View.VISIBLE
            binding.cardViewText.text = getString(getCardViewMessageRef() as Int)
        } else {
            binding.cardViewText.visibility = View.GONE
        }
        binding.cardViewImage.setImageResource(cardViewImageRef)

        binding.cardViewButton.setOnClickListener { onCardViewButtonClick(it) }
    }
}
