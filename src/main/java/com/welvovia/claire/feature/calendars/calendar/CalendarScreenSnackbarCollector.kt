/*
 * Builds a collector that resolves each UiText with the Context and shows it as a snackbar.
 * Because showSnackbar suspends until the snackbar is dismissed, messages appear one at a time.
 */
package com.welvovia.claire.feature.calendars.calendar

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.welvovia.claire.core.views.UiText
import kotlinx.coroutines.flow.FlowCollector

internal fun CalendarScreenSnackbarCollector(
    snackbarHostState: SnackbarHostState,
    context: Context
) = FlowCollector<UiText> { message ->
    message.asString(context).let { text ->
        snackbarHostState.showSnackbar(text)
    }
}
