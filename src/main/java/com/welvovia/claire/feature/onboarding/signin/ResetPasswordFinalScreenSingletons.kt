/*
 * Holds a shared composable that renders ResetPasswordFinalScreen with an action button callback
 * that does nothing.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.compose.runtime.Composable

object ResetPasswordFinalScreenSingletons {

    internal val lambda1: @Composable () -> Unit = {
        ResetPasswordFinalScreen(
            onDismiss = {},
        )
    }
}
