/*
 * Immutable boolean flags for the Daysy tracking screen, covering LED selection, dialog
 * permission, save enablement and loading.
 */
package com.welvovia.claire.feature.tracking.daysy

/**
 * Every flag defaults to false, so an instance built with no arguments starts idle.
 */
data class DaysyTrackingViewState(
    val isInMeasurementFlow: Boolean = false,
    val canPresentRedLedDialog: Boolean = false,
    val canPresentPurpleLedDialog: Boolean = false,
    val isRedLedSelected: Boolean = false,
    val isGreenLedSelected: Boolean = false,
    val isYellowLedSelected: Boolean = false,
    val isPurpleLedSelected: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isSavingLoading: Boolean = false,
)
