/*
 * Lets the user pick a step goal from the fixed StepTracking.goals list during onboarding and
 * hands the choice to the view model, then moves on based on the state the view model reports. The
 * picker works on list indices and shows the goals as text, so the picker value is always turned
 * back into a goal through the same list. A goal of zero needs confirmation in a dialog before it
 * is accepted. Finished or Skipped leads to push registration if that is not yet done, otherwise
 * to a fresh MainActivity task. Failed shows a snackbar whose callback skips the step.
 */
package com.welvovia.claire.ui.onboarding.registration

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.utilities.Constants.StepTracking
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.databinding.FragmentStepTrackingGoalBinding
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel.State
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StepTrackingGoalRegistrationFragment :
    Hilt_StepTrackingGoalRegistrationFragment(R.layout.fragment_step_tracking_goal), OnBackPressed {

    private val viewModel: StepTrackingGoalRegistrationViewModel by viewModels()
    private val binding by viewBinding(FragmentStepTrackingGoalBinding::bind)
    private val stateObservable = Observer(this::onStateChanged)
    /**
     * The error snackbar currently shown, if any, kept so it can be dismissed before a new error
     * appears or when leaving this step.
     */
    private var bar: Snackbar? = null

    @Inject
    lateinit var pushPreferences: PushPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.goalNumberPicker.minValue = 0
        // The picker range covers list indices, so with five goals it runs from 0 to 4.
        binding.goalNumberPicker.maxValue = StepTracking.goals.size - 1
        binding.goalNumberPicker.displayedValues = StepTracking.goals.map { "$it" }.toTypedArray()
        // indexOf gives -1 when the view model's current goal is not one of the listed goals.
        binding.goalNumberPicker.value = StepTracking.goals.indexOf(viewModel.currentStepGoal)
        binding.continueButton.setOnClickListener {
            // The picker value is an index, so picking position 2 sends goals[2] as the goal.
            onContinue(StepTracking.goals[binding.goalNumberPicker.value])
        }

        // Tying the observer to viewLifecycleOwner stops state updates from reaching a destroyed
        // view.
        viewModel.state.observe(viewLifecycleOwner, stateObservable)
    }

    override fun onBackPressed(): Boolean {
        // Consume the back press so the user cannot leave this step by going back
        return true
    }

    private fun onContinue(goal: Int) {
        val activity = requireActivity()

        // Any goal above zero is accepted at once, and a goal of zero or less must be confirmed
        // first.
        if (goal > 0) {
            viewModel.accept(goal)
        } else {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.step_goal_confirm_0_title)
                .setMessage(R.string.step_goal_confirm_0_message)
                .setPositiveButton(R.string.general_continue_button) { _, _ ->
                    viewModel.accept(goal)
                }
                .setNegativeButton(R.string.general_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

            dialog.show()
        }
    }

    private fun onStateChanged(state: StepTrackingGoalRegistrationViewModel.State) {
        when (state) {
            State.Finished, State.Skipped -> goToNextPage()
            is State.Failed -> showError(state.throwable)
        }
    }

    private fun goToNextPage() {
        bar?.dismiss()
        // isFromSignUp is read from this fragment's arguments and passed on to the push
        // registration step.
        val args: StepTrackingRegistrationFragmentArgs = StepTrackingRegistrationFragmentArgs.fromBundle(requireArguments())
        val isFromSignUp = args.isFromSignUp
        if (!pushPreferences.userCompletedRegisterForPush) {
            val directions = StepTrackingGoalRegistrationFragmentDirections.actionStepTrackingGoalFragmentToPushRegistrationFragment().apply {
                this.isFromSignUp = isFromSignUp
            }
            findNavController().navigateSafely(directions)
        } else {
            val intent = MainActivity.newIntent(requireActivity()).apply {
                // These flags clear the existing task, so MainActivity becomes its root and the
                // onboarding screens are no longer on the back stack.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    private fun showError(t: Throwable) {
        bar?.dismiss()
        val activity = requireActivity()
        // The callback asks the view model to skip this step, which lets the user go on despite
        // the failure.
        bar = StepTrackingRegistrationFragment.showError(activity.contentView, t) {
            viewModel.skip()
        }
    }
}
