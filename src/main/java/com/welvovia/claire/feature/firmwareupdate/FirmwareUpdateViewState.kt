package com.welvovia.claire.feature.firmwareupdate

import com.welvovia.claire.data.device.models.FirmwareUpdateStep

/**
 * cardViewState defaults to null, so a plain step state shows no card.
 */
data class FirmwareUpdateViewState(
    val updateStep: FirmwareUpdateStep,
    val cardViewState: CardViewState? = null
)
