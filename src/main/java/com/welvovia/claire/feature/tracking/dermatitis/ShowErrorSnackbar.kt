/*
 * Turns an error message into text with the context and shows it on the scaffold's snackbar host;
 * invoke suspends until the snackbar is dismissed.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString

class ShowErrorSnackbar(
    private val scaffoldState: ScaffoldState,
    private val err: ErrorMessage,
    private val context: Context
) {
    suspend operator fun invoke() {
        scaffoldState.snackbarHostState.showSnackbar(err.toString(context))
    }
}
