/*
 * Back action for the register-device entry screen, which asks the controller to navigate up from
 * the current destination.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.NavHostController

internal class RegisterDeviceNavigateUp(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
