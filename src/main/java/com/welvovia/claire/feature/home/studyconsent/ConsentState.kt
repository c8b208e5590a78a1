/*
 * Holds the texts of one study consent and whether it is required and given; consentGiven defaults
 * to false.
 */
package com.welvovia.claire.feature.home.studyconsent

data class ConsentState(
    val consentId: String,
    val title: String,
    val consentText: String,
    val optInText: String,
    val buttonTitle: String,
    val consentRequired: Boolean,
    val consentGiven: Boolean = false
)
