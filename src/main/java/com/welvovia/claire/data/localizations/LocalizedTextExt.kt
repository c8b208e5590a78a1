package com.welvovia.claire.data.localizations

/**
 * Converts a Map<String, String> to a String? using current language or default to English
 */
fun Map<String, String>.text(localizationRepository: LocalizationRepository): String? {
    // Keyed by bare codes such as "de". Returns null when neither the current language nor "en" is
    // present.
    return this[localizationRepository.getCurrentLanguage()] ?: this["en"]
}
