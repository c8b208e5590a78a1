package com.welvovia.claire.core.android.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

/**
 * Reports the height of the soft keyboard over [rootView]: the part of the window's height that
 * the view's visible frame no longer covers.
 */
class KeyboardHeightProvider(
    private val context: Context,
    private val windowManager: WindowManager,
    private val rootView: View,
    private val listener: KeyboardHeightListener
) {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean)
    }

    private var lastHeight = -1

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenSize = Point()
        windowManager.defaultDisplay.getRealSize(screenSize)
        val screenHeight = screenSize.y
        val keyboardHeight = (screenHeight - visible.bottom).coerceAtLeast(0)
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            // Less than an eighth of the screen is taken for system bars, not a keyboard.
            val keyboardOpen = keyboardHeight > screenHeight / 8
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            listener.onKeyboardHeightChanged(keyboardHeight, keyboardOpen, isLandscape)
        }
    }

    fun bindGlobalLayoutListener() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unbindGlobalLayoutListener() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
