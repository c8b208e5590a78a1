/*
 * Singleton function object that writes "hallo" to the debug log, tagged TEST.
 */
package com.welvovia.claire.core.views

import android.util.Log

internal object ButtonsLogHallo : () -> Unit {
    override fun invoke() {
        Log.d("TEST", "hallo")
    }
}
