/*
 * Holds the dermatitis tracking screen's UI state. Each field has a default, so an empty
 * constructor gives nothing selected, no loading or saving, and a disabled save button.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import com.welvovia.claire.data.dermatitis.DermatitisForecast
import com.welvovia.claire.data.dermatitis.DermatitisItch
import com.welvovia.claire.data.dermatitis.DermatitisState

/**
 * Data class equality compares all seven fields, so two states differ whenever any single flag or
 * value differs.
 */
data class DermatitisTrackingViewState(
    val isInMeasurementFlow: Boolean = false,
    val dermatitisState: DermatitisState? = null,
    val dermatitisItch: DermatitisItch? = null,
    val dermatitisForecast: DermatitisForecast? = null,
    val isSaveButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
)
