/*
 * Suspending helper that shows an ErrorMessage as a snackbar on the given ScaffoldState's snackbar
 * host.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.content.Context

import androidx.compose.material.ScaffoldState

import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString

private suspend fun showErrorSnackbar(
    scaffoldState: ScaffoldState,
    err: ErrorMessage,
    context: Context
) {
    // The Context-taking toString extension turns the error into text; showSnackbar then suspends
    // until the snackbar is gone.
    scaffoldState.snackbarHostState.showSnackbar(err.toString(context))
}
