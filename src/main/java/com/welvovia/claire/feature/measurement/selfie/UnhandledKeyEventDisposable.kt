/*
 * Undoes the key listener registration made in CreateSelfieDisposeEffect: when the effect is
 * disposed, it removes the stored listener from the stored view.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat

class UnhandledKeyEventDisposable(
    private val view: View,
    private val keyEventDispatcher: ViewCompat.OnUnhandledKeyEventListenerCompat
) : DisposableEffectResult {
    override fun dispose() {
        ViewCompat.removeOnUnhandledKeyEventListener(
            view,
            keyEventDispatcher
        )
    }
}
