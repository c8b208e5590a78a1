/*
 * Immutable firmware-update screen state: the required current step plus an optional card, null by
 * default.
 */
package com.welvovia.claire.feature.firmwareupdate

import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState

data class FirmwareUpdateViewState(
    val updateStep: FirmwareUpdateStep,
    val cardViewState: CardViewState? = null
)
