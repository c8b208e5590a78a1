/*
 * Resolves the text of a Consent for the app's current language, falling back to English and then
 * to an empty string. Each text getter searches one list of language-tagged entries, comparing
 * codes without regard to case. getConsentLanguage reports which code that same lookup would
 * choose for summaryText.
 */
package com.welvovia.claire.data.study

import com.welvovia.claire.data.localizations.LocalizationRepository

/**
 * Example: if the current language is "de" and the list holds only an "EN" entry, this returns the
 * English content; if neither code matches, it returns "".
 */
fun Consent.localizedConsentText(localizationRepository: LocalizationRepository): String {
    val languageCode = localizationRepository.getCurrentLanguage()
    val localizedText = consentText.find {
        it.languageCode.uppercase() == languageCode.uppercase()
    }
    if (localizedText != null) {
        return localizedText.content
    }
    return consentText.find {
        it.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

fun Consent.localizedConsentTitle(localizationRepository: LocalizationRepository): String {
    val languageCode = localizationRepository.getCurrentLanguage()
    val localizedText = consentTitle.find {
        it.languageCode.uppercase() == languageCode.uppercase()
    }
    if (localizedText != null) {
        return localizedText.content
    }
    return consentTitle.find {
        it.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

fun Consent.localizedConsentButtonText(localizationRepository: LocalizationRepository): String {
    val languageCode = localizationRepository.getCurrentLanguage()
    // Button text comes from summaryText, the list that getConsentLanguage inspects.
    val localizedText = summaryText.find {
        it.languageCode.uppercase() == languageCode.uppercase()
    }
    if (localizedText != null) {
        return localizedText.content
    }
    return summaryText.find {
        it.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

fun Consent.localizedConsentCheckboxText(localizationRepository: LocalizationRepository): String {
    val languageCode = localizationRepository.getCurrentLanguage()
    val localizedText = optInCheckmarkText.find {
        it.languageCode.uppercase() == languageCode.uppercase()
    }
    if (localizedText != null) {
        return localizedText.content
    }
    return optInCheckmarkText.find {
        it.languageCode.uppercase() == "en".uppercase()
    }?.content ?: ""
}

fun Consent.getConsentLanguage(localizationRepository: LocalizationRepository): String? {
    val languageCode = localizationRepository.getCurrentLanguage()
    val localizedText = summaryText.find {
        it.languageCode.uppercase() == languageCode.uppercase()
    }
    if (localizedText != null) {
        // Returns the repository's code as given, not the casing stored on the matching entry.
        return languageCode
    }
    val localizedTextEn = summaryText.find {
        it.languageCode.uppercase() == "en".uppercase()
    }
    return if (localizedTextEn != null) {
        "en"
    } else {
        // Null only when summaryText is empty; otherwise the first entry's code, although the text
        // getters would return "" in that case.
        summaryText.firstOrNull()?.languageCode
    }
}
