/*
 * Records one consent the user acted on, with its language code.
 */
package com.welvovia.claire.data.study

data class UserInteractedConsent(val consentId: String, val languageCode: String)
