/*
 * Centers the error message of a TextInputLayout, acting only when the error view's parent is a
 * FrameLayout.
 */
package com.welvovia.claire.core.android.extensions

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welvovia.claire.core.android.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Extension function that help center error text messages inside instances of [TextInputLayout].
 */
fun TextInputLayout.centerError() {
    val errorTextView = findViewById<TextView>(R.id.textinput_error)
    (errorTextView.parent as? FrameLayout)?.run {
        errorTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Stretches that FrameLayout to full width so the centered error text sits in the middle
        // of the whole field.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
