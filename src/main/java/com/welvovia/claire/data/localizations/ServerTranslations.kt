/*
 * Version number and key-to-text map for one language, as fetched and stored.
 */
package com.welvovia.claire.data.localizations

data class ServerTranslations(
    val version: Long,
    val keyMap: Map<String, String>
)
