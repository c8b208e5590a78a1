package com.welvovia.claire.core.views

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Text for the UI that is either a plain string or a string resource, resolved only where a
 * Context is at hand.
 */
sealed class UiText {

    data class DynamicString(val value: String) : UiText()

    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId, *args)
    }

    @Composable
    fun asString(): String = asString(LocalContext.current)

    companion object {
        val empty: UiText = DynamicString("")
    }
}
