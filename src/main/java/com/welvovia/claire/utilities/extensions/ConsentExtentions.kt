/*
 * Looks up each consent text in the language the repository reports as current, then falls back to
 * the English entry, then to an empty string. All four functions run this same two-step lookup,
 * each over a different list on the consent.
 */
package com.welvovia.claire.utilities.extensions

import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.Consent

fun Consent.localizedConsentText(localizationRepository: LocalizationRepository): String {
    val currentLanguage = localizationRepository.getCurrentLanguage()
    // Only the first entry with a matching code counts, so later duplicates for that language are
    // ignored. When the current language is already "en", the fallback lookup just repeats this
    // one.
    return this.consentText.firstOrNull {
        it.languageCode == currentLanguage
    }?.content ?: this.consentText.firstOrNull {
        it.languageCode == "en"
    }?.content ?: ""
}

fun Consent.localizedConsentTitle(localizationRepository: LocalizationRepository): String {
    val currentLanguage = localizationRepository.getCurrentLanguage()
    return this.consentTitle.firstOrNull {
        it.languageCode == currentLanguage
    }?.content ?: this.consentTitle.firstOrNull {
        it.languageCode == "en"
    }?.content ?: ""
}

/**
 * Despite the function name, the text comes from summaryText.
 */
fun Consent.localizedConsentButtonText(localizationRepository: LocalizationRepository): String {
    val currentLanguage = localizationRepository.getCurrentLanguage()
    return this.summaryText.firstOrNull {
        it.languageCode == currentLanguage
    }?.content ?: this.summaryText.firstOrNull {
        it.languageCode == "en"
    }?.content ?: ""
}

fun Consent.localizedConsentCheckboxText(localizationRepository: LocalizationRepository): String {
    val currentLanguage = localizationRepository.getCurrentLanguage()
    return this.optInCheckmarkText.firstOrNull {
        it.languageCode == currentLanguage
    }?.content ?: this.optInCheckmarkText.firstOrNull {
        it.languageCode == "en"
    }?.content ?: ""
}
