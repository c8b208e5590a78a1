/*
 * Wraps a lambda as a ClickableSpan whose onClick forwards the clicked view; crossinline lets the
 * lambda be called inside the anonymous object.
 */
package com.welvovia.claire.core.android.utilities

import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan helper with lambda onClick statement
 */
inline fun clickableSpan(crossinline onClick: (View) -> Unit) =
    object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick.invoke(view)
        }
    }
