/*
 * Exposes a Lifecycle's latest event as Compose State. An observer is registered while the
 * composable is composed, and it is removed when the composable leaves or the Lifecycle instance
 * changes.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event?> {
    // Holds ON_ANY until the first real event arrives.
    val state = remember { mutableStateOf<Lifecycle.Event?>(Lifecycle.Event.ON_ANY) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }
        this@observeAsState.addObserver(observer)
        onDispose {
            this@observeAsState.removeObserver(observer)
        }
    }
    return state
}
