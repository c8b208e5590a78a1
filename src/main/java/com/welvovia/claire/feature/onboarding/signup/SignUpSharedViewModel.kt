package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.candidate.CandidateRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.user.GuestUserRepository
import com.welvovia.claire.data.user.UserConstants
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpConsentViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFinalViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import com.welvovia.claire.feature.onboarding.signup.models.SignUpRegistrationMandatoryViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SignUpSharedViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val candidateRepository: CandidateRepository,
    private val guestUserRepository: GuestUserRepository,
    private val localizationRepository: LocalizationRepository,
    private val shavingRepository: ShavingRepository,
    private val studyRepository: StudyRepository,
    private val userRepository: UserRepository,
    private val pushPreferences: PushPreferences,
    private val userPreferences: UserPreferences
) : ViewModel() {

    companion object {
        private const val TAG = "TEST"
    }

    /**
     * Callers can read this flag but only this class can change it.
     */
    var isOnBoardingForGuestUser: Boolean = false
        private set

    private var shouldSkipValidationOfStudyNumberAndVolunteerNumber: Boolean = false
    private var isInternalSkinlyUser: Boolean = false

    private val _navigationState = MutableStateFlow(SignUpNavigationState())
    /**
     * Exposed as a SharedFlow type, but it is still backed by a StateFlow. New collectors get the
     * latest value, and an equal consecutive value is not emitted again.
     */
    val navigationState = _navigationState.asSharedFlow()

    private val _dialogErrorMessageResId: MutableStateFlow<Int?> = MutableStateFlow(null)
    val dialogErrorMessageResId: StateFlow<Int?> = _dialogErrorMessageResId.asStateFlow()

    private val _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    val errorMessage = _errorMessage.asStateFlow()

    private val _invitationCodeViewState = MutableStateFlow(InvitationCodeViewState())
    val invitationCodeViewState = _invitationCodeViewState.asStateFlow()

    private val _volunteerCodeViewState = MutableStateFlow(VolunteerCodeViewState())
    val volunteerCodeViewState = _volunteerCodeViewState.asStateFlow()

    private val _signUpQuestion: MutableStateFlow<SignUpQuestion> = MutableStateFlow(SignUpQuestion())
    val signUpQuestion = _signUpQuestion.asStateFlow()

    private val _isFetchingConsents = MutableStateFlow(false)
    val isFetchingConsents = _isFetchingConsents.asStateFlow()

    private val _dialogConfirmation: MutableStateFlow<DialogConfirmation?> = MutableStateFlow(null)
    val dialogConfirmation = _dialogConfirmation.asStateFlow()

    private val _consentViewState = MutableStateFlow(SignUpConsentViewState())
    val consentViewState = _consentViewState.asStateFlow()
    private var consentIndex = 0
    private var consents: List<Consent> = emptyList()


    private val _personalInfoViewState = MutableStateFlow(PersonalInfoViewState())
    val personalInfoViewState = _personalInfoViewState.asStateFlow()

    /**
     * The initial form country is read from userPreferences once, at construction.
     */
    private val _signUpFormViewState = MutableStateFlow(SignUpFormViewState(userPreferences.getCountryOrDefault()))
    val signUpFormViewState = _signUpFormViewState.asStateFlow()

    private val _accountManagerSignIn: MutableStateFlow<AccountManagerInformation?> = MutableStateFlow(null)
    val accountManagerSignIn = _accountManagerSignIn.asStateFlow()


    private val _registrationMandatoryViewState = MutableStateFlow(SignUpRegistrationMandatoryViewState())
    val registrationMandatoryViewState = _registrationMandatoryViewState.asStateFlow()

    private val _isUpdatingUserAccount = MutableStateFlow(false)
    val isUpdatingUserAccount = _isUpdatingUserAccount.asStateFlow()

    private val _signUpFinalViewState = MutableStateFlow(SignUpFinalViewState())
    val signUpFinalViewState = _signUpFinalViewState.asStateFlow()

    /**
     * Filtered once at construction; only countries flagged selectable are offered.
     */
    private val selectableCountries = Country.values().filter { it.selectable }

    private var birthdayDate: Calendar = DateHelper.getStartingDateBirthDayPicker()
    private var monthList: List<String>? = null
    private var yearList: List<Int>? = null
    private var dayList: List<Int>? = null
    private var maxDay = 0

    private var gender: Gender = Gender.FEMALE
    /**
     * As with countries, only genders flagged selectable are offered.
     */
    private val selectableGenders = Gender.values().filter { it.selectable }

    private var height: Pair<Int, HeightUnit> = Pair(160, UserConstants.defaultHeightUnit)
    private var weight: Pair<Int, WeightUnit> = Pair(70, UserConstants.defaultWeightUnit)

    private var hairColor: HairColor = HairColor.BLACK
    private var beardStyle: BeardStyle = BeardStyle.NONE
    private var beardAge: BeardAge = BeardAge.ONE_WEEK
    private var shaveFrequency: ShaveFrequency = ShaveFrequency.DAILY

    /**
     * Has no value until something posts to it, so observers receive nothing before the first
     * update.
     */
    val registerForPush = MutableLiveData<Boolean>()

    private val spinnerIdCountry = "SPINNER_ID_COUNTRY"
    private val spinnerIdGender = "SPINNER_ID_GENDER"

    private val spinnerIdDay = "SPINNER_ID_DAY"
    private val spinnerIdMonth = "SPINNER_ID_MONTH"
    private val spinnerIdYear = "SPINNER_ID_YEAR"

    private val spinnerIdHeight = "SPINNER_ID_HEIGHT"
    private val spinnerIdHeightUnit = "SPINNER_ID_HEIGHT_UNIT"

    private val spinnerIdWeight = "SPINNER_ID_WEIGHT"
    private val spinnerIdWeightUnit = "SPINNER_ID_WEIGHT_UNIT"

    private val spinnerIdHairColor = "SPINNER_ID_HAIR_COLOR"
    private val spinnerIdBeardStyle = "SPINNER_ID_BEARD_STYLE"
    private val spinnerIdBeardAge = "SPINNER_ID_BEARD_AGE"

    private val spinnerIdShaveFrequency = "SPINNER_ID_SHAVE_FREQUENCY"

    //======================================================================================
    //=============================== STEPS ===============================================
    //======================================================================================
    private var signUpSteps: List<Pair<Int, SignUpStep>> = emptyList()
    /**
     * Stays -1 only until init calls determineSignUpSteps, which sets it to 0.
     */
    private var indexSignUpStep = -1
    private var signUpStep: SignUpStep = SignUpStep.InvitationCode

    /**
     * Assigned first thing in init, so it is set before any other code in this class reads it. The
     * public setter lets callers replace it later.
     */
    lateinit var country: Country

    /**
     * Recomputed from birthdayDate on every read, so it follows each change to the picked date.
     */
    private val age: Int
        get() = DateHelper.getYearDiff(birthdayDate.time)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below the step fields, otherwise their initializers would run afterwards and overwrite what
     * determineSignUpSteps sets.
     */
    init {
        country = getDefaultCountry()

        initializeCalendarData(birthdayDate)
        _signUpFinalViewState.value = SignUpFinalViewState(
            R.string.sign_up_successful,
            R.string.sign_up_completed_connect_skin_coach,
            R.string.general_continue_button
        )

        // This is the default value state before starting the flow
        determineSignUpSteps(SignUpStep.InvitationCode)
    }

    //======================================================================================
    //=============================== IMPLEMENTATION ======================================
    //======================================================================================
    private fun determineSignUpSteps(initialStep: SignUpStep) {
        // Relies on the declaration order of SignUpStep: every constant declared at or after
        // Gender lands here. Reordering or inserting enum constants changes which steps follow
        // Consents.
        val secondPartRegistrationNoConsents = SignUpStep.values().filter { it.ordinal >= SignUpStep.Gender.ordinal }
        val signUpSteps = when (initialStep) {
            // EmailConfirmation is placed first, ahead of the regular sequence InvitationCode,
            // VolunteerCode, Country, Consents, then Gender onward.
            SignUpStep.EmailConfirmation -> {
                mutableListOf(initialStep).apply {
                    addAll(listOf(SignUpStep.InvitationCode, SignUpStep.VolunteerCode, SignUpStep.Country, SignUpStep.Consents))
                    addAll(secondPartRegistrationNoConsents)
                }
            }
            SignUpStep.Gender -> {
                mutableListOf<SignUpStep>().apply {
                    addAll(listOf(SignUpStep.InvitationCode, SignUpStep.VolunteerCode, SignUpStep.Country, SignUpStep.Consents))
                    addAll(secondPartRegistrationNoConsents)
                }
            }
            SignUpStep.InvitationCode -> {
                // Every step in enum declaration order, which is also the default sequence set
                // from init.
                mutableListOf<SignUpStep>().apply { addAll(SignUpStep.values()) }
            }
            else -> mutableListOf()
        }.mapIndexed { index, signUpStep -> Pair(index, signUpStep) }

        this.signUpSteps = signUpSteps
        // Navigation restarts at the first entry whenever the step list is rebuilt.
        this.indexSignUpStep = 0
        this.signUpStep = signUpSteps[0].second
    }

}
