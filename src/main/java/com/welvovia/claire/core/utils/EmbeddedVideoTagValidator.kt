/*
 * Splits text around one <video>…</video> pair. Text with no open tag is returned unchanged as
 * Regular. Exactly one open tag and one close tag yields Video, holding the text before the pair,
 * the text between the tags and the text after it. Any other tag count yields a fixed placeholder.
 */
package com.welvovia.claire.core.utils

class EmbeddedVideoTagValidator {
    companion object {

        const val BASE_URL_STATIC_CONTENT = "https://storage.example/static/"

        private const val VIDEO_TAG_START = "<video>"

        private const val VIDEO_TAG_END = "</video>"

        private fun String.substringBetween(startTag: String, endTag: String): String? {

            // If startTag is missing, indexOf returns -1, so startIndex becomes startTag.length -
            // 1. An empty pair such as <video></video> gives 7 for both indexes, so the result is
            // null.
            val startIndex = indexOf(startTag) + startTag.length
            val endIndex = indexOf(endTag)

            return if (startIndex < endIndex) {
                substring(startIndex, endIndex)
            } else {
                null
            }
        }

        fun strip(text: String): StrippedText {

            val openTagCount = text.windowed(VIDEO_TAG_START.length) {
                if (it == VIDEO_TAG_START) 1 else 0
            }.sum()

            val closedTagCount = text.windowed(VIDEO_TAG_END.length) {
                if (it == VIDEO_TAG_END) 1 else 0
            }.sum()

            if (openTagCount == 0) return StrippedText.Regular(text)

            // Two open tags, or an open tag with no close tag, fall through to the placeholder.
            if (openTagCount == 1 && closedTagCount == 1) {

                val textBefore = text.substringBefore(VIDEO_TAG_START)

                val textAfter = text.substringAfter(VIDEO_TAG_END)

                val videoUrl = text.substringBetween(VIDEO_TAG_START, VIDEO_TAG_END)

                return StrippedText.Video(
                    textBefore = textBefore,
                    videoUrl = videoUrl,
                    textAfter = textAfter.ifEmpty { null }
                )
            }

            return StrippedText.Regular("Invalid content")
        }
    }
}
