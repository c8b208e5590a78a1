/*
 * Lists the one-off events the settings screen reacts to; dismissal is the only one.
 */
package com.welvovia.claire.feature.skinstatus.screens.settings

import com.welvovia.claire.core.android.Event

sealed interface SkinStatusSettingsEvent: Event {
    data object Dismiss : SkinStatusSettingsEvent
}
