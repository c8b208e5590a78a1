/*
 * Walks a user through a study's consents one at a time and submits them once all are accepted.
 * The first successful fetchConsents loads the list by study number and country, caches it and
 * publishes the consent at currentConsentIndex; later calls republish from the cache.
 * acceptConsent and showPreviousConsent move the index without publishing, so fetchConsents must
 * run again to show the new consent. Failures reach errorState only when showError is true.
 */
package com.welvovia.claire.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.AcceptedConsent
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.study.StudyRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class StudyConsentViewModel @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val studyRepository: StudyRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Stays empty until a load succeeds; a non-empty list is never reloaded.
     */
    private var consents: List<Consent> = emptyList()

    val consent = MutableLiveData<Consent>()

    val errorState = SingleLiveEvent<Throwable>()
    val consentAccepted = SingleLiveEvent<Boolean>()

    var currentConsentIndex = 0
        private set

    fun fetchConsents(showError: Boolean) {
        if (consents.isNotEmpty()) {
            consent.value = consents[currentConsentIndex]
            return
        }
        viewModelScope.launch {
            try {
                val studyConfiguration = studyRepository.getStudyConfiguration()
                // A null study configuration throws at the !! and is handled by the catch like any
                // other failure.
                consents = studyRepository.getConsentsByStudyNumber(
                    studyConfiguration!!.studyNumber,
                    getCountryCode()
                )
                consent.value = consents[currentConsentIndex]
            } catch (e: Exception) {
                if (showError) {
                    errorState.value = e
                }
            }
        }
    }

    fun acceptConsent(showError: Boolean) {
        if (consents.isEmpty() || currentConsentIndex < consents.size) {
            currentConsentIndex += 1
        }
        // With three consents, accepting at index 0 and 1 moves it to 1 and 2 and emits false; the
        // third moves it to 3, equal to the size, which starts sending.
        if (consents.size == currentConsentIndex) {
            sendAcceptedConsents(showError)
        } else {
            consentAccepted.value = false
        }
    }

    fun showPreviousConsent() {
        currentConsentIndex -= 1
    }

    /**
     * Falls back to Germany's ISO code when no country is stored.
     */
    private fun getCountryCode(): String = userPreferences.country?.isoCode ?: Country.GERMANY.isoCode

    private fun sendAcceptedConsents(showError: Boolean) {
        viewModelScope.launch {
            try {
                val studyConfiguration = studyRepository.getStudyConfiguration()
                val currentLanguage = localizationRepository.getCurrentLanguage()
                // Every cached consent is sent, each tagged with the current language.
                studyRepository.sendAcceptedConsents(
                    studyConfiguration!!.id,
                    consents.map { AcceptedConsent(it.id, currentLanguage) }
                )
                consentAccepted.value = true
            } catch (e: Exception) {
                if (showError) {
                    errorState.value = e
                }
            }
        }
    }
}
