package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.data.candidate.CandidateRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.user.GuestUserRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpSharedViewModel(
    private val authenticator: Authenticator,
    private val candidateRepository: CandidateRepository,
    private val guestUserRepository: GuestUserRepository,
    private val localizationRepository: LocalizationRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    // Internal users sign up with a fixed study number instead of an invitation code
    private var isInternalSkinlyUser: Boolean = false

    private var consents: List<Consent> = emptyList()

    // Personal information
    private val _personalInfoViewState: MutableStateFlow<PersonalInfoViewState> = MutableStateFlow(
        PersonalInfoViewState()
    )

    // Invitation code
    private val _invitationCodeViewState: MutableStateFlow<InvitationCodeViewState> =
        MutableStateFlow(InvitationCodeViewState())

    // Volunteer code
    private val _volunteerCodeViewState: MutableStateFlow<VolunteerCodeViewState> =
        MutableStateFlow(VolunteerCodeViewState())

    // Field for birthday
    private var birthdayDate: Calendar? = null

    // Field for gender
    private var gender: Gender = Gender.FEMALE

    /**
     * Repository failures are not caught here and reach the caller. The success log runs only if
     * the call returns.
     */
    private suspend fun appendAccount() {
        val studyNumber =
            if (isInternalSkinlyUser) "73737373" else _invitationCodeViewState.value.invitationCode
        // Only the first consent's language is sent. With no consents, consentLang is null.
        val consent = consents.firstOrNull()
        val consentLang = consent?.getConsentLanguage(localizationRepository)
        Log.debug(message = "start appendAccount", tag = "TEST")
        Log.debug(message = "studyNumber: $studyNumber", tag = "TEST")
        Log.debug(message = "volunteerNumber: ${_volunteerCodeViewState.value.volunteerCode}", tag = "TEST")
        Log.debug(message = "consentLang: $consentLang", tag = "TEST")

        userRepository.appendAccount(
            studyNumber = studyNumber,
            volunteerNumber = _volunteerCodeViewState.value.volunteerCode,
            consentLang = consentLang
        )

        Log.debug(message = "appendAccount successful!", tag = "TEST")
    }

    private suspend fun appendAccountForGuestUser(authToken: String?) {
        val studyNumber =
            if (isInternalSkinlyUser) "73737373" else _invitationCodeViewState.value.invitationCode
        val consent = consents.firstOrNull()
        val consentLang = consent?.getConsentLanguage(localizationRepository)
        Log.debug(message = "start appendAccountForGuestUser", tag = "TEST")
        Log.debug(message = "studyNumber: $studyNumber", tag = "TEST")
        Log.debug(message = "volunteerNumber: ${_volunteerCodeViewState.value.volunteerCode}", tag = "TEST")
        Log.debug(message = "consentLang: $consentLang", tag = "TEST")

        // Same request as appendAccount, plus the caller's auth token, which is passed on as
        // given, null included.
        guestUserRepository.appendAccountGuestUser(
            studyNumber = studyNumber,
            volunteerNumber = _volunteerCodeViewState.value.volunteerCode,
            consentLang = consentLang,
            authToken = authToken,
        )

        Log.debug(message = "appendAccount successful!", tag = "TEST")
    }

    /**
     * Prefills personal info from the candidate record matching the login user's email.
     */
    private fun getCandidateInformation(
        onFinished: (() -> Unit)?,
    ) {
        Log.debug(tag = "TEST", message = "getCandidateInformation")

        viewModelScope.launch {
            delay(100)

            try {
                val loginUser = authenticator.getLoginUser()
                    ?: throw Exception("Unable to fetch account details!")

                val result = candidateRepository.getCandidateByEmail(loginUser.emailAddress)

                if (result is GenericResult.Success) {
                    Log.debug(tag = "TEST", message = "candidateByEmail success")

                    Log.debug(tag = "TEST", message = "Gender from candidate result: ${result.value?.gender}")
                    if (result.value?.gender == null) {
                        Log.debug(tag = "TEST", message = "Gender set to (default) FEMALE.")
                        gender = Gender.FEMALE
                    } else {
                        // Uppercased to match the enum constant name, e.g. "female" becomes
                        // FEMALE. A name with no matching constant makes valueOf throw, which ends
                        // this block.
                        result.value?.gender?.let { gender = Gender.valueOf(it.uppercase()) }
                    }

                    Log.debug(tag = "TEST", message = "Country from candidate result: ${result.value?.country}")
                    // Without a country from the candidate, GERMANY is used, just as gender falls
                    // back to FEMALE.
                    if (result.value?.country == null) {
                        setCountry(Country.GERMANY)
                    } else {
                        result.value?.country?.let { setCountry(Country.fromIsoCode(countryIso = it)) }
                    }

                    Log.debug(tag = "TEST", message = "CHECK for SHORT DATE FORMAT birthday: ${result.value?.birthDate}")
                    // A null birth date leaves birthdayDate as it was. A string that cannot be
                    // parsed falls back to the picker's starting date.
                    result.value?.birthDate?.let { birthday ->
                        birthdayDate = runCatching {
                            DateHelper.shortDateStringToDate(
                                dateString = birthday
                            )
                        }.getOrElse {
                            DateHelper.getStartingDateBirthDayPicker()
                        }
                    }

                    _personalInfoViewState.update {
                        it.copy(
                            gender = gender.ordinal,
                            firstName = result.value?.firstName ?: "",
                            lastName = result.value?.lastName ?: "",
                            streetName = result.value?.streetName ?: "",
                            houseNumber = result.value?.houseNumber ?: "",
                            addressSuffix = result.value?.addressSuffix ?: "",
                            postalCode = result.value?.postalCode ?: "",
                            city = result.value?.city ?: "",
                        )
                    }

                    // Runs after the field update so the completeness check sees the candidate's
                    // values.
                    _personalInfoViewState.apply {
                        update { it.copy(isPersonalInformationComplete = isPersonalInformationComplete()) }
                    }
                } else if (result is GenericResult.Failure) {
                    Log.debug(tag = "TEST", message = "candidateByEmail failed: ${result.throwable}")
                }
            } catch (e: Throwable) {
                // Any failure, including a missing login user or an unknown gender name, is only
                // logged. Fields assigned before the failure keep their new values, while the view
                // state is left unchanged.
                Log.debug(tag = "TEST", message = e.message.toString())
            } finally {
                // Runs in every outcome (success, failure result, missing login user or thrown
                // exception), so the caller is always released.
                onFinished?.invoke()
            }
        }
    }

    companion object
}
