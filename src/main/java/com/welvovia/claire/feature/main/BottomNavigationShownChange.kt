/*
 * Builds a callback that writes the requested bottom-navigation visibility into caller-owned
 * state, so Compose recomposes whatever reads it.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun BottomNavigationShownChange(isBottomNavigationShown: MutableState<Boolean>): (shown: Boolean) -> Unit {
    return { shown ->
        isBottomNavigationShown.value = shown
    }
}
