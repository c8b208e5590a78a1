package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.android.Event

/**
 * Sealed, so a when over these events can be exhaustive.
 */
sealed interface SettingsTrackingEvent : Event {
    object NavigateToAllergens : SettingsTrackingEvent

    object NavigateToOvulationTracking : SettingsTrackingEvent

    /**
     * Carries the target state instead of flipping the current one.
     */
    data class ToggleStepsTracking(val isTrackingEnabled: Boolean) : SettingsTrackingEvent

    /**
     * Sent when saving the steps tracking switch failed; the error message is set as well.
     */
    object StepsToggleFailed : SettingsTrackingEvent
}
