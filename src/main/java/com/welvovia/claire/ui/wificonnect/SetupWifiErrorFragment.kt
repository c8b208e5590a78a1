/*
 * Shows the error screen for a failed device setup step. It picks the title, subtitle, body text
 * and image from the DeviceSetupStage named in the navigation arguments, and falls back to
 * DeviceConnect when there are no arguments. It then wires three buttons: help opens the FAQ
 * unless the user is in a study, retry steps back through navigation, and cancel finishes the
 * hosting activity with result code 100.
 */
package com.welvovia.claire.ui.wificonnect

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.device.models.DeviceSetupStage
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupWifiErrorFragment : Hilt_SetupWifiErrorFragment(R.layout.connection_error_box_layout) {

    @Inject
    lateinit var userPreferences: UserPreferences

    private val binding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get failure stage and set view accordingly
        val failureStage = arguments?.let {
            // DeviceSetupStage.valueOf throws IllegalArgumentException when the string matches no
            // constant name exactly (for example "TokenForward" works). The elvis fallback only
            // covers a null arguments bundle, not a bad name.
            SetupWifiErrorFragmentArgs.fromBundle(arguments!!).failureStage.let {
                DeviceSetupStage.valueOf(it)
            }
        } ?: DeviceSetupStage.DeviceConnect

        // These vals have no initial value, so each when branch must assign all four. Adding a new
        // DeviceSetupStage constant without a matching branch makes the reads below fail to
        // compile.
        val titleId: Int
        val subtitleId: Int
        val bodyId: Int
        val imageDrawableId: Int

        when (failureStage) {
            DeviceSetupStage.CloudRegister -> {
                titleId = R.string.setup_device_register_error_title
                subtitleId = R.string.setup_device_register_error_subtitle
                bodyId = R.string.setup_device_register_error_body
                imageDrawableId = R.drawable.service_unavailable_image
            }
            DeviceSetupStage.TokenForward -> {
                titleId = R.string.setup_token_forward_error_title
                subtitleId = R.string.setup_token_forward_error_subtitle
                bodyId = R.string.setup_token_forward_error_body
                imageDrawableId = R.drawable.claire_unavailable_image
            }
            DeviceSetupStage.DeviceConnect -> {
                titleId = R.string.setup_connection_error_title
                subtitleId = R.string.setup_connection_error_subtitle
                bodyId = R.string.setup_connection_error_body
                imageDrawableId = R.drawable.connection_failed
            }
        }


        binding.errorTitle.text = getString(titleId)
        binding.errorSubtitle.text = getString(subtitleId)
        binding.errorImageView.setImageResource(imageDrawableId)
        binding.errorImageView.visibility = View.VISIBLE
        binding.errorBody.text = getString(bodyId)


        binding.helpButton.apply {
            // The help button is hidden for study participants, yet the click handler still passes
            // that flag on to openFaq.
            visibility = when {
                userPreferences.isParticipatingInStudy -> View.GONE
                else -> View.VISIBLE
            }
            setOnClickListener {
                WebIntent.openFaq(
                    requireContext(),
                    userPreferences.countryOrDefault,
                    userPreferences.isParticipatingInStudy
                )
            }
        }


        // Retry
        binding.actionButton.apply {
            text = getString(R.string.general_retry)
            setOnClickListener {
                // Pop twice to go back two screens
                view.findNavController().popBackStack()
                // popBackStack returns false and does nothing once the stack cannot be popped
                // further, so with only one screen below this one the user goes back just one
                // screen.
                view.findNavController().popBackStack()
            }
        }

        // Cancel
        binding.cardViewCancelButton.apply {
            text = getString(R.string.general_cancel)
            visibility = View.VISIBLE
            setOnClickListener {
                // The activity is null when the fragment is detached, and then the click does
                // nothing.
                activity?.let {
                    // The caller that started this activity for a result receives 100 as the
                    // result code.
                    it.setResult(100)
                    it.finish()
                }
            }
        }

    }
}
