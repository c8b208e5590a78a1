/*
 * Holds the photo screen's capture-in-progress flag and its last error, which is null when there
 * is none.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import com.welvovia.claire.core.network.extensions.ErrorMessage

data class CustomProductPhotoViewState(
    val isRecording: Boolean = false,
    val errorMessage: ErrorMessage? = null,
)
