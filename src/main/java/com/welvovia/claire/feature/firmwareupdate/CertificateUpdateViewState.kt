package com.welvovia.claire.feature.firmwareupdate

/**
 * Holds only whether the card view is shown.
 */
data class CertificateUpdateViewState(
    val showCardView: Boolean
)
