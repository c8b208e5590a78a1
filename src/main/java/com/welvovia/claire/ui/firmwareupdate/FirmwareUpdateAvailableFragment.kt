/*
 * Shows a dialog that cannot be cancelled and offers a firmware update with three buttons: start,
 * postpone and skip. Each button hands the choice to FirmwareUpdateAvailableViewModel. The view
 * model's startFirmwareUpdate LiveData decides what happens next: true navigates onward and false
 * only dismisses the dialog. The onward screen is the firmware update screen when newInstance was
 * given an update, and the certificate update screen otherwise. Postponing also posts a fragment
 * result to the parent fragment manager before the view model is told.
 */
package com.welvovia.claire.ui.firmwareupdate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.databinding.FragmentFirmwareUpdateAvailableBinding
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirmwareUpdateAvailableFragment : Hilt_FirmwareUpdateAvailableFragment() {

    private val binding by viewBinding(FragmentFirmwareUpdateAvailableBinding::bind)
    private val viewModel by viewModels<FirmwareUpdateAvailableViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // dismiss() calls below.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_firmware_update_available, container, false)

    /**
     * This runs on every start, so the window background and full-screen layout are reapplied
     * whenever the dialog becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        val start = resources.getDimension(R.dimen.dialog_start_margin).toInt()
        val top = resources.getDimension(R.dimen.dialog_top_margin).toInt()
        val end = resources.getDimension(R.dimen.dialog_end_margin).toInt()
        val bottom = resources.getDimension(R.dimen.dialog_bottom_margin).toInt()

        // Transparent full-screen dialog window with the dialog margins as insets
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), start, top, end, bottom)
        dialog?.window?.setBackgroundDrawable(insetDrawable)
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startButton.setOnClickListener {
            viewModel.start()
        }

        binding.postponeButton.setOnClickListener {
            // The result key and the bundle key are the same constant, so a listener registered
            // under FIRMWARE_UPDATED_POSTPONED reads true under that same key.
            val bundle = bundleOf(FIRMWARE_UPDATED_POSTPONED to true)
            parentFragmentManager.setFragmentResult(FIRMWARE_UPDATED_POSTPONED, bundle)
            viewModel.postpone()
        }

        binding.skipButton.setOnClickListener {
            viewModel.skip()
        }

        // The observer is tied to viewLifecycleOwner, so values stop arriving once the view is
        // destroyed.
        viewModel.startFirmwareUpdate.observe(viewLifecycleOwner) { isUpdate ->
            when {
                isUpdate -> navigateToUpdate()
                isUpdate.not() -> cancelFirmwareUpdate()
            }
        }
    }

    private fun navigateToUpdate() {
        // If the arguments lack the key, which happens when newInstance was given null, the result
        // is null and the certificate screen is chosen.
        val updateParam: FirmwareUpdate? = if (requireArguments().containsKey(UPDATE_INFO_ARG))
            requireArguments().getSerializable(UPDATE_INFO_ARG) as FirmwareUpdate
        else null

        // For example, a FirmwareUpdate argument goes to firmwareUpdateFragment with that object
        // put back under UPDATE_INFO_ARG, while null goes to certificateUpdateFragment with no
        // arguments.
        val (destination, args) = when (updateParam) {
            null -> R.id.certificateUpdateFragment to null
            else -> R.id.firmwareUpdateFragment to Bundle().apply { putSerializable(UPDATE_INFO_ARG, updateParam) }
        }

        findNavController().navigate(destination, args)
        // Close this dialog shortly after navigating
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the fragment is destroyed during the delay,
            // and dismiss() is then skipped.
            delay(100)
            dismiss()
        }
    }

    private fun cancelFirmwareUpdate() {
        dismiss()
    }

    companion object {
        const val UPDATE_INFO_ARG = "update_version_arg"
        const val FIRMWARE_UPDATED_POSTPONED = "firmware_update_postponed"

        /**
         * An arguments bundle is always set, even an empty one, so requireArguments() in
         * navigateToUpdate does not throw.
         */
        fun newInstance(updateInfo: FirmwareUpdate?) = FirmwareUpdateAvailableFragment().apply {
            val args = Bundle()
            updateInfo?.let { args.putSerializable(UPDATE_INFO_ARG, it) }
            arguments = args
        }
    }
}
