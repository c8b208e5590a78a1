/*
 * Holds the main screen state: device connection and firmware flags, onboarding state and an
 * optional icon resource.
 */
package com.welvovia.claire.ui.main

import com.welvovia.claire.data.user.models.OnboardingState

data class MainViewState(
    val isConnectingToSkinlyDevice: Boolean = false,
    val isFirmwareUpdateAvailable: Boolean = false,
    val onBoardingState: OnboardingState? = null,
    val customMeasurementIconResId: Int? = null
)
