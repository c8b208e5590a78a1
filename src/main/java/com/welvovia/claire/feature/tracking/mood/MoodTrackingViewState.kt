/*
 * Holds the mood screen's selection and loading flags, which the view model replaces through copy.
 */
package com.welvovia.claire.feature.tracking.mood

import com.welvovia.claire.data.mood.MoodQuality

data class MoodTrackingViewState(
    val isInMeasurementFlow: Boolean = false,
    val quality: MoodQuality? = null,
    var isSick: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
)
