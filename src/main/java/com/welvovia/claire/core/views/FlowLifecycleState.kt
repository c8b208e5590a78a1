/*
 * Collects a Flow into Compose State only while the lifecycle owner is at least minActiveState,
 * STARTED by default. The StateFlow overload passes to the Flow overload, using its current value
 * as the initial one.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<T> {
    // Seeding with the StateFlow's current value means the first frame already shows real data.
    return collectAsStateWithLifecycle(owner, value, minActiveState)
}

@Composable
fun <T> Flow<T>.collectAsStateWithLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    initialValue: T,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<T> {
    // Keyed on the flow and owner, so the wrapped flow survives recomposition. Without remember,
    // every recomposition would build a new flow and restart collection.
    val lifecycleAwareFlow = remember(this, owner) {
        flowWithLifecycle(owner.lifecycle, minActiveState)
    }
    // Shows initialValue until the first emission arrives while the owner is active.
    return lifecycleAwareFlow.collectAsState(initial = initialValue)
}
