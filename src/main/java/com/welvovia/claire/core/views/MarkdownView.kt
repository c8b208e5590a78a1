/*
 * Shows markdown in Compose by rendering it with Markwon into a classic TextView hosted in
 * AndroidView. All content goes through the markdown extension property, which renders non-null
 * input and hides the view for null. MarkdownView uses that property both when it first builds the
 * view and on every update.
 */
package com.welvovia.claire.core.views

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import io.noties.markwon.Markwon

/**
 * The getter returns the rendered display text, not the markdown source, so writing it back
 * re-parses already formatted text. After a null set it returns an empty string rather than null.
 */
var TextView.markdown: String?
    get() = text.toString()
    set(value) {
        if (value != null) {
            // A new Markwon instance is built on every set, including each Compose update.
            val markwon = Markwon.create(context)
            markwon.setMarkdown(this, value)
            visibility = View.VISIBLE
        } else {
            text = null
            visibility = View.GONE
        }
    }


/**
 * fontSize sets textSize in scaled pixels, and null keeps the TextView default. Like the colour,
 * fontSize and centered are read only in the factory, so changing them later has no effect.
 */
@Composable
fun MarkdownView(markdownText: String, @ColorRes textColorResId: Int = R.color.greyish_brown, modifier: Modifier = Modifier, fontSize: Float? = null, centered: Boolean = false) {
    Box(modifier = modifier.padding(2.dp)) {
        // The colour is read only when the factory first builds the view; the markdown text is re-applied on update.
        AndroidView(factory = { context ->
            val myTextView = TextView(context)
            myTextView.typeface = ResourcesCompat.getFont(context, R.font.avenir_next_regular)
            myTextView.setTextColor(context.resources.getColor(textColorResId, context.theme))
            fontSize?.let { myTextView.textSize = it }
            if (centered) myTextView.gravity = Gravity.CENTER
            myTextView.markdown = markdownText
            myTextView
        },
            update = { it.markdown = markdownText },
            modifier = Modifier.fillMaxWidth())
    }
}
