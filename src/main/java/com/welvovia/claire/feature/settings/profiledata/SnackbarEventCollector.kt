/*
 * Collects UiText values and shows each one as a snackbar, resolving the text with the stored
 * Context.
 */
package com.welvovia.claire.feature.settings.profiledata

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.welvovia.claire.core.views.UiText
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<UiText> {
    override suspend fun emit(value: UiText) {
        // showSnackbar suspends until the snackbar is dismissed or acted on, so the next value
        // waits for it.
        snackbarHostState.showSnackbar(value.asString(context))
    }
}
