/*
 * Success action for the confirmation screen, which pushes the registrationSuccess destination
 * onto the back stack by its string route.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.NavHostController

internal class RegistrationConfirmationToSuccess(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("deviceRegistration/registrationSuccess")
    }
}
