/*
 * Close action for the confirmation screen, which passes onDismissFlow to the controller's
 * handleDismiss, as the entry step does.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.NavHostController

internal class RegistrationConfirmationDismiss(
    private val navController: NavHostController,
    private val onDismissFlow: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navController.handleDismiss(onDismissFlow)
    }
}
