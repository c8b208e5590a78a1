/*
 * Immutable snapshot of the consent screen, where consentIndex selects the entry shown from
 * consents.
 */
package com.welvovia.claire.feature.home.studyconsent

internal data class StudyConsentViewState(
    val isLoading: Boolean = false,
    val studyConfigurationId: String? = null,
    val languageCode: String? = null,
    val consentIndex: Int? = null,
    val consents: List<ConsentState> = emptyList(),
)
