/*
 * Shows each UiText emitted by a flow as a snackbar, resolving it with the context; emit suspends
 * while the snackbar is up, so messages appear one at a time.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.welvovia.claire.core.views.UiText
import kotlinx.coroutines.flow.FlowCollector

class CreateSelfieSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<UiText> {
    override suspend fun emit(value: UiText) {
        snackbarHostState.showSnackbar(value.asString(context))
    }
}
