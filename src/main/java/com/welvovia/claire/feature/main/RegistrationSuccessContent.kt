/*
 * Shows the registration success screen, whose only callback is continue. Unlike the earlier
 * steps, it takes no view model and offers no back or close action.
 */
package com.welvovia.claire.feature.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSuccessScreen

internal class RegistrationSuccessContent(
    private val onNavigateToWiFiSetup: () -> Unit,
    private val navController: NavHostController,
    private val onDismissFlow: () -> Unit
) {
    /**
     * Continue runs the flow's dismiss handling first and then the WiFi setup callback, in that
     * order, through RegistrationSuccessToWiFiSetup.
     */
    @Composable
    fun AnimatedContentScope.render(entry: NavBackStackEntry) {
        RegisterDeviceSuccessScreen(
            onContinueClicked = RegistrationSuccessToWiFiSetup(
                onNavigateToWiFiSetup = onNavigateToWiFiSetup,
                navController = navController,
                onDismissFlow = onDismissFlow
            )
        )
    }
}
