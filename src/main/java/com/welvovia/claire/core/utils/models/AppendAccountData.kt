/*
 * Holds a study number plus an optional volunteer number and consent language.
 */
package com.welvovia.claire.core.utils.models

data class AppendAccountData(
    val studyNumber: String,
    val volunteerNumber: String?,
    val acceptedConsentLanguage: String?
)
