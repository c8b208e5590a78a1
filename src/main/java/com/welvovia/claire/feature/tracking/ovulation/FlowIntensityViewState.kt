/*
 * Holds the screen state for recording flow intensity with cramps, skin changes and menopause
 * flags, plus save-button, loading and saving status.
 */
package com.welvovia.claire.feature.tracking.ovulation

import com.welvovia.claire.data.ovulation.FlowIntensity

data class FlowIntensityViewState(
    val isInMeasurementFlow: Boolean = false,
    val flowIntensity: FlowIntensity = FlowIntensity.NO_BLEEDING,
    val hasCramps: Boolean = false,
    val hasSkinChanges: Boolean = false,
    var isMenopause: Boolean = false,
    val isSaveButtonEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false
)
