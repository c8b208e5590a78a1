/*
 * Collects a flow of UiText and shows each one as a snackbar, resolving the text with the stored
 * Context.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.welvovia.claire.core.views.UiText
import kotlinx.coroutines.flow.FlowCollector

/** Shows each emitted text as a snackbar. */
internal class SignUpQuestionScreenSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<UiText> {

    /**
     * showSnackbar suspends until the snackbar is dismissed or acted on, so the next text is shown
     * only after the current one is gone.
     */
    override suspend fun emit(value: UiText) {
        snackbarHostState.showSnackbar(value.asString(context))
    }
}
