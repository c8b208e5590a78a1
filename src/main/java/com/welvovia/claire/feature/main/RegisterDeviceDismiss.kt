/*
 * Close action for the register-device entry screen, which passes onDismissFlow to the
 * controller's handleDismiss.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.NavHostController

internal class RegisterDeviceDismiss(
    private val navController: NavHostController,
    private val onDismissFlow: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navController.handleDismiss(onDismissFlow)
    }
}
