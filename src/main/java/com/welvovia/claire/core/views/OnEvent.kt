package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Collects the one-off events of a view model while this composable is in the composition and
 * hands each one to [onEvent] once.
 */
@Composable
fun <T> OnEvent(event: Flow<T>, onEvent: (T) -> Unit) {
    val currentOnEvent = rememberUpdatedState(onEvent)
    LaunchedEffect(event) {
        event.collect { currentOnEvent.value(it) }
    }
}
