/*
 * Toggles tracking for the feature behind the given tracking type, reports the resulting state to
 * analytics, then refreshes the tracking options and allergy settings before running the optional
 * callback. Four branches get a GenericResult back and rethrow its throwable on Failure. Those
 * errors, and any exception from the other toggles, land in one catch that publishes an error
 * message and skips the refresh and the callback. Whatever happens, the finally block closes the
 * confirmation dialog and clears the busy flag, so callers need not reset either.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult

internal suspend fun SettingsTrackingViewModel.confirmTrackingCheckChanged(
    currentTrackingType: TrackingType,
    onSuccess: (() -> Unit)? = null,
) {
    try {
        // Only the matching branch calls its repository. Each branch reads the analytics state
        // from that repository after the toggle call, so the event reports the flag as it stands
        // afterwards: if hasEnabledTracking is false then, the event carries "disabled".
        when (currentTrackingType.featureType) {
            FeatureType.PRODUCT_USAGE -> {
                // The return value of this toggle is not inspected, so only an exception thrown by
                // it reaches the catch below.
                productUsageRepository.toggleTracking()
                analytics.trackEvent(
                    event = AnalyticsEvent.Settings.SettingsAction(
                        name = currentTrackingType.analyticsName,
                        state = if (!productUsageRepository.hasEnabledTracking) "disabled" else "enabled",
                    )
                )
            }

            FeatureType.SHAVING_TRACKING -> {
                val result = shavingRepository.toggleTracking()
                // Analytics is sent only on Success. A Failure is rethrown so the shared catch
                // turns it into an error message and the options are not refreshed.
                if (result is GenericResult.Success) {
                    analytics.trackEvent(
                        event = AnalyticsEvent.Settings.SettingsAction(
                            name = currentTrackingType.analyticsName,
                            state = if (!shavingRepository.hasEnabledTracking) "disabled" else "enabled",
                        )
                    )
                } else if (result is GenericResult.Failure) {
                    throw result.throwable
                }
            }

            FeatureType.OVULATION -> {
                ovulationRepository.toggleCycleTracking()
                analytics.trackEvent(
                    event = AnalyticsEvent.Settings.SettingsAction(
                        name = currentTrackingType.analyticsName,
                        state = if (!ovulationRepository.hasEnabledTracking) "disabled" else "enabled",
                    )
                )
            }

            FeatureType.DAYSY_TRACKING -> {
                daysyRepository.toggleTracking()
                analytics.trackEvent(
                    event = AnalyticsEvent.Settings.SettingsAction(
                        name = currentTrackingType.analyticsName,
                        state = if (!daysyRepository.hasEnabledTracking) "disabled" else "enabled",
                    )
                )
            }

            FeatureType.NUTRITION -> {
                nutritionRepository.toggleNutritionTracking()
                analytics.trackEvent(
                    event = AnalyticsEvent.Settings.SettingsAction(
                        name = currentTrackingType.analyticsName,
                        state = if (!nutritionRepository.hasEnabledTracking) "disabled" else "enabled",
                    )
                )
            }

            FeatureType.SLEEP_TRACKING -> {
                sleepRepository.toggleSleepTracking()
                analytics.trackEvent(
                    event = AnalyticsEvent.Settings.SettingsAction(
                        name = currentTrackingType.analyticsName,
                        state = if (!sleepRepository.hasEnabledTracking) "disabled" else "enabled",
                    )
                )
            }

            FeatureType.ALLERGY_TRACKING -> {
                allergyRepository.toggleAllergyTracking()
                analytics.trackEvent(
                    event = AnalyticsEvent.Settings.SettingsAction(
                        name = currentTrackingType.analyticsName,
                        state = if (!allergyRepository.hasEnabledTracking) "disabled" else "enabled",
                    )
                )
            }

            FeatureType.MOOD_TRACKING -> {
                val result = moodRepository.toggleMoodTracking()
                if (result is GenericResult.Success) {
                    analytics.trackEvent(
                        event = AnalyticsEvent.Settings.SettingsAction(
                            name = currentTrackingType.analyticsName,
                            state = if (!moodRepository.hasEnabledTracking) "disabled" else "enabled",
                        )
                    )
                } else if (result is GenericResult.Failure) {
                    throw result.throwable
                }
            }

            FeatureType.STEPS_TRACKING -> {
                val result = stepSettingsRepository.toggleStepsTracking()
                if (result is GenericResult.Success) {
                    // Only the steps branch emits a SettingsTrackingEvent, carrying the enabled
                    // flag read after the toggle, and it does so before the analytics event.
                    sendEventSync(
                        SettingsTrackingEvent.ToggleStepsTracking(
                            isActive = stepSettingsRepository.isTrackingEnabled
                        )
                    )
                    analytics.trackEvent(
                        event = AnalyticsEvent.Settings.SettingsAction(
                            name = currentTrackingType.analyticsName,
                            state = if (!stepSettingsRepository.isTrackingEnabled) "disabled" else "enabled",
                        )
                    )
                } else if (result is GenericResult.Failure) {
                    throw result.throwable
                }
            }

            FeatureType.ATOPIC_DERMATIT -> {
                val result = dermatitisRepository.toggleTracking()
                if (result is GenericResult.Success) {
                    analytics.trackEvent(
                        event = AnalyticsEvent.Settings.SettingsAction(
                            name = currentTrackingType.analyticsName,
                            state = if (!dermatitisRepository.hasEnabledTracking) "disabled" else "enabled",
                        )
                    )
                } else if (result is GenericResult.Failure) {
                    throw result.throwable
                }
            }

            else -> {
                // do nothing
            }
        }

        // Reached for every feature type, including those falling into the else branch, but only
        // when no branch threw. The options are refreshed for the changed type first, and allergy
        // settings are rechecked after that.
        updateTrackingOptions(currentTrackingType)
        checkAllergySettings()

        // The callback runs last, so it only follows a completed toggle and refresh, and any
        // earlier error skips it.
        onSuccess?.invoke()
    } catch (error: Throwable) {
        // Every Throwable from the toggle, the refresh or the callback itself is turned into a
        // display message here instead of reaching the caller.
        _errorMessage.value = error.getErrorMessage()
    } finally {
        // Runs on success and failure alike, so the dialog is dismissed and the busy indicator
        // cleared even after an error.
        _dialogConfirmation.value = null
        _isBusy.value = false
    }
}
