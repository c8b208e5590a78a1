/*
 * Continue action for the entry screen, which pushes the confirmation destination onto the back
 * stack by its string route.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.NavHostController

internal class RegisterDeviceToConfirmation(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("deviceRegistration/confirmation")
    }
}
