/*
 * One-off scanner events: go to product details, with a null barcode when the product has none, or
 * show an error message.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.core.network.extensions.ErrorMessage

sealed interface CustomProductScannerEvent : Event {
    data class NavigateToProductDetails(val groupId: Int, val barcode: Long?) : CustomProductScannerEvent
    data class ErrorEvent(val errorMessage: ErrorMessage) : CustomProductScannerEvent
}
