/*
 * Runs the onboarding step that asks for location permission, then sends the user to the next
 * unfinished registration step. Both buttons lead to the view model's accept or decline, either
 * directly or through the system permission dialog. The view model's isFinished signal then drives
 * navigation. Step tracking comes first when that feature is enabled and not yet completed, then
 * push registration. Otherwise the main activity starts in a cleared task.
 */
package com.welvovia.claire.ui.onboarding.registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.android.LocationPermission
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.databinding.FragmentGpsRegistrationBinding
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GpsRegistrationFragment : Hilt_GpsRegistrationFragment(R.layout.fragment_gps_registration), OnBackPressed {
    private val viewModel by viewModels<GpsRegistrationViewModel>()
    private val binding by viewBinding(FragmentGpsRegistrationBinding::bind)

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    @Inject
    lateinit var pushPreferences: PushPreferences

    @Inject
    lateinit var userPreferences: UserPreferences

    private var snackBar : Snackbar? = null

    /**
     * Registered as a property so the launcher exists before the fragment starts; the dialog's
     * result goes through the same accept and decline calls as the buttons.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                viewModel.accept()
            } else {
                viewModel.decline()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acceptButton.setOnClickListener {
            checkCoarseLocationPermission()
        }
        binding.declineButton.setOnClickListener {
            viewModel.decline()
        }
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it is
        // dropped when the view is destroyed and added again when the view is recreated.
        viewModel.isFinished.observe(viewLifecycleOwner, isFinishedObserver)
    }

    private fun checkCoarseLocationPermission() {
        // Splits the request result into a granted flag and a snackbar. If permission is already
        // granted, the step is accepted at once. Otherwise the snackbar is kept in snackBar.
        val (isGranted, snackbar) = LocationPermission.request(
            requireActivity(),
            activityResultLauncher,
            permissionPreferences = permissionPreferences
        )

        if (isGranted) {
            viewModel.accept()
        } else {
            snackBar = snackbar
        }
    }

    private val isFinishedObserver = Observer<Boolean> {
        // The isFromSignUp argument is copied onto whichever registration action follows, so the
        // next step receives the same origin flag.
        val isFromSignUp = GpsRegistrationFragmentArgs.fromBundle(requireArguments()).isFromSignUp
        if (userPreferences.isFeatureEnabled(FeatureType.STEPS_TRACKING)
            && !userPreferences.userCompletedRegisterForStepTracking) {
            val navigationAction = GpsRegistrationFragmentDirections.actionGpsRegistrationFragmentToStepTrackingRegistrationFragment()
            navigationAction.isFromSignUp = isFromSignUp
            findNavController().navigateSafely(navigationAction)
        } else if (!pushPreferences.userCompletedRegisterForPush) {
            val navigationAction = GpsRegistrationFragmentDirections.actionGpsRegistrationFragmentToPushRegistrationFragment()
            navigationAction.isFromSignUp = isFromSignUp
            findNavController().navigateSafely(navigationAction)
        } else {
            MainActivity.newIntent(requireActivity()).run {
                // These flags start MainActivity in a new task and clear the existing one, which
                // removes the onboarding screens from the back stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        }
    }

    /**
     * Answers true to every back press and makes no view model call.
     */
    override fun onBackPressed() = true
}
