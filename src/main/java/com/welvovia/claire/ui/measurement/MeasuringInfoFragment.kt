/*
 * Shows the hint screen for one step of a guided measurement and leaves for the measuring screen
 * when the step begins. An activity-scoped MeasuringViewModel supplies the current step, the
 * progress and the measuring state, all observed with the view's lifecycle. The step and the
 * user's study participation pick a StudyStepDefinitions entry that fills the title, card text and
 * image. Navigation starts either when the state turns MEASURING or when the card button is
 * tapped.
 */
package com.welvovia.claire.ui.measurement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.FragmentGuidedMeasurementHintBinding
import com.welvovia.claire.feature.measurement.MeasuringState
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.utilities.extensions.unknownResourceText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MeasuringInfoFragment : Hilt_MeasuringInfoFragment(R.layout.fragment_guided_measurement_hint) {

    /**
     * Scoped to the activity, so every fragment of that activity shares this state.
     */
    private val sharedViewModel: MeasuringViewModel by activityViewModels()

    private val binding by viewBinding(FragmentGuidedMeasurementHintBinding::bind)

    /**
     * Hilt injects it when the fragment attaches, so it is set before onViewCreated reads it.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * LiveData replays the current value to a new observer, so a state that is already MEASURING
     * navigates as soon as the view observes it.
     */
    private val measuringStateObserver = Observer<MeasuringState> {
        if (it == MeasuringState.MEASURING) {
            findNavController().navigateSafely(
                MeasuringInfoFragmentDirections.actionMeasuringInfoFragmentToMeasuringFragment()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarMeasurementInfo.fragmentToolbarBackButton.visibility = View.GONE
        // The dismiss button goes through the activity's back dispatcher, so any registered back
        // callbacks handle it.
        binding.toolbarMeasurementInfo.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        sharedViewModel.currentStepInfo.observe(viewLifecycleOwner) { stepInfo ->
            stepInfo?.let {
                try {
                    val definition = StudyStepDefinitions.definition(
                        it,
                        userPreferences.isParticipatingInStudy
                    )
                    // A null definition leaves the views as they are.
                    definition?.let { def ->
                        // Set info content (title card, description, images)
                        binding.titleTextView.text = def.titleResourceId?.let { resId -> resources.getString(resId) } ?: ""
                        binding.cardViewTitle.text = def.infoTitleResourceId?.let { resId -> resources.getString(resId) } ?: ""
                        binding.cardViewText.text = def.infoTextResourceId?.let { resId -> resources.getString(resId) } ?: ""
                        // A missing image id keeps whatever image the view already shows.
                        def.infoImageResourceId?.let { resId ->
                            binding.cardViewImage.setImageResource(resId)
                        }
                    }
                } catch (_: Exception) {
                    // Any failure in the lookup or the resource loading shows placeholder text and
                    // a fallback image on all four views.
                    binding.titleTextView.text = unknownResourceText
                    binding.cardViewTitle.text = unknownResourceText
                    binding.cardViewText.text = unknownResourceText
                    binding.cardViewImage.setImageResource(R.drawable.ic_11)
                }
            }
        }

        // Progress with currentStep 2 and totalSteps 5 reads "2/5"; null progress reads "1/1".
        sharedViewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.toolbarMeasurementInfo.fragmentToolbarTitle.text = String.format("%d/%d", progress?.currentStep ?: 1, progress?.totalSteps ?: 1)
        }

        sharedViewModel.measuringState.observe(viewLifecycleOwner, measuringStateObserver)

        binding.cardViewButton.setOnClickListener {
            // Uses the same action as the state observer.
            findNavController().navigateSafely(
                MeasuringInfoFragmentDirections.actionMeasuringInfoFragmentToMeasuringFragment()
            )
        }
    }
}
