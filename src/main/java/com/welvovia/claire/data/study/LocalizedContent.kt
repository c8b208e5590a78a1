/*
 * Pairs a piece of text with the language code it is written in.
 */
package com.welvovia.claire.data.study

data class LocalizedContent(
        val content: String,
        val languageCode: String,
)
