/*
 * Exposes whether the soft keyboard is visible as Compose state. It rechecks the root window
 * insets on every global layout of the current view, and removes its listener when the composable
 * leaves the composition or the view changes.
 */
package com.welvovia.claire.core.views

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Whether the soft keyboard is showing, updated on each layout of the window.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    val isOpen = remember { mutableStateOf(false) }
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Null root insets, as on a detached view, count as closed because of the == true
            // comparison.
            isOpen.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return isOpen
}
