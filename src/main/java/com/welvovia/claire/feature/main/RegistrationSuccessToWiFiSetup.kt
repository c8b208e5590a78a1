package com.welvovia.claire.feature.main

import androidx.navigation.NavHostController

internal class RegistrationSuccessToWiFiSetup(
    private val onNavigateToWiFiSetup: () -> Unit,
    private val navController: NavHostController,
    private val onDismissFlow: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Leave the registration flow first, then continue to WiFi setup.
        navController.handleDismiss(onDismissFlow)
        // Called only after handleDismiss returns, so it sees the back stack the dismissal left.
        onNavigateToWiFiSetup()
    }
}
