package com.welvovia.claire.ui.steptracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvovia.claire.R
import com.welvovia.claire.core.android.SharedStepGoalViewModel
import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentNumberPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Step goal picker dialog.
 *
 * When a new value is picked in the number picker, the
 * activity-scoped [SharedStepGoalViewModel] is updated.
 * The picked value is saved to [SharedStepGoalViewModel.saveStepGoal]
 * when the done button is pressed.
 */
class StepTrackingGoalDialogFragment : BottomSheetDialogFragment() {

    private val binding: FragmentNumberPickerDialogBinding by viewBinding(FragmentNumberPickerDialogBinding::bind)
    private val viewModel: SharedStepGoalViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_number_picker_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = getString(R.string.step_goal_title)

        binding.numberPicker.minValue = 0
        // Picker values are indices into the goals list, shown as the goal numbers; with four
        // goals the range is 0 to 3.
        binding.numberPicker.maxValue = Constants.StepTracking.goals.size - 1
        binding.numberPicker.displayedValues = Constants.StepTracking.goals.map { it.toString() }.toTypedArray()
        // Seed the pending pick with the current goal, because the change listener runs only when
        // the user moves the picker; pressing done untouched then saves the current goal. A goal
        // not in the list shows and saves the first entry.
        val currentIndex = Constants.StepTracking.goals.indexOf(viewModel.currentStepGoal).coerceAtLeast(0)
        viewModel.stepGoalChanged.value = Constants.StepTracking.goals[currentIndex]

        // newVal is a picker index, so it is mapped back to the goal value before storing.
        binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
            // save only in shared VM
            viewModel.stepGoalChanged.value =  Constants.StepTracking.goals[newVal]
        }

        // restore last saved value
        binding.numberPicker.value = currentIndex

        // Only this path writes saveStepGoal.
        binding.doneButton.setOnClickListener {
            // save the picked step goal
            viewModel.saveStepGoal.value = viewModel.stepGoalChanged.value

            this.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            // Cancel dismisses without writing saveStepGoal, so the pick stays unsaved.
            this.dismiss()
        }

        // the cancel button is only shown if cancelling is allowed
        isCancelable = false
        binding.cancelButton.visibility = if (viewModel.canCancel) View.VISIBLE else View.INVISIBLE
    }
}
