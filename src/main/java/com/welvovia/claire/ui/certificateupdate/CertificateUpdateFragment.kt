/*
 * Shows the progress of a device certificate update and steers navigation from its outcome. Three
 * LiveData streams from the view model drive the screen. The update step sets the title,
 * description and three step indicators. The result triggers navigation to a failure screen. The
 * view state toggles a card with a restart-device prompt. onViewCreated wires the buttons,
 * attaches the observers to the view lifecycle, then starts the update, so the first emissions
 * reach a ready view.
 */
package com.welvovia.claire.ui.certificateupdate

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.data.device.models.CertificateUpdateResult
import com.welvovia.claire.data.device.models.CertificateUpdateStep
import com.welvovia.claire.databinding.FragmentCertificateUpdateBinding
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point whose layout is inflated by the Fragment constructor; the binding delegate then
 * binds to that inflated view.
 */
@AndroidEntryPoint
class CertificateUpdateFragment : Hilt_CertificateUpdateFragment(R.layout.fragment_certificate_update),
    OnBackPressed {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives view
     * recreation while the fragment stays alive.
     */
    private val viewModel: CertificateUpdateViewModel by viewModels()
    private val binding: FragmentCertificateUpdateBinding by viewBinding(FragmentCertificateUpdateBinding::bind)

    /**
     * Maps each update step onto the three step indicators: finished steps show the done image,
     * the current step gets the active background and the rest get the blank one. For example,
     * UPLOAD_CERTIFICATE marks step 1 done, highlights step 2 and leaves step 3 with its verify
     * icon on a blank background.
     */
    private val certUpdateStepObserver = Observer<CertificateUpdateStep> {
        // These visibilities are reset on every step because only FINISHED swaps them, so
        // intermediate steps always show the spinner and hide the continue button.
        binding.progressView.visibility = View.VISIBLE
        binding.continueButton.visibility = View.INVISIBLE
        when (it) {
            CertificateUpdateStep.CONNECT_TO_DEVICE -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_preparing)
                binding.descriptionTextView.text = ""
                // Images are cleared here so icons from an earlier run do not linger while
                // connecting; only the backgrounds mark step 1 as active.
                binding.step1ImageView.setImageDrawable(null)
                binding.step2ImageView.setImageDrawable(null)
                binding.step3ImageView.setImageDrawable(null)
                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
            }
            CertificateUpdateStep.DELETE_CERTIFICATES -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_installing)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_installing)
                binding.step1ImageView.setImageResource(R.drawable.ic_step_1_download)
                binding.step2ImageView.setImageResource(R.drawable.ic_step_2_install)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)
                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
            }
            CertificateUpdateStep.UPLOAD_CERTIFICATE -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_installing)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_installing)
                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.ic_step_2_install)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)
                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
            }
            CertificateUpdateStep.VERIFY_CERTIFICATES -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_verifying)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_verifying)
                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.done)
                binding.step3ImageView.setImageResource(R.drawable.ic_step_3_verify)
                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.active)

            }
            CertificateUpdateStep.FINISHED -> {
                binding.titleTextView.text = getString(R.string.firmware_update_title_done)
                binding.descriptionTextView.text = getString(R.string.firmware_update_message_done)
                binding.step1ImageView.setImageResource(R.drawable.done)
                binding.step2ImageView.setImageResource(R.drawable.done)
                binding.step3ImageView.setImageResource(R.drawable.done)
                binding.step1ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step2ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)
                binding.step3ImageView.background = ContextCompat.getDrawable(requireContext(), R.drawable.blank)

                // The only branch that hides the progress view and shows continue, which lets the
                // user leave via popBackStack.
                binding.progressView.visibility = View.INVISIBLE
                binding.continueButton.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Null values and non-failure results are ignored; only a Failure leads anywhere from here.
     */
    private val certUpdateResultObserver = Observer<CertificateUpdateResult?> {
        if (it is CertificateUpdateResult.Failure) {
            val arguments = Bundle().apply {
                // The error travels to the failure screen as its string form under this argument
                // key.
                putString("certificate_update_failure_state_arg", it.error.toString())
            }
            findNavController().navigateSafely(
                R.id.action_certificateUpdateFragment_to_firmwareDowloadFailedFragment,
                arguments
            )
            // LiveData hands its latest value to each newly attached observer, so a Failure left
            // in place would fire this navigation again when the view is recreated. resetState is
            // called right after the navigation request.
            viewModel.resetState()
        }
    }

    /**
     * When showCardView is false the whole card is hidden; otherwise it is filled with fixed
     * restart-device texts, the low-battery image and both buttons.
     */
    private val viewStateObserver = Observer<CertificateUpdateViewState> {
        if (!it.showCardView) {
            binding.cardViewLayout.visibility = View.GONE
        } else {
            binding.cardViewTitle.text = getString(R.string.firmware_update_restart_device_title)
            binding.cardViewBody.text = getString(R.string.firmware_update_restart_device_message)
            // Inside this branch showCardView is true, so this and the two later conditionals all
            // resolve to VISIBLE.
            binding.cardViewImage.visibility = if (it.showCardView) View.VISIBLE else View.GONE
            binding.cardViewImage.setImageResource(R.drawable.ic_low_battery_image)
            binding.cardViewCancelButton.visibility = if (it.showCardView) View.VISIBLE else View.GONE
            binding.cardViewCancelButton.text = getString(R.string.firmware_update_battery_low_cancel_button)
            binding.cardViewConfirmButton.visibility = if (it.showCardView) View.VISIBLE else View.GONE
            binding.cardViewConfirmButton.text = getString(R.string.firmware_update_restart_device_button)
            binding.cardViewLayout.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both exits pop this fragment off the back stack rather than navigating to a new
        // destination.
        binding.continueButton.setOnClickListener { findNavController().popBackStack() }
        binding.cardViewCancelButton.setOnClickListener { findNavController().popBackStack() }
        // Confirming the restart card hands the activity to the view model to continue the update.
        binding.cardViewConfirmButton.setOnClickListener { viewModel.proceedUpdate(requireActivity()) }

        // Observers are bound to viewLifecycleOwner so they detach when the view is destroyed and
        // never touch a stale binding.
        viewModel.certUpdateStep.observe(viewLifecycleOwner, certUpdateStepObserver)
        viewModel.certUpdateResult.observe(viewLifecycleOwner, certUpdateResultObserver)
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)

        // Called after the observers are attached, and again on every view creation while this
        // fragment is shown.
        viewModel.startCertificateUpdate(requireActivity())
    }

    /**
     * Returns true for every back press. The continue and cancel buttons pop the back stack
     * through the nav controller.
     */
    override fun onBackPressed(): Boolean = true
}
