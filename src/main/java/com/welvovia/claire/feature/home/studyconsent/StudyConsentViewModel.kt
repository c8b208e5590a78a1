/*
 * Loads the study's consents for the user's country, shows them one at a time, and after the last
 * one uploads which were accepted and which were declined. All screen data lives in one immutable
 * StudyConsentViewState held by a StateFlow and replaced through update. Failures go to a separate
 * one-shot error channel, and a Dismiss event closes the screen. Loading starts on construction.
 */
package com.welvovia.claire.feature.home.studyconsent

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.AcceptedConsent
import com.welvovia.claire.data.study.localizedConsentButtonText
import com.welvovia.claire.data.study.localizedConsentCheckboxText
import com.welvovia.claire.data.study.localizedConsentText
import com.welvovia.claire.data.study.localizedConsentTitle
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StudyConsentViewModel @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val studyRepository: StudyRepository,
    private val userPreferences: UserPreferences,
) : EventViewModel<StudyConsentEvent>() {

    /**
     * Every change copies the whole state, so collectors only ever see complete snapshots.
     */
    private val _viewState = MutableStateFlow(StudyConsentViewState())
    val viewState: StateFlow<StudyConsentViewState> = _viewState.asStateFlow()

    /**
     * Each error is delivered once to one collector instead of being replayed like state, and send
     * suspends until it is taken.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    init {
        fetchConsents()
    }

    private fun fetchConsents() {
        _viewState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // Throws when no configuration is present, and the catch below turns that into an
                // error message.
                val studyConfiguration = studyRepository.getStudyConfiguration()!!
                val consents = studyRepository.getConsentsByStudyNumber(
                    studyConfiguration.studyNumber,
                    countryCode = getCountryCode(),
                ).map { consent ->
                    ConsentState(
                        consentId = consent.id,
                        title = consent.localizedConsentTitle(localizationRepository),
                        consentText = consent.localizedConsentText(localizationRepository),
                        optInText = consent.localizedConsentCheckboxText(localizationRepository),
                        buttonTitle = consent.localizedConsentButtonText(localizationRepository),
                        consentRequired = consent.needsOptInCheckmark,
                    )
                }
                // Stored with the consents so the upload tags each decision with the language in
                // effect when the texts were localized.
                val languageCode = localizationRepository.getCurrentLanguage()
                _viewState.update {
                    it.copy(
                        isLoading = false,
                        studyConfigurationId = studyConfiguration.id,
                        languageCode = languageCode,
                        consentIndex = 0.takeIf { consents.isNotEmpty() },
                        consents = consents.ifEmpty { emptyList() },
                    )
                }
                // The state is published first so loading stops. The throw then sends the empty
                // case through the same catch and error message as a failed request.
                if (consents.isEmpty()) {
                    error("No consents found!")
                }
            } catch (error: Throwable) {
                _viewState.update { it.copy(isLoading = false) }
                _errorMessage.send(error.getErrorMessage())
            }
        }
    }

    fun onConsentCheckedStateChanged(isChecked: Boolean) {
        _viewState.update {
            // Throws IllegalArgumentException when no consent is shown. The list is copied so the
            // previous state object stays unchanged.
            val consentIndex = requireNotNull(it.consentIndex)
            val consentsMutableList = it.consents.toMutableList()
            val consent = consentsMutableList[consentIndex]
            consentsMutableList[consentIndex] = consent.copy(
                consentGiven = isChecked,
            )
            it.copy(consents = consentsMutableList)
        }
    }

    fun onConsentGiven() {
        val viewState = _viewState.value
        val lastConsentIndex = viewState.consents.lastIndex
        // With three consents, lastIndex is 2: calls at index 0 and 1 advance to 1 and 2, and the
        // call at index 2 uploads.
        if (viewState.consentIndex != lastConsentIndex) {
            // Set index to next consent
            _viewState.update { it.copy(consentIndex = (viewState.consentIndex ?: 0) + 1) }
        } else {
            sendAcceptedConsents()
        }
    }

    fun showPreviousConsent() {
        // Steps back one entry, so 2 becomes 1; a null index becomes 0.
        _viewState.update { it.copy(consentIndex = (it.consentIndex ?: 1) - 1) }
    }

    /**
     * Uses the stored country's ISO code, or Germany's when none is stored.
     */
    private fun getCountryCode() = userPreferences.country?.isoCode ?: Country.GERMANY.isoCode

    private fun sendAcceptedConsents() {
        viewModelScope.launch {
            try {
                val viewState = _viewState.value
                // Only a successful fetch sets this, so it throws if consents never loaded.
                val languageCode = requireNotNull(viewState.languageCode)
                val acceptedConsents = viewState.consents.filter { it.consentGiven }.map {
                    AcceptedConsent(
                        consentId = it.consentId,
                        languageCode = languageCode,
                    )
                }
                // The backend takes the accepted consents only; the declined ones are not sent.
                studyRepository.sendAcceptedConsents(
                    studyId = viewState.studyConfigurationId!!,
                    acceptedConsents = acceptedConsents,
                )
                // Reached only when the upload returns without throwing, so on failure the screen
                // stays open and shows the error.
                sendEventSync(StudyConsentEvent.Dismiss)
            } catch (error: Throwable) {
                _viewState.update { it.copy(isLoading = false) }
                _errorMessage.send(error.getErrorMessage())
            }
        }
    }
}
