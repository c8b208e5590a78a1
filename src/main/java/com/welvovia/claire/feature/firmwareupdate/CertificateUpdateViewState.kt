/*
 * Immutable certificate-update screen state: whether a card shows, the current step (defaulting to
 * connecting to the device) and an optional card.
 */
package com.welvovia.claire.feature.firmwareupdate

import com.welvovia.claire.data.device.models.CertificateUpdateStep
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState

data class CertificateUpdateViewState(
    val showCardView: Boolean = false,
    val updateStep: CertificateUpdateStep = CertificateUpdateStep.CONNECT_TO_DEVICE,
    val cardViewState: CardViewState? = null
)
