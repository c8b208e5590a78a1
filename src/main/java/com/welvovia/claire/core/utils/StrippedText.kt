/*
 * Results of stripping video tags: Regular carries plain text, while Video exposes textBefore as
 * its inherited text.
 */
package com.welvovia.claire.core.utils

sealed class StrippedText(open val text: String) {
    data class Regular(override val text: String) : StrippedText(text)
    data class Video(
        val textBefore: String,
        val videoUrl: String?,
        val textAfter: String?
    ) : StrippedText(textBefore)
}
