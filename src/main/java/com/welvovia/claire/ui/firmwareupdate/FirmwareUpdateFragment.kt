/*
 * Runs the firmware update screen: when the view is created it asks the view model to start the
 * update, then renders every view state the view model emits. handleViewState maps the update step
 * onto the title, the description, three step icons with active or blank backgrounds, the progress
 * view and the continue button. After that it shows or hides a prompt card for a low battery or a
 * device restart. Failure steps hand off to the failure screen and reset the view model's state.
 * onPause cancels the update and onResume pops the screen if the view model reports it cancelled,
 * so leaving the screen ends the flow.
 */
package com.welvovia.claire.ui.firmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.welvovia.claire.R
import com.welvovia.claire.activities.FirmwareUpdateActivity
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.ModalToolbar
import com.welvovia.claire.core.android.ui.setModalToolbar
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.databinding.FragmentFirmwareUpdateBinding
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewState

import dagger.hilt.android.AndroidEntryPoint

/**
 * The class extends the Hilt-generated base class directly, so this annotation and that superclass
 * must change together.
 */
@AndroidEntryPoint
class FirmwareUpdateFragment : Hilt_FirmwareUpdateFragment() {

    /**
     * The binding is created from the view inflated in onCreateView and is only usable while that
     * view exists; handleViewState runs only from an observer tied to viewLifecycleOwner, so it
     * stays within that window.
     */
    private val binding: FragmentFirmwareUpdateBinding by viewBinding(FragmentFirmwareUpdateBinding::bind)

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes but
     * not the fragment being removed.
     */
    private val viewModel: FirmwareUpdateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The delegate binds this inflated view, so the layout inflated here must be the one
        // FragmentFirmwareUpdateBinding was generated from.
        return inflater.inflate(R.layout.fragment_firmware_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setModalToolbar(ModalToolbar(true, "", false, false, false))

        binding.continueButton.setOnClickListener {
            // Hosted by FirmwareUpdateActivity, finishing the activity ends the whole flow; hosted
            // anywhere else, the screen is one destination in a nav graph, so it is popped
            // instead.
            if (activity is FirmwareUpdateActivity) {
                requireActivity().finish()
            } else {
                findNavController().popBackStack()
            }
        }

        binding.cardViewCancelButton.setOnClickListener {
            // Popping the screen triggers onPause, which cancels the update, so this button also
            // stops the update.
            findNavController().popBackStack()
        }

        binding.cardViewConfirmButton.setOnClickListener {
            // This button is only visible while the RestartDevice card is shown, so verification
            // starts only from that prompt.
            viewModel.startUpdateVerification()
        }

        // The update is started before the observer is attached, and it starts again whenever the
        // view is recreated; the activity is passed rather than the fragment's context.
        viewModel.startFirmwareUpdate(requireActivity())
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Null states are skipped, so the views keep whatever the last state set.
            val viewState = it ?: return@observe
            handleViewState(viewState)
        }
    }

    override fun onPause() {
        // Any pause cancels the update, including the app going to the background or the screen
        // being covered, and nothing restarts it on resume.
        viewModel.cancelFirmwareUpdate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // For example, if the user backgrounds the app during DOWNLOADING, onPause cancels the
        // update, and on return this pops the screen instead of showing stale progress.
        if (viewModel.isUpdateCancelled()) {
            findNavController().popBackStack()
        }
    }

    private fun handleViewState(viewState: FirmwareUpdateViewState) {
        // Every step branch sets all three icons and backgrounds, so the screen does not depend on
        // the previous state. The current step gets the active background and finished steps show
        // the done image. For example, INSTALLING shows step 1 done, step 2 active and step 3
        // blank.
        when (viewState.updateStep) {
            FirmwareUpdateStep.PREPARING -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_preparing)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_preparing)

                // Before the download starts, no step icons are shown, only blank backgrounds.
                binding.step1ImageView.setImageDrawable(null)
                binding.step2ImageView.setImageDrawable(null)
                binding.step3ImageView.setImageDrawable(null)

                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)

                binding.progressView.visibility = View.VISIBLE
                binding.continueButton.visibility = View.INVISIBLE
            }

            FirmwareUpdateStep.DOWNLOADING -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_downloading)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_downloading)

                binding.step1ImageView.setImageResource(R.drawable.ic_step_1_download)
                binding.step2ImageView.setImageResource(R.drawable.ic_step_2_install)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)

                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)

                binding.progressView.visibility = View.VISIBLE
                binding.continueButton.visibility = View.INVISIBLE
            }

            FirmwareUpdateStep.INSTALLING -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_installing)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_installing)

                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.ic_step_2_install)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)

                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)

                binding.progressView.visibility = View.VISIBLE
                binding.continueButton.visibility = View.INVISIBLE
            }

            FirmwareUpdateStep.RESTART_DEVICE -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_installing)
                // This branch matches INSTALLING except that the description is cleared and the
                // progress view is hidden.
                binding.descriptionTextView.text = null

                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.ic_step_2_install)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)

                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)

                binding.progressView.visibility = View.INVISIBLE
                binding.continueButton.visibility = View.INVISIBLE
            }

            FirmwareUpdateStep.VERIFYING -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_verifying)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_verifying)

                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.done)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)

                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)

                binding.progressView.visibility = View.VISIBLE
                binding.continueButton.visibility = View.INVISIBLE
            }

            FirmwareUpdateStep.FINISHED -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_done)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_done)

                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.done)
                binding.step3ImageView.setImageResource(R.drawable.done)

                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)

                // Only FINISHED uses GONE, which removes the progress view from the layout; every
                // other step uses INVISIBLE, which keeps its space.
                binding.progressView.visibility = View.GONE
                binding.continueButton.visibility = View.VISIBLE
            }

            FirmwareUpdateStep.DEVICE_UNAVAILABLE,
            FirmwareUpdateStep.DOWNLOAD_FAILED,
            FirmwareUpdateStep.UPLOAD_FAILED,
            FirmwareUpdateStep.VERIFY_CONNECT_FAILED,
            FirmwareUpdateStep.VERIFY_VERSION_INCORRECT,
            FirmwareUpdateStep.CONFIRMING_FAILED -> {
                // The destination receives the number of connect attempts and the toString() of
                // the failing step under these two keys.
                val args = Bundle()
                args.putInt("device_connect_attempts_arg", viewModel.deviceConnectAttempts)
                args.putString("failure_state_arg", viewState.updateStep.toString())

                findNavController().navigateSafely(
                    R.id.action_firmwareUpdateFragment_to_firmwareDowloadFailedFragment,
                    args
                )

                // Resetting after navigating keeps a re-delivered failure state from opening the
                // failure screen a second time when the view is observed again.
                viewModel.resetViewState()
            }

            else -> {
                // do nothing
            }
        }

        binding.apply {
            // The card depends only on cardViewState and is set after the step branch, so a card
            // can appear on top of any step.
            cardViewLayout.isVisible = viewState.cardViewState != null
            when (viewState.cardViewState) {
                CardViewState.BatteryLow -> {
                    cardViewTitle.text = getString(R.string.firmware_update_battery_low_title)
                    cardViewBody.text = getString(R.string.firmware_update_battery_low_message)

                    // The two card kinds share the same views, so each branch sets the visibility
                    // of the image and of both buttons explicitly.
                    cardViewImage.isVisible = true
                    cardViewImage.setImageResource(R.drawable.ic_low_battery_image)

                    cardViewCancelButton.isVisible = true
                    cardViewCancelButton.text = getString(R.string.firmware_update_battery_low_cancel_button)

                    cardViewConfirmButton.isVisible = false
                }

                CardViewState.RestartDevice -> {
                    cardViewTitle.text = getString(R.string.firmware_update_restart_device_title)
                    cardViewBody.text = getString(R.string.firmware_update_restart_device_message)

                    cardViewImage.isVisible = false
                    // Resource id 0 clears the image left by the battery-low card.
                    cardViewImage.setImageResource(0)

                    cardViewCancelButton.isVisible = false

                    cardViewConfirmButton.isVisible = true
                    cardViewConfirmButton.text = getString(R.string.firmware_update_restart_device_button)
                }

                else -> {}
            }
        }

    }
}
