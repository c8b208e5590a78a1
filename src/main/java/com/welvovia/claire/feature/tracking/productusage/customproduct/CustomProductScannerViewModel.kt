/*
 * Decides what follows a barcode scan on the custom-product screen. A numeric code already in the
 * repository's barcode list raises an error event. Any other numeric code is tracked in analytics
 * and leads to product details with that barcode. The no-barcode path tracks a manual add and
 * navigates with a null barcode. Both navigation events carry the group id from saved state.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import androidx.lifecycle.SavedStateHandle

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.feature.tracking.productusage.R

import javax.inject.Inject

class CustomProductScannerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    productUsageRepository: ProductUsageRepository,
) : EventViewModel<CustomProductScannerEvent>() {

    /**
     * requireNotNull throws at construction if "groupId" is missing from the saved state.
     */
    val groupId: Int = requireNotNull(savedStateHandle["groupId"])
    /**
     * Read once at construction; every later scan is checked against this value.
     */
    private val barcodesList = productUsageRepository.getBarcodesForProductGroup(groupId)

    fun onBarcodeScanned(barcodeAsString: String) {
        // Text that is not a valid Long, such as a code with letters or one beyond Long range, is
        // silently ignored. Leading zeros are lost, so "00123" is checked as 123.
        barcodeAsString.toLongOrNull()?.let { barcode ->
            when {
                barcodesList.contains(barcode) -> {
                    sendEventSync(
                        CustomProductScannerEvent.ErrorEvent(
                            ErrorMessage.GenericMessageById(R.string.product_usage_error_product_exists)
                        )
                    )
                }
                else -> {
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.AddByBarcode)
                    // Navigation happens only for barcodes not already in the list.
                    sendEventSync(CustomProductScannerEvent.NavigateToProductDetails(groupId, barcode))
                }
            }
        }
    }

    fun onProductHasNoBarcode() {
        analytics.trackEvent(AnalyticsEvent.CustomProduct.AddManually)
        sendEventSync(CustomProductScannerEvent.NavigateToProductDetails(groupId, null))
    }
}
