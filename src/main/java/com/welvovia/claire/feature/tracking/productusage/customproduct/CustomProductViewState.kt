/*
 * Immutable snapshot of the custom-product screen. Every field defaults to empty or null, so a
 * fresh instance means idle, with nothing scanned, named, shown or failed.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.UiText

/**
 * As a data class, updates go through copy(), which keeps every field not named.
 */
data class CustomProductViewState(
    val isBusy: Boolean = false,
    val barcodes: List<Long> = listOf(),
    val barcodeState: BarcodeState? = null,
    val description: UiText? = null,
    val productGroupImageResId: Int? = null,
    val productPhoto: Bitmap? = null,
    val productName: String? = null,
    @StringRes val productNameHintResId: Int? = null,
    val errorMessage: ErrorMessage? = null,
)
