/*
 * Scans EAN-13, EAN-8 and QR codes and sends the user on to adding a product. Once camera access
 * is granted, the scanner decodes continuously into the callback. A numeric code already listed in
 * the "barcodes" argument shows an error snackbar. A new code is stored in the activity-scoped
 * shared view model before navigating to the add-product screen. The "no barcode" button takes the
 * same navigation route without a code, and the dismiss button finishes the activity.
 */
package com.welvovia.claire.ui.barcodescanner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.AddProductActivity
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentBarcodeScannerBinding
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BarcodeScannerFragment : Hilt_BarcodeScannerFragment(R.layout.fragment_barcode_scanner) {

    private val binding: FragmentBarcodeScannerBinding by viewBinding(FragmentBarcodeScannerBinding::bind)
    private val sharedViewModel by activityViewModels<AddProductSharedViewModel>()

    /**
     * Product codes passed in through the "barcodes" argument; while this is null, every scanned
     * code counts as new.
     */
    private var barcodes: LongArray? = null
    /**
     * Code that last raised the "already exists" snackbar; repeated detections of it are ignored
     * until that snackbar is dismissed, so continuous decoding of one label does not stack
     * snackbars.
     */
    private var lastScannedBarcode: Long? = null

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Only text that parses entirely as a Long is handled: a QR code reading "abc" gives
            // null and is dropped silently, while "4006381333931" becomes 4006381333931.
            val code = result.text?.toLongOrNull() ?: return

            if (lastScannedBarcode == code) {
                return
            }

            if (barcodes?.contains(code) == true) {
                // this product is already tracked
                lastScannedBarcode = code

                Snackbar.make(
                    requireActivity().getContentView(),
                    getString(R.string.product_usage_error_product_exists),
                    Snackbar.LENGTH_LONG
                ).addCallback(snackBarCallback).show()
            } else {
                // Pausing first stops further decoded frames from calling back into this method
                // while navigation happens.
                binding.scannerView.pause()
                sharedViewModel.setBarcode(code)

                navigateToAddProductFragment()
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * Clearing lastScannedBarcode on dismissal lets the same already-tracked code raise the
     * snackbar again on a later scan.
     */
    private val snackBarCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            lastScannedBarcode = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dismissButton.setOnClickListener {
            sharedViewModel.logAbortCustomProduct()
            requireActivity().finish()
        }

        arguments?.let {
            barcodes = it.getLongArray("barcodes")
        }

        // Restricting the decoder to these three formats means no other symbology ever reaches the
        // callback.
        val formats = listOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.QR_CODE)
        binding.scannerView.decoderFactory = DefaultDecoderFactory(formats)

        binding.noBarcodeButton.setOnClickListener {
            sharedViewModel.logCustomProductAddManually()
            navigateToAddProductFragment()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Stops the camera whenever the fragment leaves the foreground; scanning only restarts
        // when onCameraPermissionGranted runs again.
        binding.scannerView.pause()
        snackbar?.dismiss()
    }

    override fun onCameraPermissionGranted() {
        // Registering the callback before resuming the camera means every frame decoded after
        // start-up is delivered to it.
        binding.scannerView.decodeContinuous(callback)
        binding.scannerView.resume()
    }

    override fun onCameraPermissionDenied() {
        // Without camera access the fragment leaves by popping itself off the navigation back
        // stack.
        requireView().findNavController().popBackStack()
    }

    /**
     * Requires the host to be an AddProductActivity with a non-null groupId, otherwise it throws
     * IllegalArgumentException instead of navigating; the id goes into the shared view model first
     * so the next screen can read it there.
     */
    private fun navigateToAddProductFragment() {
        val groupId = (activity as? AddProductActivity)?.groupId
            ?: throw IllegalArgumentException("GroupId is missing")

        sharedViewModel.setProductGroupId(groupId)

        val directions = BarcodeScannerFragmentDirections
            .actionBarcodeScannerFragmentToAddProductFragment()
        findNavController().navigateSafely(directions)
    }
}
