package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.user.RegisterUser
import com.welvovia.claire.data.user.Title
import com.welvovia.claire.data.user.UserConstants
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.RegisterResult
import com.welvovia.claire.feature.onboarding.signup.models.SignUpConsentViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredReason
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredResponse
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.OffsetDateTime
import java.util.Calendar
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

class SignUpSharedViewModel : ViewModel() {

    private lateinit var authenticator: Authenticator
    private lateinit var localizationRepository: LocalizationRepository
    private lateinit var userRepository: UserRepository
    private lateinit var userPreferences: UserPreferences

    /**
     * When true, the volunteer code step is skipped.
     */
    private var isInternalSkinlyUser = false

    // Navigation
    private lateinit var signUpSteps: List<Pair<Int, SignUpStep>>
    /**
     * Position in signUpSteps. signUpStep mirrors the entry at this index unless setState changed
     * it.
     */
    private var indexSignUpStep: Int = 0
    private lateinit var signUpStep: SignUpStep
    private lateinit var consents: List<Consent>
    private var consentIndex = 0
    /**
     * Controls the back-navigation stop at Gender and whether a participant id is sent.
     */
    private var isOnBoardingForGuestUser = false

    // data
    private lateinit var country: Country
    private lateinit var gender: Gender
    private lateinit var birthdayDate: Calendar
    private lateinit var height: Pair<Int, HeightUnit>
    private lateinit var weight: Pair<Int, WeightUnit>
    private lateinit var hairColor: HairColor
    private lateinit var beardStyle: BeardStyle
    private lateinit var beardAge: BeardAge
    private lateinit var shaveFrequency: ShaveFrequency

    // viewStates
    private lateinit var _navigationState: MutableStateFlow<SignUpNavigationState>
    internal lateinit var _invitationCodeViewState: MutableStateFlow<InvitationCodeViewState>
    internal lateinit var _volunteerCodeViewState: MutableStateFlow<VolunteerCodeViewState>
    private lateinit var _consentViewState: MutableStateFlow<SignUpConsentViewState>
    private lateinit var _personalInfoViewState: MutableStateFlow<PersonalInfoViewState>
    private lateinit var _signUpFormViewState: MutableStateFlow<SignUpFormViewState>

    /**
     * Decides whether a step is bypassed. Both navigation directions use it, so forward and back
     * skip the same steps. It reads consents, country, gender and userPreferences, so these must
     * be set before any navigation.
     */
    private fun skipSignUpStep(signUpStep: SignUpStep): Boolean {
        // this invitation code needs no volunteer code
        val skipCondition1 = signUpStep == SignUpStep.VolunteerCode &&
                (_invitationCodeViewState.value.invitationCode == "73737373" || isInternalSkinlyUser)
        val skipCondition2 = signUpStep == SignUpStep.Consents && consents.isEmpty()
        val isParticipatingInStudy = userPreferences.isParticipatingInStudy
        // This is true only for users not participating in a study whose country is GERMANY.
        val showPersonalData = !isParticipatingInStudy &&
                (userPreferences.isParticipatingInStudy || country == Country.GERMANY)
        val skipCondition3 = signUpStep == SignUpStep.EmailConfirmation &&
                userPreferences.isIAMAccountEmailAddressConfirmed == true
        val skipCondition4 = signUpStep == SignUpStep.PersonalData && !showPersonalData
        // Female users never see shave-tracking steps. getRegisterUser sends NOT_APPLICABLE for
        // the matching fields.
        val skipCondition5 = signUpStep.isPartOfShaveTracking() && gender == Gender.FEMALE

        if (skipCondition1) Log.debug("skipCondition1", tag = "TEST")
        if (skipCondition2) Log.debug("skipCondition2", tag = "TEST")
        if (skipCondition3) Log.debug("skipCondition3", tag = "TEST")
        if (skipCondition4) Log.debug("skipCondition4", tag = "TEST")
        if (skipCondition5) Log.debug("skipCondition5", tag = "TEST")

        return skipCondition1 || skipCondition2 || skipCondition3 || skipCondition4 || skipCondition5
    }

