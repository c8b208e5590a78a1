/*
 * Builds the tracking settings list from the features the user's preferences unlock, publishes it
 * sorted by each option's order, copies the beard style from the shaving repository and clears the
 * busy flag.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.feature.settings.models.TrackingOption

internal fun SettingsTrackingViewModel.loadTrackingOptions(userPreferences: UserPreferences) {
    val tracking = mutableListOf<TrackingOption>()

    // Each check adds its settings only when that feature is unlocked, so locked features never
    // appear, and with nothing unlocked the published list is empty. The order of these checks
    // matters only for options with equal order, since sortedBy is stable and keeps those in the
    // order added here.
    if (userPreferences.isFeatureUnlocked(FeatureType.PRODUCT_USAGE)) {
        tracking += productUsageTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.SHAVING_TRACKING)) {
        tracking += shavingTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.OVULATION)) {
        tracking += femaleHealthTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.DAYSY_TRACKING)) {
        tracking += daysyTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.NUTRITION)) {
        tracking += nutritionTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.SLEEP_TRACKING)) {
        tracking += sleepTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.ALLERGY_TRACKING)) {
        tracking += allergyTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.MOOD_TRACKING)) {
        tracking += moodTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.STEPS_TRACKING)) {
        tracking += stepsTrackingSettings
    }
    if (userPreferences.isFeatureUnlocked(FeatureType.ATOPIC_DERMATIT)) {
        tracking += dermatitisTrackingSettings
    }

    _trackingOptions.value = tracking.sortedBy { it.trackingType.order }.toMutableList()

    // The beard style is copied even when shaving tracking is locked, and busy is cleared only
    // after the list has been published.
    beardStyle = shavingRepository.beardStyle
    _isBusy.value = false
}
