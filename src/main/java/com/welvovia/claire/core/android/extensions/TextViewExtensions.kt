package com.welvovia.claire.core.android.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView
import com.welvovia.claire.core.logging.Log

/**
 * Extension function to create spannable links.
 *
 * @param links Array containing length and position of the spans to be created.
 * @param spans Array of spans needed to build the spannables.
 * @param loggingTag TAG to attach to the logs.
 */
fun TextView.createLinks(
    links: Array<String>,
    spans: Array<Array<Any>>,
    loggingTag: String
) {
    val spString = SpannableString(this.text)
    // links[i] is paired with spans[i], so spans needs at least as many entries as links.
    for ((index, link) in links.withIndex()) {
        // The search ignores case and finds only the first occurrence, so a repeated link text is
        // linked once.
        var startIndexOfLink = this.text.toString().indexOf(link, 0, true)
        if (startIndexOfLink < 0) {
            Log.warn(
                "Could not find matching text to make link to '$link', skipping.",
                tag = loggingTag
            )
            // Missing text is logged and skipped; the remaining links are still processed.
            continue
        }

        for (span in spans[index]) {
            spString.setSpan(
                span,
                startIndexOfLink,
                startIndexOfLink + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Remove the click feedback effect
    this.setHighlightColor(Color.TRANSPARENT)

    // Set the spannable
    this.movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE keeps the spans, and LinkMovementMethod lets clickable spans receive
    // taps.
    this.setText(spString, TextView.BufferType.SPANNABLE)
}

/**
 * Extension function to create bold text spans.
 *
 * @param textToBold Text that will be bolded.
 */
fun TextView.makeSectionBold(textToBold: String) {
    val spString = SpannableString(this.text)
    // Empty input leaves the text unchanged.
    if (textToBold.isEmpty()) {
        return
    }

    // Trim input text
    var firstElement = 0
    // Trims characters up to ' ' from both ends; for "  ab " first becomes 2 and last 3.
    var lastElement = textToBold.length - 1
    var isEmpty = true
    while (firstElement <= lastElement) {
        val chars = if (isEmpty) textToBold[firstElement] else textToBold[lastElement]
        if (isEmpty) {
            if (chars <= ' ') firstElement++ else isEmpty = false
        } else {
            if (chars <= ' ') lastElement-- else break
        }
    }

    // Whitespace-only input returns unchanged; the trimmed bounds serve only this check, and the
    // search below uses the untrimmed text.
    if (textToBold.subSequence(firstElement, lastElement + 1).toString() == "") {
        // Input was empty, ignore
        return
    }

    // Case-sensitive, first occurrence only; -1 when absent.
    val startIndexOfLink = spString.indexOf(textToBold, 0, false)
    val endIndexOfLink = startIndexOfLink + textToBold.length

    if (startIndexOfLink < 0 || endIndexOfLink < 0) {
        return
    }

    spString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndexOfLink,
        endIndexOfLink,
        0
    )

    // Set the spannable
    this.setText(spString, TextView.BufferType.SPANNABLE)
}
