/*
 * Declares study operations: remote checks of study and volunteer numbers, fetching consents,
 * sending accepted consents, and reading, refreshing or replacing the locally cached study
 * configuration.
 */
package com.welvovia.claire.data.study

interface StudyRepository {
    suspend fun isCombinationAvailable(studyNumber: String, volunteerNumber: String): Boolean
    suspend fun updateStudyConfiguration(): StudyConfiguration?
    fun getStudyConfiguration(): StudyConfiguration?
    suspend fun sendAcceptedConsents(studyId: String, acceptedConsents: List<AcceptedConsent>)
    fun getStudyConfigCache(): StudyConfiguration?
    fun setStudyConfigCache(value: StudyConfiguration?)
    suspend fun verifyStudyNumber(studyNumber: String): Boolean
    suspend fun getConsentsByStudyNumber(studyNumber: String, countryCode: String): List<Consent>
}
