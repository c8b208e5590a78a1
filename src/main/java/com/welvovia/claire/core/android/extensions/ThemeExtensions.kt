package com.welvovia.claire.core.android.extensions

import android.content.Context
import android.view.ContextThemeWrapper
import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.utils.models.Theme

/**
 * Obtains a wrapped Context based on the brand theme.
 *
 * @param context Context to obtain the base resources from.
 * @return the compatible [ContextThemeWrapper].
 */
fun Theme.getContextThemeWrapper(context: Context): ContextThemeWrapper {
    // Only RED has its own style; every other Theme value falls back to the blue style.
    val style = when (this) {
        Theme.RED -> R.style.AppTheme_Red
        else -> R.style.AppTheme_Blue
    }
    return ContextThemeWrapper(context, style)
}