    /**
     * A skipped step triggers a recursive call that advances one more index, so consecutive
     * skipped steps are passed in one call.
     */
    fun nextSignupStep() {
        indexSignUpStep++
        signUpStep = signUpSteps[indexSignUpStep].second

        if (skipSignUpStep(signUpStep)) {
            nextSignupStep()
            return
        }

        if (signUpStep.requiresSignUpQuestion) updateSignUpQuestion()

        when (signUpStep) {
            SignUpStep.InvitationCode -> {
                _navigationState.update { it.copy(invitationCode = true) }
            }
            SignUpStep.VolunteerCode -> {
                if (_invitationCodeViewState.value.invitationCode != "73737373" && !isInternalSkinlyUser) {
                    _navigationState.update { it.copy(volunteerCode = true) }
                } else {
                    _navigationState.update { it.copy(form = true) }
                }
            }
            SignUpStep.Consents -> {
                updateConsentViewState()
                _navigationState.update { it.copy(consent = true) }
            }
            SignUpStep.Login -> {
                _navigationState.update { it.copy(login = true) }
            }
            SignUpStep.EmailConfirmation -> {
                _navigationState.update { it.copy(emailVerification = true) }
            }
            SignUpStep.PersonalData -> {
                _navigationState.update { it.copy(personalInfo = true) }
            }
            SignUpStep.Confirmation -> {
                _navigationState.update { it.copy(confirmation = true) }
            }
            else -> _navigationState.update { it.copy(form = true) }
        }
    }

    /**
     * In guest onboarding the user cannot go back past Gender. The index is clamped at 0.
     */
    fun previousSignUpStep() {
        if (signUpStep == SignUpStep.Gender && isOnBoardingForGuestUser) return
        indexSignUpStep = max(indexSignUpStep - 1, 0)
        signUpStep = signUpSteps[indexSignUpStep].second

        if (skipSignUpStep(signUpStep)) {
            previousSignUpStep()
            return
        }

        // Returning to any step before Form replaces the form state with a fresh one for the
        // current country. Entered names, email and password are discarded.
        if (signUpStep.value < SignUpStep.Form.value) {
            _signUpFormViewState.value = SignUpFormViewState(country)
        }
        if (signUpStep.requiresSignUpQuestion) updateSignUpQuestion()
    }

    /**
     * Sets the step without moving indexSignUpStep, so the next or previous call continues from
     * the old index.
     */
    fun setState(state: SignUpStep) {
        signUpStep = state
        updateSignUpQuestion()
    }

    /**
     * The view states are rebuilt before country is reassigned, so the new form state uses the
     * country set before this call. The step list is rebuilt last, after all defaults are in
     * place.
     */
    fun reset() {
        _navigationState.value = SignUpNavigationState()
        _consentViewState.value = SignUpConsentViewState()
        _invitationCodeViewState.value = InvitationCodeViewState()
        _volunteerCodeViewState.value = VolunteerCodeViewState()
        _personalInfoViewState.value = PersonalInfoViewState()
        _signUpFormViewState.value = SignUpFormViewState(country)

        consents = emptyList()
        consentIndex = 0
        country = getDefaultCountry()
        gender = Gender.FEMALE
        DateHelper.resetBirthDay()
        // Defaults are 160 and 70 in the configured default units.
        height = Pair(160, UserConstants.defaultHeightUnit)
        weight = Pair(70, UserConstants.defaultWeightUnit)
        hairColor = HairColor.BLACK
        beardStyle = BeardStyle.NONE
        beardAge = BeardAge.ONE_WEEK
        shaveFrequency = ShaveFrequency.DAILY

        determineSignUpSteps(SignUpStep.InvitationCode)
    }

