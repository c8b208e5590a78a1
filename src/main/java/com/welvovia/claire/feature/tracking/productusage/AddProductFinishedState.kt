/*
 * Describes how adding a product ended: success carries the product name, and failure is one of
 * three fixed reasons.
 */
package com.welvovia.claire.feature.tracking.productusage

sealed class AddProductFinishedState {
    data class Success(val name: String) : AddProductFinishedState()
    sealed class Failed : AddProductFinishedState() {
        object ServiceNotAvailable : Failed()
        object ProductExists : Failed()
        object UploadFailed : Failed()
    }
}
