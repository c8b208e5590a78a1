/*
 * Asks the user during onboarding whether to receive push notifications and turns the answer into
 * a yes/no value on the shared sign-up view model. On Android 13 and later, choosing yes goes
 * through the notification permission prompt unless it is already granted. The view model's
 * registerForPush LiveData drives the outcome. Its observer stores the choice in PushPreferences
 * and sends the push token only when allowed. It then advances the sign-up step and either moves
 * to the final sign-up screen or starts MainActivity in a new task.
 */
package com.welvovia.claire.ui.onboarding.registration

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.android.extensions.isPermissionGranted
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.databinding.FragmentPushRegistrationBinding
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PushRegistrationFragment :
    Hilt_PushRegistrationFragment(R.layout.fragment_push_registration),
    OnBackPressed {

    @Inject
    lateinit var pushPreferences: PushPreferences

    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()
    private val binding by viewBinding(FragmentPushRegistrationBinding::bind)

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts; the
     * user's grant or denial becomes the answer.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            sharedViewModel.registerForPush(isGranted)
        }

    private val onRegisterForPush = Observer<Boolean> { pushAllowed ->
        pushPreferences.userCompletedRegisterForPush = true
        pushPreferences.isRegisteredForPush = pushAllowed
        if (pushAllowed) {
            sharedViewModel.sendPushTokenToServer()
        }
        sharedViewModel.nextSignupStep()
        // The isFromSignUp navigation argument picks the route: true stays in the sign-up graph,
        // false leaves onboarding for MainActivity.
        if (PushRegistrationFragmentArgs.fromBundle(requireArguments()).isFromSignUp) {
            findNavController().navigateSafely(R.id.action_pushRegistrationFragment_to_signUpFinalFragment)
        } else {
            val activity = requireActivity()
            val intent = MainActivity.newIntent(activity)
            // NEW_TASK with CLEAR_TASK discards the existing back stack, so MainActivity becomes
            // the task's only activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.registerForPushButton.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A permission granted earlier skips the prompt and counts as yes.
                if (!requireContext().isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    return@setOnClickListener
                }
                sharedViewModel.registerForPush(true)
            } else {
                sharedViewModel.registerForPush(true)
            }
        }
        binding.doNotRegisterForPushButton.setOnClickListener {
            sharedViewModel.registerForPush(false)
        }
        sharedViewModel.setState(SignUpStep.Push)
        // Bound to viewLifecycleOwner so the observer is removed when this view is destroyed.
        sharedViewModel.registerForPush.observe(viewLifecycleOwner, onRegisterForPush)
    }

    override fun onBackPressed(): Boolean = true
}
