/*
 * Onboarding screen that asks the user to opt into step tracking. Accept checks the activity
 * recognition permission and requests it if needed, and the result goes to the view model's accept
 * or decline. Decline goes straight to the view model. The view model's state, observed for the
 * view's lifetime, drives the screen: Finished or Skipped routes onward, and Failed shows a
 * snackbar with a Skip action. Routing reads the user and push preferences, and back presses are
 * swallowed.
 */
package com.welvovia.claire.ui.onboarding.registration

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.stepcounter.ActivityRecognitionPermission
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.databinding.FragmentStepTrackingRegistrationBinding
import com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

@AndroidEntryPoint
class StepTrackingRegistrationFragment : Hilt_StepTrackingRegistrationFragment(R.layout.fragment_step_tracking_registration), OnBackPressed {
	
	@Inject lateinit var pushPreferences: PushPreferences
	@Inject lateinit var userPreferences: UserPreferences
	
	private val viewModel: StepTrackingRegistrationViewModel by viewModels()
	private val binding by viewBinding(FragmentStepTrackingRegistrationBinding::bind)
	private var bar: Snackbar? = null
	
	@Suppress("LABEL_NAME_CLASH")
	private val activityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
		if (it) viewModel.accept() else viewModel.decline()
	}
	private val stateObservable = Observer<StepTrackingRegistrationViewModel.State> {
		onStateChanged(it)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		with(binding) {
			acceptButton.setOnClickListener { checkActivityRecognitionPermission() }
			declineButton.setOnClickListener { viewModel.decline() }
		}
		
		viewModel.state.observe(viewLifecycleOwner, stateObservable)
	}
	
	private fun checkActivityRecognitionPermission() {
		// ACTIVITY_RECOGNITION is a runtime permission only from API 29. Older devices accept
		// without asking.
		if (Build.VERSION.SDK_INT < 29) {
			viewModel.accept()
			return
		}
		
		if (ActivityRecognitionPermission.isGranted(requireActivity()))
			viewModel.accept()
		else
			activityResultLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
	}
	
	/**
	 * Used as an expression, so the when must stay exhaustive. A new State subtype must get a
	 * branch here.
	 */
	private fun onStateChanged(state: StepTrackingRegistrationViewModel.State) = when (state) {
		StepTrackingRegistrationViewModel.State.Finished,
		StepTrackingRegistrationViewModel.State.Skipped -> goToNextPage()
		is StepTrackingRegistrationViewModel.State.Failed -> showError(state.throwable)
	}
	
	private fun goToNextPage() {
		bar?.dismiss()
		
		// The same flag is copied onto whichever navigation action is chosen. requireArguments
		// throws if the fragment was opened without arguments.
		val isFromSignUp = StepTrackingRegistrationFragmentArgs.fromBundle(requireArguments()).isFromSignUp
		
		// Branch order sets priority. A user registered for step tracking without a completed goal
		// goes to the goal screen even if push registration is pending. Push registration is shown
		// only after that, and the main activity only when both are done.
		when {
			userPreferences.isRegisteredForStepTracking && !userPreferences.userCompletedStepTrackingGoal ->
				findNavController().navigateSafely(StepTrackingRegistrationFragmentDirections.actionStepTrackingRegistrationFragmentToStepTrackingGoalFragment().also { action -> action.isFromSignUp = isFromSignUp })
			!pushPreferences.userCompletedRegisterForPush ->
				findNavController().navigateSafely(StepTrackingRegistrationFragmentDirections.actionStepTrackingRegistrationFragmentToPushRegistrationFragment().also { action -> action.isFromSignUp = isFromSignUp })
			else -> {
				val intent = MainActivity.newIntent(requireActivity())
				// Clears the existing task so the onboarding screens are not left behind the main
				// activity.
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
				startActivity(intent)
			}
		}
	}
	
	private fun showError(t: Throwable) {
		// Dismisses any earlier snackbar so at most one error bar is tracked and visible.
		bar?.dismiss()
		bar = showError(requireActivity().contentView, t) {
			viewModel.skip()
		}
	}
	
	override fun onBackPressed(): Boolean {
		// disable back button
		return true
	}
	
	companion object {
		/**
		 * Network and service exceptions map to the service-unavailable text, and anything else to
		 * the generic error. The bar is indefinite, so it stays until dismissed or its action is
		 * used. The shown Snackbar is returned so callers can dismiss it later.
		 */
		fun showError(view: View, t: Throwable, onSkip: () -> Unit) = Snackbar.make(
			view,
			when (t) {
				is ServiceResponseException,
				is ServiceException,
				is NoConnectivityException,
				is IOException,
				is HttpException -> R.string.general_service_not_available
				else -> R.string.general_error
			},
			Snackbar.LENGTH_INDEFINITE,
		).apply {
			setAction(R.string.general_skip) { onSkip() }
		}.also { it.show() }
	}
}
