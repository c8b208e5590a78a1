/*
 * Shows a sign-up error once: with a null message nothing happens, otherwise the stored message is
 * reset and a coroutine shows it in the scaffold's snackbar.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpErrorSnackbar(
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context
) {

    fun showErrorMessage() {
    // Show error message if needed
        errorMessage?.let {
            // Resetting first is harmless to the display, because the launched coroutine uses the
            // captured `it`, not the stored message.
            resetErrorMessage()
            coroutineScope.launch {
                showSignUpErrorSnackbar(scaffoldState = scaffoldState, errorMessage = it, context)
            }
        }
    }
}
