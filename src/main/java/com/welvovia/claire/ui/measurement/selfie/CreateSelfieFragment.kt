/*
 * Shows a front-camera preview and lets the user take a selfie, either with the on-screen record
 * button or, while the fragment is resumed, with the activity's volume-button handler, or skip the
 * step. onViewCreated connects the view model's LiveData to the buttons, the optional hint box,
 * the progress title and error snackbars. A capture flashes a white layer, calls takePicture and
 * passes the ImageProxy and the stored sensor rotation to CreateSelfieViewModel.recordImage. Each
 * imageRecorded path goes to the confirmation screen. onResume installs the volume-button handler
 * and onPause removes it. startCamera binds preview and imageCapture to the front camera and
 * records the sensor rotation that later captures use.
 */
package com.welvovia.claire.ui.measurement.selfie

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.databinding.FragmentCreateSelfieBinding
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects measurementPreferences, and the layout is handed to the generated base constructor
 * so that viewBinding can bind the existing view.
 */
@AndroidEntryPoint
class CreateSelfieFragment
    : Hilt_CreateSelfieFragment(R.layout.fragment_create_selfie)
{
    /// The measurement preferences.
    @Inject lateinit var measurementPreferences: MeasurementPreferences

    // Viewmodels

    private val viewModel: CreateSelfieViewModel by viewModels()

    // Scoped to the hosting activity, so every fragment of that activity that asks for it through
    // activityViewModels gets this same instance, and it outlives this fragment.
    private val sharedViewModel: MeasuringViewModel by activityViewModels()

    // Views

    private val binding: FragmentCreateSelfieBinding by viewBinding(FragmentCreateSelfieBinding::bind)

    // Methods

    // Overrides

    /**
     * Setup view and its interactions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // hide back-button
        binding.toolbarCreateSelfie.fragmentToolbarBackButton.isVisible = false

        // close the fragment
        binding.toolbarCreateSelfie.fragmentToolbarDismissButton.setOnClickListener {
            // Dismissing goes through the dispatcher, so any registered back callbacks run exactly
            // as for a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        sharedViewModel.progress
            .observe(viewLifecycleOwner) {
                // A null progress or missing fields fall back to 1, so the title reads "1/1"; step
                // 2 of 4 reads "2/4".
                binding.toolbarCreateSelfie.fragmentToolbarTitle
                    .text = String.format("%d/%d", it?.currentStep ?: 1, it?.totalSteps ?: 1)
            }

        // Only a true value enables both buttons and hides the hint box; false leaves whatever
        // onResume set.
        viewModel.hintFinished
            .observe(viewLifecycleOwner) { hintFinished ->
                if (hintFinished) {
                    binding.recordButton.isEnabled = true
                    binding.skipButton.isEnabled = true
                    binding.hintBox.root.isVisible = false
                }
            }

        // While a recording is in progress, both buttons are disabled, so neither a second capture
        // nor a skip can start.
        viewModel.isRecording
            .observe(viewLifecycleOwner) { isRecording ->
                binding.skipButton.isEnabled = !isRecording
                binding.recordButton.isEnabled = !isRecording
            }

        viewModel.imageRecorded
            .observe(viewLifecycleOwner) { path ->
                navigateToSelfieConfirmation(path)
            }

        // Null errors are ignored; an exception without a localized message shows the
        // general_error text.
        viewModel.errorState
            .observe(viewLifecycleOwner) { error ->
                error?.let {
                    Snackbar.make(
                        requireActivity().contentView,
                        it.localizedMessage ?: getText(R.string.general_error),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }

        // When no instructions are required, the box is just hidden; if hintFinished has no value,
        // onResume's fallback to true leaves the buttons enabled.
        if (measurementPreferences.measurementFlow.requiresMeasurementInstructions())
        {
            with(binding.hintBox.hintBoxContent) {
                hintBoxTitle.text = getString(R.string.selfie_create_hint_title)
                hintBoxBody.text = getString(R.string.selfie_create_hint_text)

                hintOkButton.isVisible = true
                hintOkButton.setOnClickListener {
                    // The OK button only informs the view model; the hintFinished observer above
                    // enables the buttons and hides the box.
                    viewModel.finishHint()
                }
            }

            binding.hintBox.root.isVisible = true
        }
        else {
            binding.hintBox.root.isVisible = false
        }

        binding.skipButton.setOnClickListener { onSkipSelfieClicked() }
        binding.recordButton.setOnClickListener { onCreateSelfieButtonClicked() }
    }

    override fun onResume()
    {
        super.onResume()
        // Resets the UI that a capture changed: skip shows only when isSkipSelfieAllowed is
        // exactly true, and null or false make it invisible while keeping its layout space.
        binding.skipButton.isInvisible = viewModel.isSkipSelfieAllowed.value != true
        binding.skipButton.isEnabled = viewModel.hintFinished.value ?: true
        binding.recordButton.isEnabled = viewModel.hintFinished.value ?: true
        binding.photoProgress.isInvisible = true

        // The permission check runs 400 ms after resuming, on the looper of the calling thread.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                checkCameraPermission()
            }, 400)
        }

        // enable hardware button
        (activity as MeasurementActivity).onVolumeButtonClickedHandler = onCreateSelfieButtonClicked
    }

    // The handler is cleared before super.onPause, so volume presses while paused no longer
    // trigger a capture.
    override fun onPause()
    {
        // disable hardware button
        (activity as MeasurementActivity).onVolumeButtonClickedHandler = null
        super.onPause()
    }

    /**
     * When the skip selfie button is clicked by the user.
     */
    private fun onSkipSelfieClicked()
    {
        // The shared view model is told first, then navigation jumps straight to the live
        // measurement.
        sharedViewModel.onSelfieSkipped()

        // navigate to live measurement
        val navController = findNavController()
        navController.navigateSafely(R.id.action_createSelfieFragment_to_measuringFragment)
    }

    /**
     * When the camera record button is clicked by the user.
     */
    private val onCreateSelfieButtonClicked: () -> Boolean = {
        (activity as? MeasurementActivity)?.let {
            // Clearing the handler stops repeated volume presses from starting more captures;
            // onResume installs it again. The lambda always yields true to its caller.
            it.onVolumeButtonClickedHandler = null // disable hardware buttons while taking photo

            // capture image and forward it to the correct view when it succeeded
            it.runOnUiThread {
                binding.flashLayer.isVisible = true // show a white layer first
                binding.skipButton.visibility = View.INVISIBLE
                binding.recordButton.visibility = View.INVISIBLE
                binding.photoProgress.visibility = View.VISIBLE
            }
            // The white flash is hidden after 250 ms on the main looper, whatever the capture
            // outcome is.
            Handler(Looper.getMainLooper()).postDelayed({ binding.flashLayer.isVisible = false }, 250)
        }

        imageCapture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            // Runs on cameraExecutor, so view changes are posted with runOnUiThread; recordImage
            // receives the image, the rotation stored by startCamera and the activity.
            override fun onCaptureSuccess(image: ImageProxy) {
                super.onCaptureSuccess(image)

                (activity as? MeasurementActivity)?.let {
                    it.runOnUiThread {
                        binding.flashLayer.isVisible = false // remove white layer again
                    }
                    viewModel.recordImage(
                        image,
                        cameraSensorRotation,
                        it
                    )
                }
                // after capturing the image here, it's forwarded to an extra view
            }

            override fun onError(exception: ImageCaptureException) {
                super.onError(exception)

                (activity as? MeasurementActivity)?.let {
                    it.runOnUiThread {
                        binding.flashLayer.isVisible = false // remove white layer again
                        // The exception reaches the errorState observer, which shows it in a
                        // Snackbar; the buttons stay invisible until the next onResume.
                        viewModel.errorState.postValue(exception)
                    }
                }
            }
        })

        true
    }

    /**
     * Navigates to the selfie confirmation fragment.
     */
    private fun navigateToSelfieConfirmation(path: String)
    {
        val args = Bundle()
        // The path travels under the key img_filename_arg, so a destination reading it must use
        // the same key.
        args.putString("img_filename_arg", path)

        // After the view is destroyed, view is null and the navigation is skipped without error.
        view?.findNavController()?.navigateSafely(
            R.id.action_createSelfieFragment_to_selfieConfirmationFragment,
            args)
    }

    // -------------------------------------------------------------------------

    /**
     * Starts the camera preview and binds the preview and image capture to the lifecycle.
     */
    override fun startCamera() {
        // Does nothing while detached. The listener runs on the main executor, so view access and
        // binding happen on the main thread, and get returns the provider that has already been
        // resolved.
        context?.let { ctx ->
            // obtain future of camera provider
            val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
                    ?: return

            // register when the provider becomes ready
            cameraProviderFuture.addListener(
                {
                    // camera provider
                    val cameraProvider = cameraProviderFuture.get()

                    // scale type
                    binding.cameraxView.scaleType = PreviewView.ScaleType.FILL_CENTER

                    // unbindAll before binding keeps repeated calls from stacking use cases. The
                    // binding follows the fragment's own lifecycle, not viewLifecycleOwner.
                    val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                    // bind the camera to our view
                    try {
                        // Unbind use cases before rebinding
                        cameraProvider.unbindAll()

                        // Bind use cases to camera
                        val camera = cameraProvider.bindToLifecycle(
                            this,
                            cameraSelector,
                            preview,
                            imageCapture
                        )

                        // store the sensor's rotation
                        cameraSensorRotation = camera.cameraInfo.sensorRotationDegrees
                    } catch (exc: Exception) {
                        // Any binding failure, such as a missing front camera, is posted to
                        // errorState and shown as a Snackbar.
                        viewModel.errorState.postValue(exc)
                    }
                },
                ContextCompat.getMainExecutor(requireContext())
            )
        }
    }
}
