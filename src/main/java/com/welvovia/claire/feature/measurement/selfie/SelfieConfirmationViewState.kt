/*
 * Immutable screen state whose defaults mean no image, no hint box and no processing.
 */
package com.welvovia.claire.feature.measurement.selfie

data class SelfieConfirmationViewState(
    val imageName: String? = null,
    val shouldPresentHintBox: Boolean = false,
    val isProcessing: Boolean = false,
)
