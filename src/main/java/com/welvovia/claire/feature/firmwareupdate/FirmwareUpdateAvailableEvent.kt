/*
 * Defines the two user choices offered when a firmware update is available.
 */
package com.welvovia.claire.feature.firmwareupdate

import com.welvovia.claire.core.android.Event

sealed interface FirmwareUpdateAvailableEvent : Event {

    data object StartUpdate : FirmwareUpdateAvailableEvent
    data object PostponeUpdate : FirmwareUpdateAvailableEvent
}
