/*
 * Shows the localized reaction-feedback message in the given snackbar host, and suspends the
 * caller until that snackbar is dismissed.
 */
package com.welvovia.claire.feature.interstitial

import android.content.Context
import androidx.compose.material3.SnackbarHostState

internal class ShowReactionFeedbackSnackbar(
    private val snackBarHostState: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The result is ignored, so dismissing the snackbar and pressing its action are treated
        // the same.
        snackBarHostState.showSnackbar(
            message = context.getString(R.string.interstitial_reaction_feedback),
        )
    }
}
