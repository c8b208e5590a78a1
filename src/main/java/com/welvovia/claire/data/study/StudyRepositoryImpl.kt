/*
 * Implements the study repository by forwarding network calls to a Retrofit service that is built
 * lazily, and by storing the study configuration as an object in app preferences under a single
 * key. updateStudyConfiguration fetches the active study for the stored participant, writes it to
 * that cache and reads it back. getStudyConfiguration reads only the cache and never calls the
 * network. Every method logs a failure and rethrows it unchanged, so callers decide how to handle
 * errors.
 */
package com.welvovia.claire.data.study

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Named

class StudyRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator
) : StudyRepository {

    /**
     * Built on first access, so the HTTP client is created only when a network method first runs.
     */
    private val studyService by lazy {
        StudyService.create(
            networkConfig,
            networkChecker,
            authenticator
        )
    }

    override fun getStudyConfigCache(): StudyConfiguration? {
        // The Gson type token lets the stored value be read back as a StudyConfiguration, with
        // null as the default.
        return appPreferences.getObject(
            key = "STUDY_CONFIGURATION",
            defaultValue = null,
            type = object : TypeToken<StudyConfiguration>() {}.type
        )
    }

    override fun setStudyConfigCache(value: StudyConfiguration?) {
        // Uses the same key as getStudyConfigCache, so the two must change together.
        appPreferences.setObject(
            key = "STUDY_CONFIGURATION",
            value = value
        )
    }

    override suspend fun isCombinationAvailable(studyNumber: String, volunteerNumber: String): Boolean {
        try {
            return studyService.isCombinationAvailable(studyNumber, volunteerNumber)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    override suspend fun updateStudyConfiguration(): StudyConfiguration? {
        try {
            // The participantId!! throws NullPointerException when no participant is stored; the
            // catch below logs that and rethrows it.
            studyService.getStudyConfiguration(userPreferences.participantId!!).also {
                setStudyConfigCache(it)
            }
        } catch (t: Throwable) {
            // Catches Throwable, so errors as well as exceptions are logged before being rethrown.
            Log.error(t)
            throw t
        }
        // Returns the value read back from preferences, not the fetched object, so the result is
        // whatever the cache holds after the write.
        return getStudyConfigCache()
    }

    override fun getStudyConfiguration(): StudyConfiguration? {
        return try {
            getStudyConfigCache()
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    override suspend fun sendAcceptedConsents(
        studyId: String,
        acceptedConsents: List<AcceptedConsent>
    ) {
        try {
            // Needs a stored participantId just as updateStudyConfiguration does; without one, the
            // NullPointerException is logged and rethrown.
            studyService.sendAcceptedConsents(
                userPreferences.participantId!!,
                studyId,
                AcceptedConsents(acceptedConsents)
            )
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    override suspend fun verifyStudyNumber(studyNumber: String): Boolean {
        try {
            return studyService.verifyStudy(studyNumber)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    override suspend fun getConsentsByStudyNumber(
        studyNumber: String,
        countryCode: String
    ): List<Consent> {
        try {
            return studyService.getConsents(studyNumber, countryCode)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

}
