/*
 * Pairs a consent id with the language code it was accepted in.
 */
package com.welvovia.claire.data.study

data class AcceptedConsent(
        val consentId: String,
        val languageCode: String,
)
