/*
 * Shows a back-camera preview and takes one still picture, then hands it to the view model with
 * the sensor rotation so the view model can store it. A tap on capture disables the button; the
 * button is enabled again by the capture callbacks or by the isRecording observer. When
 * imageRecorded turns true, the screen leaves the back stack. Failures posted to errorState,
 * including camera bind errors, appear as a Snackbar. startCamera binds preview and imageCapture
 * to this fragment's lifecycle and records the sensor rotation that later captures use.
 */
package com.welvovia.claire.ui.productusage

import android.os.Bundle
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.AddProductActivity
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentAddProductPhotoBinding
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddProductPhotoFragment :
    Hilt_AddProductPhotoFragment(R.layout.fragment_add_product_photo) {

    internal val binding: FragmentAddProductPhotoBinding by viewBinding(FragmentAddProductPhotoBinding::bind)
    internal val viewModel: AddProductPhotoViewModel by viewModels()

    // For this use case, we just need to store the passed image
    private val onCaptureButtonClicked: () -> Boolean = fun(): Boolean {
        imageCapture.takePicture(
            cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    (activity as? AddProductActivity)?.let {
                        // The rotation passed here is the value startCamera saved after its last
                        // successful bind.
                        viewModel.storeProductImage(
                            it,
                            image,
                            cameraSensorRotation
                        )
                        it.runOnUiThread {
                            binding.captureButton.isEnabled = true
                        }
                    }
                }

                // A failed capture only enables the button again; nothing is posted to errorState
                // from this path.
                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    activity?.runOnUiThread {
                        binding.captureButton.isEnabled = true
                    }
                }
            }
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: AddProductActivity? = activity as? AddProductActivity

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.dismissButton.setOnClickListener {
            requireActivity().finish()
        }

        // If a storage operation is running, block capture button
        viewModel.isRecording.observe(viewLifecycleOwner) {
            // Both this observer and the capture callbacks write to the button's enabled state.
            binding.captureButton.isEnabled = !it
        }

        // Return and pop the navigation if image was recorded
        viewModel.imageRecorded.observe(viewLifecycleOwner) {
            // The fragment leaves the screen only when the view model reports true.
            if (it!!) findNavController().popBackStack()
        }

        // Errors are present, send a Snackbar message
        viewModel.errorState.observe(viewLifecycleOwner) { exception ->
            activity?.let { currentActivity ->
                currentActivity.getContentView().let { contentView ->
                    Snackbar.make(contentView, exception.toString(), Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        }

        binding.captureButton.setOnClickListener {
            // The button is disabled before the capture starts, so repeated taps cannot start
            // overlapping captures.
            it.isEnabled = false
            onCaptureButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()

        // This check runs on every resume, not only the first time the fragment is shown.
        checkCameraPermission()
    }

    override fun startCamera() {
        context?.let { ctx ->
            val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                ProcessCameraProvider.getInstance(ctx)

            // The listener runs on the main executor, so the scale type and the camera binding are
            // set on the UI thread.
            cameraProviderFuture?.addListener({
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                binding.cameraxView.scaleType = PreviewView.ScaleType.FILL_CENTER
                val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Unbinding first means a repeated call replaces the earlier use cases instead
                    // of adding to them.
                    cameraProvider.unbindAll()
                    val camera: Camera = cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture
                    )

                    cameraSensorRotation = camera.cameraInfo.sensorRotationDegrees
                } catch (e: Exception) {
                    // postValue sends the bind failure to the errorState observer, which shows it
                    // as a Snackbar.
                    viewModel.errorState.postValue(e)
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        }
    }
}
