/*
 * Declares cycle tracking settings events; only SaveSettingsFinished exists.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.android.Event

sealed interface CycleTrackingSettingsEvent : Event {
    object SaveSettingsFinished : CycleTrackingSettingsEvent
}
