package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.network.extensions.getErrorMessage

/**
 * Sets whether tracking is part of the measurement for a particular tracking type.
 *
 * @param trackingType The type of tracking for which this should be set.
 * @param toggledState The new enabled/disabled state.
 */
internal suspend fun SettingsTrackingViewModel.setPartOfMeasurementTracking(trackingType: TrackingType, toggledState: Boolean) {
    // Any exception from the repository write, the refresh or the analytics call ends up in
    // _errorMessage instead of reaching the caller.
    try {
        when (trackingType) {
            TrackingType.PRODUCT_USAGE -> productUsageRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.SHAVING -> shavingRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.FEMALE_HEALTH -> ovulationRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.DAYSY -> daysyRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.NUTRITION -> nutritionRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.SLEEP -> sleepRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.ALLERGY -> allergyRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.MOOD -> moodRepository.setTrackingAsPartOfMeasurement(toggledState)
            TrackingType.DERMATITIS -> dermatitisRepository.setTrackingAsPartOfMeasurement(toggledState)

            // Nothing to set for the other tracking types
            else -> Unit
        }
        // This runs only if the write above did not throw, so a failed write skips the refresh and
        // the analytics event.
        updateTrackingOptions(trackingType)
        analytics.trackEvent(AnalyticsEvent.Settings.SettingsAction(trackingType.analyticsName, getPartOfMeasurementAction(toggledState)))
    } catch (e: Throwable) {
        _errorMessage.value = e.getErrorMessage()
    } finally {
        // This runs on success and on failure alike. This function only ever clears the busy flag
        // and never sets it.
        _isBusy.value = false
    }
}
