/*
 * Renders a string resource as centred text in a classic TextView hosted in Compose, and marks the
 * text of a second string resource as a link by passing it to createLinks with a clickable span
 * and a typeface span. Tapping that span calls onLinkClicked. A preview shows the composable with
 * the terms and conditions strings and a no-op callback.
 */
package com.welvovia.claire.core.views

import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.welvovia.claire.core.android.extensions.createLinks
import com.welvovia.claire.core.android.utilities.LinkTypeFaceSpan
import com.welvovia.claire.core.android.utilities.clickableSpan
import com.welvovia.claire.core.views.theme.SkinlyTheme

/**
 * Both ids must name string resources, because getString throws Resources.NotFoundException for an
 * id that doesn't resolve, which would fail view creation. linkTexts and linkFonts each hold
 * exactly one entry.
 */
@Composable
fun MarkdownTextWithLink(@StringRes textResId: Int,
                         @StringRes linkResId: Int,
                         onLinkClicked: () -> Unit,
                         modifier: Modifier = Modifier) {

    // The span's closure reads .value when it is clicked, so it runs the lambda from the latest
    // composition. Capturing onLinkClicked directly would keep the first lambda forever.
    val currentOnLinkClicked = rememberUpdatedState(onLinkClicked)

    // The 2dp padding sits outside the TextView, and the view fills the Box width, so centred
    // gravity centres lines across the full available width.
    Box(modifier = modifier.padding(2.dp)) {
        // The factory runs only when the view is first created, so later changes to the resource
        // ids never reach the TextView. The click span reads the latest onLinkClicked through
        // updated state.
        AndroidView(factory = { context ->
            val myTextView = TextView(context)
            myTextView.typeface = ResourcesCompat.getFont(context, R.font.avenir_next_regular)
            val text = context.resources.getString(textResId)
            myTextView.text = text
            myTextView.gravity = Gravity.CENTER

            val clickableWithUnderlineSpan = clickableSpan({ currentOnLinkClicked.value() })
            val linkTexts = arrayOf(context.resources.getString(linkResId))
            val linkFonts = arrayOf(
                arrayOf<Any>(
                    clickableWithUnderlineSpan,
                    LinkTypeFaceSpan.get(context)
                )
            )
            myTextView.createLinks(linkTexts, linkFonts, "SettingsMarkdownText")
            myTextView
        },
            modifier = Modifier.fillMaxWidth())
    }
}

@Preview
@Composable
fun Preview_MarkdownTextWithLink() {
    // Tapping the link in the preview does nothing, because the callback is empty.
    SkinlyTheme {
        MarkdownTextWithLink(
            R.string.terms_and_conditions_text,
            R.string.terms_and_conditions,
            onLinkClicked = {})
    }
}
