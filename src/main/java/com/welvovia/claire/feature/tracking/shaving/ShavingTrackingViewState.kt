/*
 * Flags for the shaving tracking screen. All start false, so the default instance shows nothing
 * loading, saving or enabled.
 */
package com.welvovia.claire.feature.tracking.shaving

data class ShavingTrackingViewState(
    val isInMeasurementFlow: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
)
