/*
 * Flags that gate the selfie buttons; both default to false.
 */
package com.welvovia.claire.feature.measurement.selfie

data class CreateSelfieViewState(
    val isHintRequired: Boolean = false,
    val isSkipSelfieAllowed: Boolean = false
)