    private fun getRegisterUser(): RegisterUser {
        val title = Title.from(_personalInfoViewState.value.indexSelectedTitle)
        // Only guest onboarding sends a stored participant id. A missing or non-numeric value such
        // as "12a" becomes 0.
        val participantId = if (isOnBoardingForGuestUser) {
            userPreferences.participantId?.toIntOrNull() ?: 0
        } else 0
        // Only the first consent determines consentId. With no consents it is null.
        val consentId = consents.firstOrNull()?.getConsentLanguage(localizationRepository)

        return RegisterUser(
            country, // country
            gender, // gender
            birthdayDate, // birthday
            OffsetDateTime.now(), // consentTimestamp
            height, // height
            weight, // weight
            if (gender == Gender.FEMALE) HairColor.NOT_APPLICABLE else hairColor, // hairColor
            if (gender == Gender.FEMALE) BeardStyle.NOT_APPLICABLE else beardStyle, // beardStyle
            if (gender == Gender.FEMALE) BeardAge.NOT_APPLICABLE else beardAge, // beardAge
            if (gender == Gender.FEMALE) ShaveFrequency.NOT_APPLICABLE else shaveFrequency, // shaveFrequency
            title, // title
            _signUpFormViewState.value.lastname, // lastName
            _personalInfoViewState.value.street, // street
            _personalInfoViewState.value.houseNumber, // houseNumber
            _personalInfoViewState.value.addition, // addition
            _personalInfoViewState.value.zipcode, // zipcode
            _personalInfoViewState.value.city, // city
            _personalInfoViewState.value.mobilePhone, // mobilePhone
            _signUpFormViewState.value.firstname, // firstname
            _signUpFormViewState.value.email, // emailAddress
            _signUpFormViewState.value.password, // password
            _volunteerCodeViewState.value.volunteerCode, // volunteerCode
            _invitationCodeViewState.value.invitationCode, // invitationCode
            consentId, // consentId
            participantId // participantId
        )
    }

    /**
     * Every failure is turned into RegisterResult.Failed. A null account from the repository
     * raises IllegalStateException through checkNotNull and lands in the generic branch.
     */
    private suspend fun createAccount(): RegisterResult {
        try {
            val user = checkNotNull(
                userRepository.createAccount(
                    _signUpFormViewState.value.email,
                    _signUpFormViewState.value.password,
                    _signUpFormViewState.value.firstname,
                    _signUpFormViewState.value.lastname,
                    country
                )
            )
            Log.debug("createUser success", tag = "TEST")
            Log.debug("token received", tag = "TEST")
            Log.debug("userId: ${user.userId}", tag = "TEST")
            Log.debug("expire: ${user.expire}", tag = "TEST")

            // Sign-in reuses the form credentials just registered. If it fails, the result is
            // Failed even though the account was already created.
            val token = authenticator.signIn(
                _signUpFormViewState.value.email,
                _signUpFormViewState.value.password
            )
            Log.debug("SignIn Authenticator", tag = "TEST")
            Log.debug("token received", tag = "TEST")
            return RegisterResult.Success(token)
        } catch (exception: HttpException) {
            Log.debug("createAccount HttpException: $exception ${exception.message}", tag = "TEST")

            // Only an HTTP error that carries a response has a body to inspect for a specific
            // reason.
            return if (exception.response() != null) {
                getRegisterResultError(exception)
            } else {
                RegisterResult.Failed(exception)
            }
        } catch (exception: Exception) {
            Log.debug("createAccount exception: $exception ${exception.message}", tag = "TEST")
            return RegisterResult.Failed(exception)
        }
    }

    /**
     * Tries to read the error body as UserNotRegisteredResponse. A recognised status yields a
     * Failed with that reason. Anything else falls back to a ServiceException built from the
     * response.
     */
    private fun getRegisterResultError(exception: HttpException): RegisterResult.Failed {
        val errorResponse = exception.response() ?: return RegisterResult.Failed(exception)
        // The anonymous subclass keeps the generic type at runtime for Gson.
        val typeToken = object : TypeToken<UserNotRegisteredResponse>() {}.type
        val response: UserNotRegisteredResponse? =
            Gson().fromJson(errorResponse.errorBody()?.charStream(), typeToken)
        response?.status?.let { statusString ->
            UserNotRegisteredReason.fromValue(statusString)?.let {
                return RegisterResult.Failed(exception, it)
            }
        }
        return ServiceException.fromResponse(errorResponse).let {
            // The more specific ServiceResponseException is used when one can be derived.
            // Otherwise the plain ServiceException is used.
            RegisterResult.Failed(ServiceResponseException.fromServiceException(it) ?: it)
        }
    }

    companion object
}
