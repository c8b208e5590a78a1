/*
 * Shows the introduction screen of the guided measurement: a toolbar with only a dismiss button, a
 * hint box whose OK button moves on, and one row per planned step. Steps and the selfie flag come
 * from the MeasuringViewModel scoped to the activity, so earlier screens fill them in. Each
 * emitted step list becomes MeasurementStepView rows appended to stepsContainer. OK goes to the
 * selfie info screen when requiresSelfie is set, otherwise to the measuring info screen.
 */
package com.welvovia.claire.ui.measurement.guided

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.FragmentGuidedMeasurementIntroBinding
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.StepDefinitionUI
import com.welvovia.claire.ui.measurement.StudyStepDefinitions
import com.welvovia.claire.utilities.extensions.unknownResourceText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GuidedMeasurementIntroFragment :
    Hilt_GuidedMeasurementIntroFragment(R.layout.fragment_guided_measurement_intro) {

    /**
     * Read for each Area step, so the study flag picks which StudyStepDefinitions entry supplies
     * that step's title.
     */
    @Inject lateinit var userPreferences: UserPreferences

    /**
     * Scoped to the host activity, so this fragment sees the same step list and selfie flag as the
     * other measurement screens.
     */
    private val sharedViewModel: MeasuringViewModel by activityViewModels()

    private val binding by viewBinding(FragmentGuidedMeasurementIntroBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarMeasurementSteps.fragmentToolbarTitle.text =
            getString(R.string.measurement_title)
        binding.toolbarMeasurementSteps.fragmentToolbarBackButton.isVisible = false

        // Dismiss goes through the back dispatcher, so any back callback registered in the
        // activity decides how the flow is left.
        binding.toolbarMeasurementSteps.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and the new
        // observer receives the current list at once.
        bindObservables()

        binding.stepsHintBox.hintBoxLayout.hintBoxTitle.text =
            getString(R.string.measurement_guided_intro_hint_title)
        binding.stepsHintBox.hintBoxLayout.hintBoxBody.text =
            getString(R.string.measurement_guided_intro_hint_text)

        binding.stepsHintBox.hintBoxLayout.hintOkButton.isVisible = true
        binding.stepsHintBox.hintBoxLayout.hintOkButton.setOnClickListener {
            // The flag is read when OK is tapped, not during setup, so its value at that moment
            // picks the route.
            val directions: NavDirections = if (sharedViewModel.requiresSelfie) {
                GuidedMeasurementIntroFragmentDirections
                    .actionGuidedMeasurementIntroFragmentToSelfieInfoFragment()
            } else {
                GuidedMeasurementIntroFragmentDirections
                    .actionGuidedMeasurementIntroFragmentToMeasuringInfoFragment()
            }
            findNavController().navigateSafely(directions)
        }
    }

    private fun bindObservables() {
        sharedViewModel.measurementSteps.observe(
            viewLifecycleOwner,
            measurementStepsObserver)
    }

    /**
     * A null list is ignored, and no rows are built when the view is already gone; otherwise each
     * step becomes one row, added in list order.
     */
    private val measurementStepsObserver = Observer<List<StepDefinitionUI>?> { stepDefinitions ->
        stepDefinitions?.let {
            view?.context?.let { ctx ->
                it.forEach {
                    val step = MeasurementStepView(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    // First is the icon drawable and second is the text resource; a null second
                    // leaves the row's text unchanged.
                    val pair: Pair<Int, Int?> = when (it) {
                        is StepDefinitionUI.Area -> {
                            val stepData = StudyStepDefinitions.getDefinitionFor(
                                it.areaId,
                                userPreferences.isParticipatingInStudy
                            )

                            Pair(R.drawable.claire_icon, stepData.titleResourceId)
                        }
                        StepDefinitionUI.Selfie -> {
                            Pair(R.drawable.smartphone_lens_icon, R.string.measurement_selfie)
                        }
                    }

                    step.setIconResource(pair.first)

                    // getString throws for an id not found in resources; the row then shows
                    // unknownResourceText instead of crashing.
                    try {
                        pair.second?.let { id -> step.suffixText = ctx.getString(id) }
                    } catch (e: Exception) {
                        step.suffixText = unknownResourceText
                    }

                    binding.stepsContainer.addView(step)
                }
            }
        }
    }
}
