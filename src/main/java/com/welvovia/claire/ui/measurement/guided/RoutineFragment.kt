/*
 * Shows a three-step routine explanation before a guided measurement and then moves the user on to
 * the next screen. The morning or evening texts and icons are chosen from the activity-scoped
 * MeasuringViewModel. Tapping confirm picks the next screen in a fixed order: the measurement
 * instructions if the flow needs them, then the selfie screen if the study requires one, and the
 * measuring screen otherwise. Navigation only happens while the routine screen is still the
 * current destination.
 */
package com.welvovia.claire.ui.measurement.guided

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.databinding.FragmentRoutineBinding
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoutineFragment : Hilt_RoutineFragment(R.layout.fragment_routine) {
    private val binding by viewBinding(FragmentRoutineBinding::bind)
    /**
     * Scoped to the activity, so this fragment reads the same ViewModel instance as the other
     * fragments hosted by that activity.
     */
    private val viewModel by activityViewModels<MeasuringViewModel>()

    @Inject
    lateinit var studyRepository: StudyRepository

    @Inject
    lateinit var measurementPreferences: MeasurementPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar keeps only the dismiss button. Dismiss goes through the back dispatcher, so
        // any registered back callbacks still run.
        binding.toolbarRoutine.fragmentToolbarTitle.text = ""
        binding.toolbarRoutine.fragmentToolbarBackButton.visibility = View.GONE
        binding.toolbarRoutine.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The evening flag picks one of two setups that write the same six views, so exactly one
        // set of texts and icons is shown.
        if (viewModel.isEveningMeasurement) {
            setupEveningMeasurement()
        } else {
            setupMorningMeasurement()
        }

        binding.confirmationButton.setOnClickListener {
            // If no study config is cached, the selfie is treated as required.
            val isSelfieRequired = studyRepository.getStudyConfigCache()?.selfieRequired ?: true

            // Branches are checked top to bottom, so the instructions win even when a selfie is
            // required. For example, a flow that needs instructions with selfieRequired true still
            // goes to guidedMeasurementInfoFragment.
            val nextDestination = when {
                measurementPreferences.measurementFlow.requiresMeasurementInstructions() -> {
                    // This is a destination id rather than an action id, unlike the two branches
                    // below.
                    R.id.guidedMeasurementInfoFragment
                }
                isSelfieRequired -> {
                    R.id.action_routineFragment_to_createSelfieFragment
                }
                else -> {
                    R.id.action_routineFragment_to_measuringFragment
                }
            }

            // navigateSafely takes actions only; the destination id above needs a plain navigate.
            findNavController().run { if (currentDestination?.id == R.id.routineFragment) navigate(nextDestination) }
        }
    }

    /**
     * The morning order is measure, wash face, then apply product.
     */
    private fun setupMorningMeasurement() {
        binding.routineTitle.text = getString(R.string.routine_morning_title)
        binding.routineExplanationTitle.text = getString(R.string.routine_morning_explanation_title)
        binding.routineExplanationStepOne.text =
            getString(R.string.routine_morning_explanation_step_1)
        binding.routineExplanationStepTwo.text =
            getString(R.string.routine_morning_explanation_step_2)
        binding.routineExplanationStepThree.text =
            getString(R.string.routine_morning_explanation_step_3)
        // The zeros leave the top, right and bottom drawables empty, so only a left icon is drawn.
        binding.routineExplanationStepOne.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.routine_measurement,
            0, 0, 0
        )
        binding.routineExplanationStepTwo.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.routine_wash_face,
            0, 0, 0
        )
        binding.routineExplanationStepThree.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.routine_apply_product,
            0, 0, 0
        )
    }

    /**
     * The evening order differs from the morning one: wash face comes before measurement, and
     * apply product is still last.
     */
    private fun setupEveningMeasurement() {
        binding.routineTitle.text = getString(R.string.routine_evening_title)
        binding.routineExplanationTitle.text = getString(R.string.routine_evening_explanation_title)
        binding.routineExplanationStepOne.text =
            getString(R.string.routine_evening_explanation_step_1)
        binding.routineExplanationStepTwo.text =
            getString(R.string.routine_evening_explanation_step_2)
        binding.routineExplanationStepThree.text =
            getString(R.string.routine_evening_explanation_step_3)
        binding.routineExplanationStepOne.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.routine_wash_face,
            0, 0, 0
        )
        binding.routineExplanationStepTwo.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.routine_measurement,
            0, 0, 0
        )
        binding.routineExplanationStepThree.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.routine_apply_product,
            0, 0, 0
        )
    }
}
