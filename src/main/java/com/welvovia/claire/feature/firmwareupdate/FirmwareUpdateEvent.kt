/*
 * Defines the event that reports a failed firmware update together with the step where it failed.
 */
package com.welvovia.claire.feature.firmwareupdate

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.device.models.FirmwareUpdateStep

sealed interface FirmwareUpdateEvent : Event {

    data class UpdateFailed(
        val firmwareUpdateStep: FirmwareUpdateStep
    ) : FirmwareUpdateEvent
}
