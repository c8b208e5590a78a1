/*
 * Declares a sealed set of stateless singleton events, each naming a navigation target, so a
 * `when` over them can be checked exhaustively.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.android.Event

sealed interface SettingsMainEvent: Event
{
    object NavigateToWiFiSetup: SettingsMainEvent
    object NavigateToAccount: SettingsMainEvent
    object NavigateToTechInfo: SettingsMainEvent
    object NavigateToSkinlyFor2: SettingsMainEvent
    object NavigateToTrackingFeatures: SettingsMainEvent
}
