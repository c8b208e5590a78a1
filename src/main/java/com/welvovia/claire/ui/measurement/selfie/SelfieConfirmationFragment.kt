/*
 * Shows a captured selfie, loaded from the activity's selfie temp directory by the file name
 * passed in the arguments, and lets the user retake or accept it. Retake declines the file through
 * the screen's view model and pops back. Accept hands the file to the view model, whose
 * selfieAccepted, errorState and isLoading LiveData then drive the screen. Once the selfie is
 * accepted, the activity gets the file name and navigation goes to the info screen or straight to
 * measuring, depending on the measurement flow. The toolbar shows step progress from the
 * activity-scoped MeasuringViewModel.
 */
package com.welvovia.claire.ui.measurement.selfie

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.selfieTempDir
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.databinding.FragmentSelfieConfirmationBinding
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class SelfieConfirmationFragment : Hilt_SelfieConfirmationFragment(R.layout.fragment_selfie_confirmation) {

    companion object {
        /**
         * The argument must be present, since onViewCreated throws an IllegalStateException
         * through checkNotNull when it is missing.
         */
        const val IMG_FILENAME_ARG = "img_filename_arg"
    }

    @Inject
    lateinit var measurementPreferences: MeasurementPreferences

    private val viewModel: SelfieConfirmationViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the progress it holds is shared with the activity's other
     * fragments.
     */
    private val sharedViewModel: MeasuringViewModel by activityViewModels()

    private val binding by viewBinding(FragmentSelfieConfirmationBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selfie_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarSelfieConfirmation) {
            fragmentToolbarBackButton.visibility = View.GONE
            fragmentToolbarDismissButton.setOnClickListener {
                // Dismiss goes through the back dispatcher, so any registered back callbacks run
                // instead of the fragment closing directly.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        with(binding.hintBox) {
            root.visibility =
                when (measurementPreferences.measurementFlow.requiresMeasurementInstructions()) {
                    true -> View.VISIBLE
                    // INVISIBLE rather than GONE keeps the box's space in the layout when no
                    // instructions are needed.
                    false -> View.INVISIBLE
                }

            hintBoxContent.hintBoxTitle.text = getString(R.string.selfie_confimation_hint_title)
            hintBoxContent.hintBoxBody.text = getString(R.string.selfie_confimation_hint_text)
        }

        val imgFileName = checkNotNull(arguments?.getString(IMG_FILENAME_ARG))
        val tempDir = requireActivity().selfieTempDir()
        val imgPath = File(tempDir, imgFileName).absolutePath
        // decodeFile returns null for a missing or undecodable file, which leaves the image view
        // empty.
        binding.image.setImageBitmap(BitmapFactory.decodeFile(imgPath))

        binding.repeatButton.setOnClickListener {
            viewModel.declineImage(imgFileName, view.context)
            findNavController().popBackStack()
        }

        binding.acceptButton.setOnClickListener {
            viewModel.acceptImage(imgFileName, requireActivity())
        }

        sharedViewModel.progress.observe(viewLifecycleOwner) {
            binding.toolbarSelfieConfirmation.fragmentToolbarTitle.text =
                String.format("%d/%d", it?.currentStep ?: 1, it?.totalSteps ?: 1)
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            val parentView = requireActivity().contentView
            // Falls back to the general error text when the error has no localized message.
            Snackbar.make(parentView, it!!.localizedMessage ?: getString(R.string.general_error), Snackbar.LENGTH_LONG).show()
        }
        viewModel.selfieAccepted.observe(viewLifecycleOwner) {
            // False values are ignored, so only an accepted selfie finishes and navigates.
            if (!it) return@observe

            (activity as MeasurementActivity).finishSelfie(checkNotNull(arguments?.getString(IMG_FILENAME_ARG)))
            // The same flow check as the hint box decides whether the info screen comes before
            // measuring.
            if (measurementPreferences.measurementFlow.requiresMeasurementInstructions()) {
                findNavController().navigateSafely(
                    SelfieConfirmationFragmentDirections.actionSelfieConfirmationFragmentToMeasuringInfoFragment()
                )
            } else {
                findNavController().navigateSafely(
                    SelfieConfirmationFragmentDirections.actionSelfieConfirmationFragmentToMeasuringFragment()
                )
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.acceptButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
            binding.repeatButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
            // Hidden while loading, and afterwards the setup rule applies again, so INVISIBLE
            // still holds its space.
            binding.hintBox.root.visibility = if (isLoading) View.GONE
                else if (measurementPreferences.measurementFlow.requiresMeasurementInstructions()) View.VISIBLE
                else View.INVISIBLE
            // The progress view is always the opposite of the two buttons, so the user cannot
            // accept or retake during loading.
            binding.progressView.visibility = if (!isLoading) View.GONE else View.VISIBLE
        }
    }
}
