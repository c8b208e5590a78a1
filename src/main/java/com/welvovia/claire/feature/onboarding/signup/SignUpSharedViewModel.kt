/*
 * Runs a multi-step sign-up and onboarding flow as one view model. An ordered list of SignUpStep
 * values and a cursor over it decide which screen comes next, and skip rules are recomputed from
 * the current answers each time the cursor moves. User input arrives through the change handlers
 * and onSpinnerValueChanged, lands in private fields or per-screen StateFlows, and
 * updateSignUpQuestion rebuilds the spinner questions from those fields. Screens are sent on by
 * flags in one navigation state, which they clear after acting. At the end the account is created
 * or updated through the repositories, server errors are mapped to string resources, and the
 * collected answers are sent through getRegisterUser and the append calls.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.Validators
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ParticipantType
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.data.candidate.CandidateRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.shaving.models.ShavingData
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.user.GuestUserRepository
import com.welvovia.claire.data.user.RegisterUser
import com.welvovia.claire.data.user.Title
import com.welvovia.claire.data.user.models.User
import com.welvovia.claire.data.user.models.UserConstants
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.navigation.OnboardingNavItem
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.RegisterResult
import com.welvovia.claire.feature.onboarding.signup.models.SignUpConsentViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFinalViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import com.welvovia.claire.feature.onboarding.signup.models.SignUpRegistrationMandatoryViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredReason
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredResponse
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Private mutable fields hold the answers and are read when a step advances or an account request
 * is built, while each screen observes its own read-only StateFlow; coroutines run in
 * viewModelScope, whose default dispatcher is the main thread.
 */
@HiltViewModel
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

        /**
         * Placeholder question held until updateSignUpQuestion first runs for a spinner step; it
         * has no spinners and no buttons, and 0 as its image and title resource ids.
         */
        private val emptySignUpQuestion = SignUpQuestion(
            showBackButton = false,
            hasContinueButton = false,
            imageResId = 0,
            headerTitleResId = 0,
            subtitleResId = null,
            actionButtons = null,
            spinners = emptyList(),
        )
    }

    /**
     * Written only by setOnBoardingForGuestUser; when true, sign-up skips the candidate lookup,
     * isPersonalInformationComplete drops the name fields, and the account is completed through
     * guestUserRepository with the sign-in token.
     */
    var isOnBoardingForGuestUser: Boolean = false
        private set

    /**
     * Set by setSignUpStepToEmailConfirmation and setSignUpStepToCompleteProfile; while true,
     * checkStudyNumberAndVolunteerCode advances without asking studyRepository whether the code
     * pair is available.
     */
    private var shouldSkipValidationOfStudyNumberAndVolunteerNumber: Boolean = false
    /**
     * Becomes true only when Continue is pressed on InvitationCode with the code "64646464"; after
     * that the study number sent to the server is "73737373", the VolunteerCode step is skipped,
     * and the German candidate-approval check in checkCandidateRegistration is bypassed.
     */
    private var isInternalSkinlyUser: Boolean = false

    /**
     * Holds one flag per navigation request; flags are only ever set to true and stay set until
     * resetNavigationState or reset replaces the whole state. A StateFlow does not emit a value
     * equal to its current one, so setting a flag that is already true reaches no collector, and
     * screens have to reset after each navigation.
     */
    private val _navigationState = MutableStateFlow(SignUpNavigationState())
    val navigationState = _navigationState.asSharedFlow()

    /**
     * The same navigation requests as destinations of the Compose onboarding graph, for the screens
     * hosted there (SignUpQuestionScreen).
     */
    val navigationEvent: Flow<OnboardingNavItem> = _navigationState.mapNotNull { state ->
        when {
            // Several flags can be true at once and the first matching branch wins, so
            // navigateToInvitationCode outranks all others. Flags with no branch here, such as
            // navigateToNextSignUpQuestion, navigateToVerifyAccount, navigateToSignUpFinal and
            // navigateToRegistrationMandatory, map to null and reach only collectors of
            // navigationState.
            state.navigateToInvitationCode -> OnboardingNavItem.InvitationCode
            state.navigateToVolunteerCode -> OnboardingNavItem.VolunteerCode
            // Moving to a further consent reuses the destination of the first one; which consent
            // is shown comes from consentViewState.
            state.navigateToConsents || state.navigateToNextConsent -> OnboardingNavItem.SignUpConsent
            state.navigateToSignUpForm -> OnboardingNavItem.SignUpForm
            state.navigateToPersonalInfoForm -> OnboardingNavItem.SignUpPersonalInfo
            state.navigateToTrackingFeatures -> OnboardingNavItem.LocationPermission
            else -> null
        }
    }

    /**
     * Set only when checkCandidateRegistration finds the email already registered by a user;
     * resetDialogErrorMessage clears it.
     */
    private val _dialogErrorMessageResId: MutableStateFlow<Int?> = MutableStateFlow(null)
    val dialogErrorMessageResId: StateFlow<Int?> = _dialogErrorMessageResId.asStateFlow()

    /**
     * Shared error channel for most network and service failures in this class; the screen clears
     * it with resetErrorMessage after showing it.
     */
    private val _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Internal rather than private, so other code in the same module can write the invitation and
     * volunteer states directly.
     */
    internal val _invitationCodeViewState = MutableStateFlow(InvitationCodeViewState())
    val invitationCodeViewState = _invitationCodeViewState.asStateFlow()

    internal val _volunteerCodeViewState = MutableStateFlow(VolunteerCodeViewState())
    val volunteerCodeViewState = _volunteerCodeViewState.asStateFlow()

    /**
     * Rebuilt from the private answer fields by updateSignUpQuestion; the question screen renders
     * whatever it holds.
     */
    private val _signUpQuestion: MutableStateFlow<SignUpQuestion> = MutableStateFlow(emptySignUpQuestion)
    val signUpQuestion = _signUpQuestion.asStateFlow()

    private val _isFetchingConsents = MutableStateFlow(false)
    val isFetchingConsents = _isFetchingConsents.asStateFlow()

    private val _dialogConfirmation: MutableStateFlow<DialogConfirmation?> = MutableStateFlow(null)
    val dialogConfirmation = _dialogConfirmation.asStateFlow()

    private val _consentViewState = MutableStateFlow(SignUpConsentViewState())
    val consentViewState = _consentViewState.asStateFlow()
    /**
     * Position in consents of the consent on screen, kept between 0 and consents.size - 1 by
     * onConsentGiven and onConsentNavigateBack, and set back to 0 by reset.
     */
    private var consentIndex = 0
    /**
     * Replaced by fetchConsents for the current study number and country; an empty list makes
     * skipSignUpStep skip the Consents step, and the first entry supplies the consent language for
     * registration and the append calls.
     */
    private var consents: List<Consent> = emptyList()


    private val _personalInfoViewState = MutableStateFlow(PersonalInfoViewState())
    val personalInfoViewState = _personalInfoViewState.asStateFlow()

    /**
     * Seeded from userPreferences.countryOrDefault, which is a different source from the country
     * field that init fills through getDefaultCountry.
     */
    private val _signUpFormViewState = MutableStateFlow(SignUpFormViewState(userPreferences.countryOrDefault))
    val signUpFormViewState = _signUpFormViewState.asStateFlow()

    /**
     * Non-null after a successful non-guest account creation; it carries the email and token for
     * the observer, and onStoreAccountFailure sets it back to null.
     */
    private val _accountManagerSignIn: MutableStateFlow<AccountManagerInformation?> = MutableStateFlow(null)
    val accountManagerSignIn = _accountManagerSignIn.asStateFlow()


    /**
     * Only the email of this state is kept in step with the sign-up form, through onEmailChanged.
     */
    private val _registrationMandatoryViewState = MutableStateFlow(SignUpRegistrationMandatoryViewState())
    val registrationMandatoryViewState = _registrationMandatoryViewState.asStateFlow()

    /**
     * Set to true by updateUserAccount and set to false in the finally block of both
     * account-update methods.
     */
    private val _isUpdatingUserAccount = MutableStateFlow(false)
    val isUpdatingUserAccount = _isUpdatingUserAccount.asStateFlow()

    /**
     * Texts for the final screen: init stores the regular set and setOnBoardingForGuestUser
     * replaces it with the guest set.
     */
    private val _signUpFinalViewState = MutableStateFlow(SignUpFinalViewState())
    val signUpFinalViewState = _signUpFinalViewState.asStateFlow()

    /**
     * Spinner order for the Country question; a country spinner index from onSpinnerValueChanged
     * is a position in this list.
     */
    private val selectableCountries = Country.values().filter { it.selectable }

    /**
     * Birthday edited by the Age spinners through validateDayOfMonth and possibly replaced by a
     * parsed date in getCandidateInformation; age and getRegisterUser read it.
     */
    private var birthdayDate: Calendar = DateHelper.startingDateBirthDayPicker
    private lateinit var monthList: List<String>
    private lateinit var yearList: List<Int>
    // dynamic list of days depends on selected month + its included years
    private lateinit var dayList: List<Int>
    /**
     * Day count of the month last checked by validateDayOfMonth; because it starts at 0, the first
     * date change always rebuilds dayList.
     */
    private var maxDay = 0

    /**
     * FEMALE by default, so until another gender is picked skipSignUpStep drops every
     * shave-tracking step and getRegisterUser sends NOT_APPLICABLE for the four shaving fields.
     */
    private var gender: Gender = Gender.FEMALE
    private val selectableGenders = Gender.values().filter { it.selectable }

    /**
     * Value and unit change together through separate spinners; the value list is the same
     * whatever the unit, and a pair still equal to the defaults raises the height confirmation
     * dialog.
     */
    private var height: Pair<Int, HeightUnit> = Pair(UserConstants.defaultHeightCm, UserConstants.defaultHeightUnit)
    /**
     * Same rules as height: one value list for both units, and a pair still equal to the defaults
     * raises the weight confirmation dialog.
     */
    private var weight: Pair<Int, WeightUnit> = Pair(UserConstants.defaultWeightKg, UserConstants.defaultWeightUnit)

    /**
     * Shaving answers, restored to these defaults by reset and sent only for users whose gender is
     * not FEMALE.
     */
    private var hairColor: HairColor = HairColor.BLACK
    private var beardStyle: BeardStyle = BeardStyle.NONE
    private var beardAge: BeardAge = BeardAge.ONE_WEEK
    private var shaveFrequency: ShaveFrequency = ShaveFrequency.DAILY

    /**
     * Written only by registerForPush(Boolean); the property and the method share a name and are
     * told apart by call syntax.
     */
    val registerForPush = MutableLiveData<Boolean>()

    /**
     * Each id ties a SpinnerList built below to the branch of onSpinnerValueChanged that reads its
     * index; an id with no branch there changes nothing but still rebuilds the question.
     */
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
     * Cursor into signUpSteps; determineSignUpSteps sets it to 0 in init. nextSignupStep
     * increments before reading, so the step at position 0 is entered as the starting step, never
     * by advancing.
     */
    private var indexSignUpStep = -1
    /**
     * Usually equal to signUpSteps[indexSignUpStep].second, but setState can change it without
     * moving the cursor.
     */
    private var signUpStep: SignUpStep = SignUpStep.InvitationCode

    /**
     * Assigned in init before any reader runs; the Country spinner, fetchConsents (as isoCode),
     * the skip rules, the Continue guard and registration all read it.
     */
    lateinit var country: Country

    private val age: Int
        get() = DateHelper.getYearDiff(birthdayDate.time)

    /**
     * Order matters: country and the calendar lists must be ready before any question is built,
     * because dayList, monthList and yearList are lateinit and getSignUpQuestionAge reads all
     * three.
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
        // Every step declared at or after Gender, in enum declaration order; both the
        // EmailConfirmation and the Gender lists end with this tail.
        val secondPartRegistrationNoConsents = SignUpStep.values().filter { it.ordinal >= SignUpStep.Gender.ordinal }
        val signUpSteps = when (initialStep) {
            // Gives EmailConfirmation at position 0, then InvitationCode, VolunteerCode, Country
            // and Consents, then the tail, so the email check comes before everything else.
            SignUpStep.EmailConfirmation -> {
                mutableListOf(initialStep).apply {
                    addAll(listOf(SignUpStep.InvitationCode, SignUpStep.VolunteerCode, SignUpStep.Country, SignUpStep.Consents))
                    addAll(secondPartRegistrationNoConsents)
                }
            }
            // The same list without EmailConfirmation; with it, Gender sits right after the four
            // fixed leading steps.
            SignUpStep.Gender -> {
                mutableListOf<SignUpStep>().apply {
                    addAll(listOf(SignUpStep.InvitationCode, SignUpStep.VolunteerCode, SignUpStep.Country, SignUpStep.Consents))
                    addAll(secondPartRegistrationNoConsents)
                }
            }
            // A fresh flow walks every declared step in declaration order.
            SignUpStep.InvitationCode -> {
                mutableListOf<SignUpStep>().apply { addAll(SignUpStep.values()) }
            }
            else -> mutableListOf()
        }.mapIndexed { index, signUpStep -> Pair(index, signUpStep) }

        // Any other initial step yields an empty list, and reading signUpSteps[0] on it throws
        // IndexOutOfBoundsException; otherwise the cursor restarts at 0 whatever it was before.
        this.signUpSteps = signUpSteps
        this.indexSignUpStep = 0
        this.signUpStep = signUpSteps[0].second
    }

    /**
     * This method is used to set up a guest user
     * This sets up this view model in a state to collect information from a guest user
     */
    fun setOnBoardingForGuestUser(isOnBoardingForGuestUser: Boolean) {
        // Passing false stores false and changes nothing else, so earlier guest settings are not
        // undone through this method.
        this.isOnBoardingForGuestUser = isOnBoardingForGuestUser
        if (isOnBoardingForGuestUser) {
            // Guests get the invitation code "73737373" prefilled; fetchConsents and
            // appendAccountForGuestUser send it as the study number, and skipSignUpStep also
            // checks for this value.
            _invitationCodeViewState.update { it.copy(invitationCode = "73737373") }
            // Unlike init, the guest country comes from countryOrDefault and not from
            // getDefaultCountry.
            country = userPreferences.countryOrDefault
            _personalInfoViewState.update { it.copy(isOnBoardingForGuestUser = true) }
            _signUpFinalViewState.value = SignUpFinalViewState(
                R.string.register_guestuser_completed_title,
                R.string.register_guestuser_completed_message,
                R.string.register_guestuser_completed_button,
            )
            // The guest flow has no InvitationCode or VolunteerCode step, so invitation and
            // volunteer checks never run for guests.
            signUpSteps = listOf(
                Pair(0, SignUpStep.SkinlyFor2Intro),
                Pair(1, SignUpStep.Gender),
                Pair(2, SignUpStep.Age),
                Pair(3, SignUpStep.Height),
                Pair(4, SignUpStep.Weight),
                Pair(5, SignUpStep.HairColor),
                Pair(6, SignUpStep.BeardStyle),
                Pair(7, SignUpStep.BeardAge),
                Pair(8, SignUpStep.ShaveFrequency),
                Pair(9, SignUpStep.Consents),
                Pair(10, SignUpStep.PersonalData),
                Pair(11, SignUpStep.Form),
                Pair(12, SignUpStep.Final),
            )
            for (step in signUpSteps) {
                Log.debug("${step.first}: ${step.second.name}", tag = TAG)
            }
            // indexSignUpStep is not touched; right after init it is 0, which matches
            // SkinlyFor2Intro at position 0 of this list, but a call later in a flow leaves the
            // cursor wherever it was.
            signUpStep = SignUpStep.SkinlyFor2Intro
        }
    }

    /**
     * This method is used to set up the email confirmation step
     */
    fun setSignUpStepToEmailConfirmation() {
        // The step list has to be built before first() is read on the line after.
        determineSignUpSteps(SignUpStep.EmailConfirmation)
        shouldSkipValidationOfStudyNumberAndVolunteerNumber = true
        signUpStep = signUpSteps.first().second
    }

    /**
     * The refresh is attempted first so that isSkinlyAccountProfileCompleted is read after it,
     * whether or not the refresh succeeded.
     */
    fun onVerifyEmailConfirmationDone() {
        Log.debug("onVerifyEmailConfirmationDone", tag = TAG)
        viewModelScope.launch {
            try {
                userRepository.getCommonInfo()
            } catch (e: Throwable) {
                // A failed refresh does not stop the navigation below
            }
            // A completed profile goes on to the tracking features and then the home screen
            if (userPreferences.isSkinlyAccountProfileCompleted == true) {
                _navigationState.update { it.copy(navigateToTrackingFeatures = true) }
            } else {
                // For an incomplete profile the candidate record prefills the answers, and the
                // cursor advances only after that lookup ends, on success or failure.
                getCandidateInformation {
                    nextSignupStep()
                }
            }
        }
    }

    /**
     * Returns at once while getCandidateInformation is still running in a coroutine; the question
     * on screen is rebuilt from the prefilled answers when the lookup ends.
     */
    fun setSignUpStepToCompleteProfile(): SignUpStep {
        Log.debug("setSignUpStepToCompleteProfile", tag = TAG)
        getCandidateInformation {
            updateSignUpQuestion()
        }
        // The returned step is chosen here, whatever the callback above does later.
        determineSignUpSteps(SignUpStep.Gender)
        shouldSkipValidationOfStudyNumberAndVolunteerNumber = true
        // A study participant was invited already and resumes at the first question.
        if (userPreferences.isParticipatingInStudy) indexSignUpStep = signUpSteps.indexOfFirst { it.second == SignUpStep.Gender }
        // A non-participant keeps the cursor at 0 from determineSignUpSteps, so InvitationCode is
        // returned; a participant gets Gender.
        signUpStep = signUpSteps[indexSignUpStep].second
        return signUpStep
    }

    private fun printState(showExternalUserProperties: Boolean = false) {
        // Calendar.MONTH is zero-based, so 15 March 1990 prints as "15-2-1990".
        val date = String.format("%d-%d-%d", birthdayDate.get(Calendar.DAY_OF_MONTH), birthdayDate.get(Calendar.MONTH), birthdayDate.get(Calendar.YEAR))
        Log.debug("---- STEP: $signUpStep ----", tag = TAG)
        if (showExternalUserProperties) {
            Log.debug("STUDY: ${invitationCodeViewState.value.invitationCode}", tag = TAG)
            Log.debug("COMMON PROPERTIES: $country $gender $date $height $weight", tag = TAG)
            Log.debug("SHAVING OPTIONS: $hairColor $beardStyle $beardAge $shaveFrequency", tag = TAG)
        }
    }

    /**
     * dayList starts from the given calendar and is later rebuilt by validateDayOfMonth whenever
     * the selected month has a different number of days.
     */
    private fun initializeCalendarData(calendar: Calendar) {
        dayList = DateHelper.getDaysOfMonthList(calendar)
        monthList = DateHelper.localizedAbbreviatedMonthNames
        yearList = DateHelper.getYearsList(Constants.minimumYearBirthDayPicker, Constants.minimumUserAge)
    }

    /**
     * Clears every flag at once, so the next request of any kind emits again even if the same flag
     * was set before.
     */
    fun resetNavigationState() {
        _navigationState.value = SignUpNavigationState()
    }

    /**
     * The dialog is raised for Age every time and for Height and Weight while the value is still
     * the default, so for those steps confirming is what moves the flow on.
     */
    fun onDialogConfirm() {
        _dialogConfirmation.value = null
        nextSignupStep()
    }

    /**
     * Cancel only hides the dialog; the step stays put so the value can be changed before pressing
     * Continue again.
     */
    fun onDialogCancel() {
        _dialogConfirmation.value = null
    }

    fun onInvitationCodeChanged(invitationCode: String) {
        _invitationCodeViewState.update {
            it.copy(
                invitationCode = invitationCode,
                invitationCodeErrorResId = null,
            )
        }
        validateInvitationForm(invitationCode)
    }

    /**
     * Continue is enabled for a code accepted by Validators.isValidInvitationCode or for any code
     * of five or more characters; "1234" enables it only if the validator accepts it. The server
     * check happens later, in submitInvitationForm.
     */
    private fun validateInvitationForm(invitationCode: String?) {
        if (invitationCode == null) return
        if (Validators.isValidInvitationCode(invitationCode)) {
            _invitationCodeViewState.update { it.copy(isContinueButtonEnabled = true) }
        } else if (invitationCode.length >= 5) {
            _invitationCodeViewState.update { it.copy(isContinueButtonEnabled = true) }
        } else {
            _invitationCodeViewState.update { it.copy(isContinueButtonEnabled = false) }
        }
    }

    fun onVolunteerCodeChanged(volunteerCode: String) {
        _volunteerCodeViewState.update {
            it.copy(
                volunteerCode = volunteerCode,
                volunteerCodeErrorResId = null,
                checksumErrorResId = null,
            )
        }
        // The new volunteer code is paired with the checksum already stored; the check itself is
        // validateVolunteerForm in SignUpSharedViewModelValidateVolunteerForm.kt.
        viewModelScope.launch {
            validateVolunteerForm(volunteerCode, _volunteerCodeViewState.value.checksum)
        }
    }

    /**
     * Mirrors onVolunteerCodeChanged for the checksum: both error fields are cleared on any edit,
     * and the new checksum is paired with the stored volunteer code.
     */
    fun onChecksumChanged(checksum: String) {
        _volunteerCodeViewState.update {
            it.copy(
                checksum = checksum,
                volunteerCodeErrorResId = null,
                checksumErrorResId = null,
            )
        }
        viewModelScope.launch {
            validateVolunteerForm(_volunteerCodeViewState.value.volunteerCode, checksum)
        }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    fun onContinueButtonClicked() {
        val userEnrolledInClaimsStudy = userPreferences.participantType == ParticipantType.CLAIMS
        // For a registered non-guest, Continue ends the questions by sending the account update
        // instead of advancing: on Weight for a female outside Germany or in the claims study, on
        // ShaveFrequency under the same country rule, and on PersonalData always. Example: a
        // female user in France on Weight goes straight to updateUserAccount; the same user in
        // Germany outside the claims study advances to the next step.
        if (!isOnBoardingForGuestUser && (
                (signUpStep == SignUpStep.Weight && gender == Gender.FEMALE && (country != Country.GERMANY || userEnrolledInClaimsStudy)) ||
                    (signUpStep == SignUpStep.ShaveFrequency && (country != Country.GERMANY || userEnrolledInClaimsStudy)) ||
                    signUpStep == SignUpStep.PersonalData
                )
        ) {
            updateUserAccount()
            return
        }
        when (signUpStep) {
            SignUpStep.InvitationCode -> {
                // Recomputed on every Continue here, so after the code is edited and submitted
                // again the flag matches the new code before submitInvitationForm reads it.
                isInternalSkinlyUser = _invitationCodeViewState.value.invitationCode == "64646464"
                submitInvitationForm()
            }

            // Checks the invitation and volunteer codes together on the server unless the current
            // entry point has turned that check off.
            SignUpStep.VolunteerCode -> checkStudyNumberAndVolunteerCode()

            // The consents of the chosen country are fetched before the Consents step is reached.
            SignUpStep.Country -> fetchConsents()

            SignUpStep.Height -> {
                // When the spinners were never moved the pair still equals the defaults, so a
                // confirmation dialog is raised and onDialogConfirm does the advancing.
                if (shouldShowConfirmationForHeight()) {
                    _dialogConfirmation.value =
                        DialogConfirmation(
                            titleResId = R.string.confirmation_title,
                            messageResId = R.string.confirmation_height_weight,
                            actionButtonResId = R.string.general_ok_button,
                        )
                } else {
                    nextSignupStep()
                }
            }

            SignUpStep.Weight -> {
                // Same rule as Height: a weight still at the default value and unit asks for
                // confirmation first.
                if (shouldShowConfirmationForWeight()) {
                    _dialogConfirmation.value =
                        DialogConfirmation(
                            titleResId = R.string.confirmation_title,
                            messageResId = R.string.confirmation_height_weight,
                            actionButtonResId = R.string.general_ok_button,
                        )
                } else {
                    nextSignupStep()
                }
            }

            SignUpStep.Age -> {
                // Age always asks for confirmation, and the age is passed for the message. The
                // step only advances through onDialogConfirm.
                _dialogConfirmation.value =
                    DialogConfirmation(
                        titleResId = R.string.confirmation_title,
                        messageResId = R.string.confirmation_age,
                        messageNumberValue = age,
                        actionButtonResId = R.string.general_ok_button,
                    )
            }

            // The guest intro also fetches consents rather than advancing.
            SignUpStep.SkinlyFor2Intro -> fetchConsents()

            else -> nextSignupStep()
        }
    }

    /**
     * A false answer marks the volunteer code as conflicting and keeps the step; any thrown error
     * goes to errorMessage and also keeps the step.
     */
    private fun checkStudyNumberAndVolunteerCode() {
        if (shouldSkipValidationOfStudyNumberAndVolunteerNumber) {
            nextSignupStep()
        } else {
            viewModelScope.launch {
                try {
                    val invitationCode: String = _invitationCodeViewState.value.invitationCode
                    val volunteerCode: String = _volunteerCodeViewState.value.volunteerCode
                    val isValidCombination = studyRepository.isCombinationAvailable(invitationCode, volunteerCode)

                    if (isValidCombination) {
                        nextSignupStep()
                    } else {
                        _volunteerCodeViewState.update { it.copy(volunteerCodeErrorResId = R.string.sign_up_volunteer_id_conflict_error) }
                    }
                } catch (e: Throwable) {
                    _errorMessage.value = e.getErrorMessage()
                }
            }
        }
    }

    private fun getSelectableHeightValues(): List<Int> {
        var i = 0
        // Yields 59..193 inclusive (i runs 0..134, so 135 entries). The list is the same whichever
        // unit is selected.
        return generateSequence {
            when {
                i <= 134 -> i++ + 59
                else -> null
            }
        }.toList()
    }

    /**
     * Spinner order of the units: index 0 is CM and 1 is IN, the same list onSpinnerValueChanged
     * reads for the height unit.
     */
    private fun getSelectableHeightUnits(): List<HeightUnit> {
        return arrayListOf(HeightUnit.CM, HeightUnit.IN)
    }

    private fun getSelectableWeightValues(): List<Int> {
        var i = 0
        // Yields 40..179 inclusive (i runs 0..139, so 140 entries). The list does not change with
        // the unit.
        return generateSequence {
            when {
                i <= 139 -> i++ + 40
                else -> null
            }
        }.toList()
    }

    /**
     * Spinner order of the units: index 0 is KG and 1 is LBS, the same list onSpinnerValueChanged
     * reads for the weight unit.
     */
    private fun getSelectableWeightUnits(): List<WeightUnit> {
        return arrayListOf(WeightUnit.KG, WeightUnit.LBS)
    }

    private fun getSignUpQuestionCountry(): SignUpQuestion {
        // indexOf gives -1 when the country is not among the selectable ones.
        val index = selectableCountries.indexOf(country)

        val spinnerLists = listOf(
            SpinnerList(spinnerIdCountry, index, selectableCountries.mapIndexed { i, it ->
                i to SpinnerListItem(stringResId = it.stringResId)
            })
        )
        return SignUpQuestion(
            imageResId = R.drawable.signup_country_header,
            headerTitleResId = R.string.sign_up_country,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    private fun getSignUpQuestionGender(): SignUpQuestion {
        // -1 until a selectable gender has been picked.
        val index = selectableGenders.indexOf(gender)

        val spinnerLists = listOf(
            SpinnerList(spinnerIdGender, index, selectableGenders.mapIndexed { i, it ->
                i to SpinnerListItem(stringResId = it.stringResId)
            })
        )
        return SignUpQuestion(
            imageResId = R.drawable.image_signup_gender,
            headerTitleResId = R.string.sign_up_gender,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    private fun getSignUpQuestionAge(): SignUpQuestion {
        // A day or year missing from the lists gives index -1.
        val selectedDay = birthdayDate.get(Calendar.DAY_OF_MONTH)
        // The month spinner takes the Calendar.MONTH value itself as its index, 0 for January, so
        // monthList has to be in calendar order; validateDate maps an index back the same way.
        val selectedMonth = birthdayDate.get(Calendar.MONTH)
        val selectedYear = birthdayDate.get(Calendar.YEAR)

        val spinnerLists = listOf(
            //day
            SpinnerList(spinnerIdDay, dayList.indexOf(selectedDay), dayList.mapIndexed { i, it ->
                i to SpinnerListItem(numberValue = it)
            }),
            //month
            SpinnerList(spinnerIdMonth, selectedMonth, monthList.mapIndexed { i, it ->
                i to SpinnerListItem(stringValue = it)
            }),
            //year
            SpinnerList(spinnerIdYear, yearList.indexOf(selectedYear), yearList.mapIndexed { i, it ->
                i to SpinnerListItem(numberValue = it)
            })
        )

        return SignUpQuestion(
            imageResId = R.drawable.image_signup_age,
            headerTitleResId = R.string.sign_up_birthday,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    /**
     * Example: the pair (175, CM) selects value index 116, which is 175 minus 59, and unit index
     * 0; a value outside 59..193 gives -1.
     */
    private fun getSignUpQuestionHeight(): SignUpQuestion {
        val heightValues = getSelectableHeightValues()
        val heightUnitsId = getSelectableHeightUnits().map { it.stringResId }

        val spinnerLists = listOf(
            //height
            SpinnerList(spinnerIdHeight, heightValues.indexOf(height.first), heightValues.mapIndexed { i, it ->
                i to SpinnerListItem(numberValue = it)
            }),
            //height metric
            SpinnerList(spinnerIdHeightUnit, getSelectableHeightUnits().indexOf(height.second), heightUnitsId.mapIndexed { i, it ->
                i to SpinnerListItem(stringResId = it)
            })
        )

        return SignUpQuestion(
            imageResId = R.drawable.image_signup_height,
            headerTitleResId = R.string.sign_up_height,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    /**
     * Example: the pair (70, KG) selects value index 30, which is 70 minus 40, and unit index 0; a
     * value outside 40..179 gives -1.
     */
    private fun getSignUpQuestionWeight(): SignUpQuestion {
        val weightValues = getSelectableWeightValues()
        val weightUnitsId = getSelectableWeightUnits().map { it.stringResId }

        val spinnerLists = listOf(
            //weight
            SpinnerList(spinnerIdWeight, weightValues.indexOf(weight.first), weightValues.mapIndexed { i, it ->
                i to SpinnerListItem(numberValue = it)
            }),
            //weight metric
            SpinnerList(spinnerIdWeightUnit, getSelectableWeightUnits().indexOf(weight.second), weightUnitsId.mapIndexed { i, it ->
                i to SpinnerListItem(stringResId = it)
            })
        )

        return SignUpQuestion(
            imageResId = R.drawable.image_signup_weight,
            headerTitleResId = R.string.sign_up_weight,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    /**
     * The selected index is looked up in selectableValues, the same list onSpinnerValueChanged
     * indexes when the hair color spinner changes.
     */
    private fun getSignUpQuestionHairColor(): SignUpQuestion {
        val selectableValues = HairColor.selectableValues()
        val selectableValuesNames = selectableValues.mapNotNull { it.stringResId }
        val spinnerLists = listOf(
            //hair color
            SpinnerList(spinnerIdHairColor, selectableValues.indexOf(hairColor), selectableValuesNames.mapIndexed { i, it ->
                i to SpinnerListItem(stringResId = it)
            })
        )

        return SignUpQuestion(
            imageResId = R.drawable.image_signup_haircolor,
            headerTitleResId = R.string.sign_up_hair_color,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    /**
     * Built like the hair color question; the selected index and onSpinnerValueChanged both use
     * BeardStyle.selectableValues.
     */
    private fun getSignUpQuestionBeardStyle(): SignUpQuestion {
        val selectableValues = BeardStyle.selectableValues()
        val selectableValuesNames = selectableValues.mapNotNull { it.stringResId }
        val spinnerLists = listOf(
            //beard style
            SpinnerList(spinnerIdBeardStyle, selectableValues.indexOf(beardStyle), selectableValuesNames.mapIndexed { i, it ->
                i to SpinnerListItem(stringResId = it)
            })
        )
        return SignUpQuestion(
            imageResId = R.drawable.image_signup_beardstyle,
            headerTitleResId = R.string.sign_up_beard_style,
            subtitleResId = null,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    private fun getSignUpQuestionBeardAge(): SignUpQuestion {
        val choices = BeardAge.selectableValues()
        return SignUpQuestion(
            imageResId = R.drawable.image_signup_beardage,
            headerTitleResId = R.string.sign_up_beard_age,
            subtitleResId = null,
            hasContinueButton = true,
            actionButtons = null,
            spinners = listOf(
                SpinnerList(
                    id = spinnerIdBeardAge,
                    indexSelected = choices.indexOf(beardAge),
                    // Values without a string resource are skipped; the rest are numbered consecutively.
                    listItems = choices.mapNotNull { item: BeardAge -> item.stringResId }
                        .mapIndexed { index: Int, resId: Int ->
                            index to SpinnerListItem(stringResId = resId)
                        },
                ),
            ),
        )
    }

    private fun getSignUpQuestionShaveFrequency(): SignUpQuestion {
        val choices = ShaveFrequency.selectableValues()
        return SignUpQuestion(
            imageResId = R.drawable.image_signup_shave_frequency,
            headerTitleResId = R.string.sign_up_shave_frequency,
            subtitleResId = null,
            hasContinueButton = true,
            actionButtons = null,
            spinners = listOf(
                SpinnerList(
                    id = spinnerIdShaveFrequency,
                    indexSelected = choices.indexOf(shaveFrequency),
                    // Values without a string resource are skipped; the rest are numbered consecutively.
                    listItems = choices.mapNotNull { item: ShaveFrequency -> item.stringResId }
                        .mapIndexed { index: Int, resId: Int ->
                            index to SpinnerListItem(
                                stringResId = resId,
                            )
                        },
                ),
            ),
        )
    }

    /**
     * Steps that are not spinner questions leave the previous question in place. nextSignupStep
     * and previousSignUpStep call this only for steps with requiresSignUpQuestion, while
     * onSpinnerValueChanged and setState call it every time.
     */
    private fun updateSignUpQuestion() {
        when (signUpStep) {
            SignUpStep.Gender -> _signUpQuestion.value = getSignUpQuestionGender()

            SignUpStep.Country -> _signUpQuestion.value = getSignUpQuestionCountry()

            SignUpStep.Age -> _signUpQuestion.value = getSignUpQuestionAge()

            SignUpStep.Height -> _signUpQuestion.value = getSignUpQuestionHeight()

            SignUpStep.Weight -> _signUpQuestion.value = getSignUpQuestionWeight()

            SignUpStep.HairColor -> _signUpQuestion.value = getSignUpQuestionHairColor()

            SignUpStep.BeardStyle -> _signUpQuestion.value = getSignUpQuestionBeardStyle()

            SignUpStep.BeardAge -> _signUpQuestion.value = getSignUpQuestionBeardAge()

            SignUpStep.ShaveFrequency -> _signUpQuestion.value = getSignUpQuestionShaveFrequency()

            else -> {
                // do nothing
            }
        }
    }

    fun onConsentGiven() {
        // The Consents step is skipped when consents is empty, so this runs with at least one
        // consent; with a single consent, index 0 equals size - 1 and the flow goes straight on to
        // the next sign-up step.
        if (consentIndex != consents.size - 1) {
            consentIndex += 1
            updateConsentViewState()
            _navigationState.update {
                it.copy(
                    navigateToNextConsent = true,
                )
            }
        } else {
            // nextSignupStep has already raised its own flag for the new step; the branches below
            // set the flag again or add one for these three steps.
            nextSignupStep()
            when (signUpStep) {
                SignUpStep.Gender -> {
                    _navigationState.update {
                        it.copy(
                            navigateToNextSignUpQuestion = true,
                        )
                    }
                }

                SignUpStep.PersonalData -> {
                    _navigationState.update {
                        it.copy(
                            navigateToPersonalInfoForm = true,
                        )
                    }
                }

                SignUpStep.Form -> {
                    _navigationState.update {
                        it.copy(
                            navigateToSignUpForm = true,
                        )
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Stepping back inside the consents raises no navigation flag; only consentViewState changes,
     * so the consent screen updates in place.
     */
    fun onConsentNavigateBack() {
        if (consentIndex == 0) {
            previousSignUpStep()
        } else {
            consentIndex -= 1
            updateConsentViewState()
        }
    }

    /**
     * Reads consents[consentIndex], so it may only run while the index is in range; all four texts
     * are resolved through localizationRepository at this moment.
     */
    private fun updateConsentViewState() {
        _consentViewState.value = SignUpConsentViewState(
            consentIndex = consentIndex,
            title = consents[consentIndex].localizedConsentTitle(localizationRepository),
            consentText = consents[consentIndex].localizedConsentText(localizationRepository),
            optInText = consents[consentIndex].localizedConsentCheckboxText(localizationRepository),
            buttonTitle = consents[consentIndex].localizedConsentButtonText(localizationRepository),
        )
    }

    fun onTitleChanged(newValue: Int) {
        _personalInfoViewState.update {
            it.copy(
                indexSelectedTitle = newValue,
            )
        }
        // This update must stay separate from the one above: isPersonalInformationComplete() reads
        // _personalInfoViewState.value, so it has to run after the new field value is stored.
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    /**
     * Prefills the names from the logged-in user's personal info; with no login user or a failed
     * call only the fetching flag changes. isContinueButtonEnabled is not recomputed here; the
     * change handlers recompute it.
     */
    fun updatePersonalInfo() {
        _personalInfoViewState.update {
            it.copy(
                isFetchingPersonalInfo = true,
            )
        }
        viewModelScope.launch {
            try {
                authenticator.getLoginUser()?.let { loginUser: LoginUser ->
                    val personalInfo: User.PersonalInfo? = userRepository.getPersonalInfo(
                        loginUser,
                    )

                    // A null personal info record writes empty strings, so names typed earlier are
                    // replaced.
                    _personalInfoViewState.update {
                        it.copy(
                            firstName = personalInfo?.firstName ?: "",
                            surname = personalInfo?.lastName ?: "",
                        )
                    }
                }
            } catch (ex: Throwable) {
                // A failed lookup leaves the name fields unchanged.
            } finally {
                _personalInfoViewState.update {
                    it.copy(
                        isFetchingPersonalInfo = false,
                    )
                }
            }
        }
    }

    /**
     * Same two-step update as onTitleChanged, so the completeness check sees the stored street.
     */
    fun onStreetChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                street = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    fun onHouseNumberChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                houseNumber = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    /**
     * The addition is not part of the completeness rule, but the button state is still recomputed
     * after it changes.
     */
    fun onStreetAdditionChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                addition = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    fun onZipCodeChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                zipcode = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    fun onCityChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                city = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    /**
     * The mobile phone is optional as well; the recompute only keeps the button state current.
     */
    fun onMobileChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                mobilePhone = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isContinueButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    /**
     * Guests are checked on the four address fields only; everyone else also needs first name and
     * surname. Blank means empty or whitespace only, so "  " counts as missing.
     */
    private fun isPersonalInformationComplete(): Boolean {
        return if (isOnBoardingForGuestUser) {
            _personalInfoViewState.value.let {
                it.street.isNotBlank() &&
                    it.houseNumber.isNotBlank() &&
                    it.zipcode.isNotBlank() &&
                    it.city.isNotBlank()
            }
        } else {
            _personalInfoViewState.value.let {
                it.firstName.isNotBlank() &&
                    it.surname.isNotBlank() &&
                    it.street.isNotBlank() &&
                    it.houseNumber.isNotBlank() &&
                    it.zipcode.isNotBlank() &&
                    it.city.isNotBlank()
            }
        }
    }

    /**
     * Every credential edit clears all three field errors, so an error set by onSignUpClicked or
     * startAccountCreation disappears as soon as the user types.
     */
    fun onCredentialsFirstNameChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                firstname = newValue,
                emailErrorResId = null,
                emailVerificationErrorResId = null,
                passwordErrorResId = null,
            )
        }
        validateForm()
    }

    fun onCredentialsLastNameChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                lastname = newValue,
                emailErrorResId = null,
                emailVerificationErrorResId = null,
                passwordErrorResId = null
            )
        }
        validateForm()
    }

    fun onEmailChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                email = newValue,
                emailErrorResId = null,
                emailVerificationErrorResId = null,
                passwordErrorResId = null
            )
        }

        // The email is copied to the registration-mandatory screen, which shows it if
        // checkCandidateRegistration sends the user there.
        _registrationMandatoryViewState.update { it.copy(email = newValue) }

        validateForm()
    }

    fun onEmailVerificationChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                emailVerification = newValue,
                emailErrorResId = null,
                emailVerificationErrorResId = null,
                passwordErrorResId = null
            )
        }
        validateForm()
    }

    fun onPasswordChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                password = newValue,
                emailErrorResId = null,
                emailVerificationErrorResId = null,
                passwordErrorResId = null
            )
        }
        validateForm()
    }

    private fun validateForm() = with(_signUpFormViewState.value) {
        // Names only need to be non-empty, so a single space passes, while the password must be
        // non-blank. A mismatch between the email and its confirmation still enables the button,
        // because equality and the password rules are checked only in onSignUpClicked.
        val isComplete = firstname.isNotEmpty() &&
                lastname.isNotEmpty() &&
                Validators.isValidEmail(email) &&
                Validators.isValidEmail(emailVerification) &&
                password.isNotBlank()

        _signUpFormViewState.update {
            it.copy(isSignUpButtonEnabled = isComplete)
        }
    }

    /**
     * Checks run in order and the first failure sets one error and returns without touching
     * isBusyWithRegistration.
     */
    fun onSignUpClicked() {
        if (_signUpFormViewState.value.email != _signUpFormViewState.value.emailVerification) {
            _signUpFormViewState.update {
                it.copy(
                    emailVerificationErrorResId = R.string.sign_up_email_verification_error
                )
            }
            return
        }

        // A space is checked before Validators.isValidPassword, so it gets its own message even if
        // the validator would also reject it.
        if (_signUpFormViewState.value.password.contains(" ")) {
            _signUpFormViewState.update {
                it.copy(passwordErrorResId = R.string.sign_in_password_space_error)
            }
            return
        }

        if (!Validators.isValidPassword(_signUpFormViewState.value.password)) {
            _signUpFormViewState.update {
                it.copy(passwordErrorResId = R.string.sign_in_password_error)
            }
            return
        }

        // Set only after every local check passes; it is cleared by the failure branches of
        // checkCandidateRegistration and startAccountCreation, by onStoreAccountFailure, and in
        // the finally blocks of the account-update methods.
        _signUpFormViewState.update {
            it.copy(isBusyWithRegistration = true)
        }

        // Guests go straight to account creation; everyone else is first looked up as a candidate
        // by email.
        if (isOnBoardingForGuestUser) {
            startAccountCreation()
        } else {
            checkCandidateRegistration()
        }
    }

    // region skinly manage account

    fun resetDialogErrorMessage() {
        _dialogErrorMessageResId.value = null
    }

    fun resetRegistrationError() {
        _signUpFormViewState.update {
            it.copy(
                registerErrorMessageResId = null,
                registerErrorMessageText = null
            )
        }
    }

    /**
     * Runs when storing the published account info fails: the pending info is dropped and the form
     * leaves its busy state so the user can press sign-up again.
     */
    fun onStoreAccountFailure() {
        _accountManagerSignIn.value = null
        _signUpFormViewState.update {
            it.copy(isBusyWithRegistration = false)
        }
    }

    private fun checkCandidateRegistration() {
        viewModelScope.launch {
            val result = candidateRepository.isCandidateEmailRegistered(email = _signUpFormViewState.value.email)
            // A successful lookup has three outcomes: an email already registered by a user raises
            // the dialog error; a candidate in Germany who is not approved, has no volunteer code
            // and is not the internal user goes to the registration-mandatory screen; anyone else
            // goes on to account creation. Example: a German user with an empty volunteer code and
            // an unapproved candidate record stops here.
            if (result is GenericResult.Success) {
                Log.debug("isCandidateEmailRegistered response:", tag = TAG)
                Log.debug("${result.value}", tag = TAG)
                if (result.value.isRegisteredByUser) {
                    _dialogErrorMessageResId.value = R.string.error_address_already_in_use
                    _signUpFormViewState.update {
                        it.copy(isBusyWithRegistration = false)
                    }
                } else if (
                    !isInternalSkinlyUser &&
                    country == Country.GERMANY &&
                    _volunteerCodeViewState.value.volunteerCode.isEmpty() &&
                    !result.value.isCandidateApproved
                ) {
                    // An unapproved candidate in Germany has to register as a candidate first.
                    _navigationState.update {
                        it.copy(navigateToRegistrationMandatory = true)
                    }
                    _signUpFormViewState.update {
                        it.copy(isBusyWithRegistration = false)
                    }
                } else {
                    startAccountCreation()
                }
            } else if (result is GenericResult.Failure) {
                // A failed lookup is reported through errorMessage, and the form leaves its busy
                // state so sign-up can be retried.
                _errorMessage.value = result.throwable.getErrorMessage()
                _signUpFormViewState.update {
                    it.copy(isBusyWithRegistration = false)
                }
            }
        }
    }

    private fun startAccountCreation() {
        viewModelScope.launch {
            val result = createAccount()

            // The failure branches below are tried in order, so a parsed reason wins over status
            // codes and a 409 wins over the study-participant message. Example: a
            // ServiceResponseException with status 409 for a study participant shows the email
            // conflict, not the study error.
            when (result) {
                is RegisterResult.Failed -> {
                    val exception = result.exception
                    var isEmailConflict = false
                    // Kept when no branch matches, for example for the IllegalStateException that
                    // checkNotNull raises in createAccount.
                    var localizedErrorResId = R.string.general_service_not_available
                    var errorMessage: String? = null
                    // we show backend error messages if it's not relevant for sign up - email issues only here
                    when {
                        result.reason == UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION -> {
                            localizedErrorResId = R.string.sign_up_email_conflict_error
                            isEmailConflict = true
                        }

                        result.reason == UserNotRegisteredReason.VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION -> {
                            localizedErrorResId = R.string.sign_up_volunteer_id_conflict_error
                        }

                        // A 409 on either wrapper type is treated like a parsed
                        // USER_ALREADY_REGISTERED reason: the email field and the form message
                        // both show the conflict.
                        exception is ServiceResponseException && exception.serviceException.statusCode == 409 -> {
                            localizedErrorResId = R.string.sign_up_email_conflict_error
                            isEmailConflict = true
                        }

                        exception is ServiceException && exception.statusCode == 409 -> {
                            localizedErrorResId = R.string.sign_up_email_conflict_error
                            isEmailConflict = true
                        }

                        // Any other service response for a study participant shows the
                        // invalid-study-user text instead of the server's message.
                        exception is ServiceResponseException && userPreferences.isParticipatingInStudy -> {
                            localizedErrorResId = R.string.invalid_study_user_error
                        }

                        exception is ServiceResponseException -> {
                            // registerErrorMessageResId keeps the general message here, and the
                            // backend text goes in registerErrorMessageText.
                            errorMessage = exception.responseMessage.errors
                        }
                        exception is ServiceException -> {
                            if (exception.message.isNullOrBlank()) {
                                localizedErrorResId =
                                    R.string.general_service_not_available
                            } else {
                                // A ServiceException with a message is rethrown from the
                                // coroutine, so the form update below does not run for it.
                                throw exception
                            }
                        }
                        // Checked after the service branches, so an offline failure shows the
                        // no-connection text only when none of the earlier branches matched.
                        exception is NoConnectivityException -> {
                            localizedErrorResId = R.string.no_internet_connection
                        }
                        exception is IOException || exception is HttpException -> {
                            localizedErrorResId = R.string.general_service_not_available
                        }
                    }

                    // emailErrorResId is filled only for email conflicts, so the email field is
                    // marked only then, while the form-wide message is always set.
                    _signUpFormViewState.update {
                        it.copy(
                            emailErrorResId = if (isEmailConflict) R.string.sign_up_email_conflict_error else null,
                            registerErrorMessageResId = localizedErrorResId,
                            registerErrorMessageText = errorMessage,
                            isBusyWithRegistration = false
                        )
                    }
                }

                is RegisterResult.Success -> {
                    // isBusyWithRegistration is not cleared on success. For a non-guest it stays
                    // on while the published account info is stored, and onStoreAccountFailure
                    // clears it if storing fails.
                    if (!isOnBoardingForGuestUser) {
                        _accountManagerSignIn.value = AccountManagerInformation(
                            email = _signUpFormViewState.value.email,
                            token = result.token
                        )
                    } else {
                        // appendAccountForGuestUser completes inside this coroutine before
                        // updateUserAccountForGuestUser starts its own; if the append throws, this
                        // coroutine ends and the account update is never launched.
                        appendAccountForGuestUser(authToken = result.token)
                        updateUserAccountForGuestUser(authToken = result.token)
                    }
                }
            }
        }
    }

    // endregion

    /**
     * The index must be in range for the list behind that spinner.
     */
    fun onSpinnerValueChanged(spinnerId: String, index: Int) {
        when {
            spinnerId == spinnerIdCountry -> {
                // A country index is a position in selectableCountries; the choice is also copied
                // into the sign-up form state.
                country = selectableCountries[index]
                val selectedCountry = country
                _signUpFormViewState.update {
                    it.copy(
                        country = selectedCountry
                    )
                }
            }

            spinnerId == spinnerIdGender -> {
                // Choosing a gender also preselects the matching title in the personal info form
                // through gender.getTitle().
                gender = selectableGenders[index]
                _personalInfoViewState.update {
                    it.copy(indexSelectedTitle = gender.getTitle().value)
                }
            }

            // All three date spinners go through validateDate, which keeps the day in range for
            // the chosen month and year.
            spinnerId == spinnerIdDay || spinnerId == spinnerIdMonth || spinnerId == spinnerIdYear -> {
                validateDate(spinnerId, index)
            }

            spinnerId == spinnerIdHeight -> {
                // Example: index 116 gives 175 from the 59..193 list and keeps the stored unit, so
                // (170, IN) becomes (175, IN).
                height = Pair(getSelectableHeightValues()[index], height.second)
            }

            spinnerId == spinnerIdHeightUnit -> {
                height = Pair(height.first, getSelectableHeightUnits()[index])
            }

            spinnerId == spinnerIdWeight -> {
                // Example: index 30 gives 70 from the 40..179 list and keeps the stored unit.
                weight = Pair(getSelectableWeightValues()[index], weight.second)
            }

            spinnerId == spinnerIdWeightUnit -> {
                weight = Pair(weight.first, getSelectableWeightUnits()[index])
            }

            spinnerId == spinnerIdHairColor -> {
                hairColor = HairColor.selectableValues()[index]
            }

            spinnerId == spinnerIdBeardStyle -> {
                beardStyle = BeardStyle.selectableValues()[index]
            }

            spinnerId == spinnerIdBeardAge -> {
                beardAge = BeardAge.selectableValues()[index]
            }

            spinnerId == spinnerIdShaveFrequency -> {
                shaveFrequency = ShaveFrequency.selectableValues()[index]
            }
        }
        // The question is rebuilt after every change so the spinners show the new selection,
        // including a day that validateDayOfMonth moved.
        updateSignUpQuestion()
    }

    private fun validateDate(spinnerId: String, index: Int) {
        // Starts from the stored date and replaces only the field whose spinner changed, so the
        // other two keep their current values.
        var day: Int = birthdayDate[Calendar.DAY_OF_MONTH]
        var month: Int = birthdayDate[Calendar.MONTH]
        var year: Int = birthdayDate[Calendar.YEAR]

        when (spinnerId) {
            spinnerIdDay -> {
                day = dayList[index]
            }
            spinnerIdMonth -> {
                month = index
            }
            spinnerIdYear -> {
                year = yearList[index]
            }
        }
        validateDayOfMonth(day, month, year)
    }

    /**
     * Example: with 31 January 1990 stored and maxDay 31, choosing February gives a month of 28
     * days, so maxDay becomes 28, dayList is rebuilt for February and the birthday becomes 28
     * February 1990.
     */
    private fun validateDayOfMonth(selectedDay: Int, month: Int, year: Int) {
        // check if day count changed
        val tempDate = Calendar.getInstance()
        // Day 1 is used so that getActualMaximum reads the target month itself.
        tempDate.set(year, month, 1)
        // The clamp matters because Calendar is lenient by default and would roll 31 February over
        // into March.
        if (maxDay != tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            maxDay = tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            dayList = DateHelper.getDaysOfMonthList(tempDate)
            if (maxDay < selectedDay) {
                birthdayDate.set(year, month, maxDay)
            } else {
                birthdayDate.set(year, month, selectedDay)
            }
        } else {
            // Same month length as last time, so the chosen day is stored as it is.
            birthdayDate.set(year, month, selectedDay)
        }
    }

    /**
     * The stored preference wins; otherwise the device locale country is matched to an isoCode
     * ignoring case, so "at" matches "AT"; with no match the result is GERMANY.
     */
    private fun getDefaultCountry(): Country {
        return userPreferences.country ?: Country.values().firstOrNull {
            it.isoCode.equals(Locale.getDefault().country, true)
        } ?: Country.GERMANY
    }

    /**
     * True only while both the value and the unit equal the defaults; changing either one, for
     * example switching the unit to IN, suppresses the dialog.
     */
    private fun shouldShowConfirmationForHeight(): Boolean {
        val baseLength = UserConstants.defaultHeightCm
        val baseUnit = UserConstants.defaultHeightUnit

        return (baseLength == height.first && baseUnit == height.second)
    }

    private fun shouldShowConfirmationForWeight(): Boolean {
        val baseLength = UserConstants.defaultWeightKg
        val baseUnit = UserConstants.defaultWeightUnit

        return (baseLength == weight.first && baseUnit == weight.second)
    }

    /**
     * Called from the Country step and from the guest intro. On success the list is replaced and
     * the flow advances, landing on Consents unless the list came back empty; a 404 shows as an
     * invitation code error, and any other failure goes to errorMessage with the step unchanged.
     */
    private fun fetchConsents() {
        _isFetchingConsents.value = true
        viewModelScope.launch {
            try {
                val studyNumber = if (isInternalSkinlyUser) "73737373"
                    else _invitationCodeViewState.value.invitationCode
                // The country's isoCode selects the consent set, so the country chosen before this
                // call decides which consents are shown.
                consents = studyRepository.getConsentsByStudyNumber(studyNumber, country.isoCode)
                nextSignupStep()
            } catch (ex: HttpException) {
                if (ex.code() == 404) {
                    _invitationCodeViewState.update {
                        it.copy(invitationCodeErrorResId = R.string.invitation_code_error)
                    }
                } else {
                    _errorMessage.value = ex.getErrorMessage()
                }
            } catch (ex: Exception) {
                _errorMessage.value = ex.getErrorMessage()
            } finally {
                // Cleared in finally, so the loading indicator ends after success and after every
                // failure.
                _isFetchingConsents.value = false
            }
        }
    }

    private fun submitInvitationForm() {
        // update UI
        _invitationCodeViewState.update {
            it.copy(isVerifyingStudyNumber = true)
        }
        viewModelScope.launch {
            try {
                // internal skinly users use a fixed study number
                val studyNumber = if (isInternalSkinlyUser) "73737373"
                    else _invitationCodeViewState.value.invitationCode
                // verify the code with a call to the API
                val isSuccess = studyRepository.verifyStudyNumber(studyNumber)
                // A false answer from the server and a 404 both end in the same invitation code
                // error, and the step stays on InvitationCode.
                if (isSuccess) {
                    nextSignupStep()
                } else {
                    _invitationCodeViewState.update {
                        it.copy(invitationCodeErrorResId = R.string.invitation_code_error)
                    }
                }
            } catch (ex: HttpException) {
                if (ex.code() == 404) {
                    _invitationCodeViewState.update {
                        it.copy(invitationCodeErrorResId = R.string.invitation_code_error)
                    }
                } else {
                    _errorMessage.value = ex.getErrorMessage()
                }
            } catch (ex: Exception) {
                _errorMessage.value = ex.getErrorMessage()
            } finally {
                _invitationCodeViewState.update {
                    it.copy(isVerifyingStudyNumber = false)
                }
            }
        }
    }

    /**
     * Every condition reads the current state when a step is reached, not when the list was built,
     * so earlier answers such as gender, country and the fetched consents decide later skips.
     */
    private fun skipSignUpStep(signUpStep: SignUpStep): Boolean {
        // this invitation code needs no volunteer code
        val skipCondition1 = signUpStep == SignUpStep.VolunteerCode &&
                (_invitationCodeViewState.value.invitationCode == "73737373" || isInternalSkinlyUser)
        val skipCondition2 = signUpStep == SignUpStep.Consents && consents.isEmpty()
        val isParticipatingInStudy = userPreferences.isParticipatingInStudy
        // This is true only when the user is not participating in a study and the country is
        // GERMANY, so PersonalData is shown only then and skipped for every study participant.
        val showPersonalData = !isParticipatingInStudy &&
                (userPreferences.isParticipatingInStudy || country == Country.GERMANY)
        // A null confirmation flag counts as not confirmed, so the EmailConfirmation step is then
        // kept.
        val skipCondition3 = signUpStep == SignUpStep.EmailConfirmation &&
                userPreferences.isIAMAccountEmailAddressConfirmed == true
        val skipCondition4 = signUpStep == SignUpStep.PersonalData && !showPersonalData
        // For a female user every step marked isPartOfShaveTracking is skipped.
        val skipCondition5 = signUpStep.isPartOfShaveTracking && gender == Gender.FEMALE

        if (skipCondition1) Log.debug("skipCondition1", tag = TAG)
        if (skipCondition2) Log.debug("skipCondition2", tag = TAG)
        if (skipCondition3) Log.debug("skipCondition3", tag = TAG)
        if (skipCondition4) Log.debug("skipCondition4", tag = TAG)
        if (skipCondition5) Log.debug("skipCondition5", tag = TAG)

        return skipCondition1 || skipCondition2 || skipCondition3 || skipCondition4 || skipCondition5
    }

    /**
     * Recurses until it reaches a step that is not skipped. Example: after Country with an empty
     * consent list, the Consents step is rejected and the call moves on to the step after it.
     * There is no bound check, so advancing from the last entry, or when every remaining step is
     * skipped, throws IndexOutOfBoundsException.
     */
    fun nextSignupStep() {
        indexSignUpStep++
        signUpStep = signUpSteps[indexSignUpStep].second

        if (skipSignUpStep(signUpStep)) {
            nextSignupStep()
            return
        }

        // Spinner questions are rebuilt before the flag is raised, so the screen finds the new
        // question when it navigates.
        if (signUpStep.requiresSignUpQuestion) updateSignUpQuestion()

        when (signUpStep) {
            SignUpStep.InvitationCode -> {
                _navigationState.update { it.copy(navigateToInvitationCode = true) }
            }
            SignUpStep.VolunteerCode -> {
                if (_invitationCodeViewState.value.invitationCode != "73737373" && !isInternalSkinlyUser) {
                    _navigationState.update { it.copy(navigateToVolunteerCode = true) }
                } else {
                    _navigationState.update { it.copy(navigateToNextSignUpQuestion = true) }
                }
            }
            SignUpStep.Consents -> {
                updateConsentViewState()
                _navigationState.update { it.copy(navigateToConsents = true) }
            }
            SignUpStep.Form -> {
                _navigationState.update { it.copy(navigateToSignUpForm = true) }
            }
            SignUpStep.EmailConfirmation -> {
                _navigationState.update { it.copy(navigateToVerifyAccount = true) }
            }
            SignUpStep.PersonalData -> {
                _navigationState.update { it.copy(navigateToPersonalInfoForm = true) }
            }
            // Push leads to the tracking-features destination, the same flag that
            // updateUserAccount and onVerifyEmailConfirmationDone raise.
            SignUpStep.Push -> {
                _navigationState.update { it.copy(navigateToTrackingFeatures = true) }
            }
            SignUpStep.Final -> {
                _navigationState.update { it.copy(navigateToSignUpFinal = true) }
            }
            else -> _navigationState.update { it.copy(navigateToNextSignUpQuestion = true) }
        }
    }

    /**
     * Moves the cursor back without raising a navigation flag; the caller handles the back
     * navigation. A guest on Gender stays put, so the intro is not shown again.
     */
    fun previousSignUpStep() {
        if (signUpStep == SignUpStep.Gender && isOnBoardingForGuestUser) return
        indexSignUpStep = max(indexSignUpStep - 1, 0)
        signUpStep = signUpSteps[indexSignUpStep].second

        if (skipSignUpStep(signUpStep)) {
            // A skipped step at position 0 cannot be passed backwards, so the cursor jumps forward
            // to the first step that is not skipped. Example: in the list built from Gender with
            // the code "73737373", going back from Country hits VolunteerCode, which is skipped,
            // recurses, and stops on InvitationCode at 0.
            if (indexSignUpStep == 0) {
                indexSignUpStep = signUpSteps.indexOfFirst { !skipSignUpStep(it.second) }
                signUpStep = signUpSteps[indexSignUpStep].second
            } else {
                previousSignUpStep()
                return
            }
        }

        // Going back to any step before Form discards everything typed into the credentials form
        // and rebuilds it for the current country.
        if (signUpStep.value < SignUpStep.Form.value) {
            _signUpFormViewState.value = SignUpFormViewState(country)
        }
        if (signUpStep.requiresSignUpQuestion) updateSignUpQuestion()
    }

    /**
     * Changes the current step and its question but not indexSignUpStep, so the next
     * nextSignupStep or previousSignUpStep moves relative to the old cursor position.
     */
    fun setState(state: SignUpStep) {
        signUpStep = state
        updateSignUpQuestion()
    }

    /**
     * Restores the answers and view states and restarts the full step list at InvitationCode.
     * isOnBoardingForGuestUser, isInternalSkinlyUser and the validation-skip flag keep their
     * values, and the birthdayDate field itself is not reassigned here.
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
        height = Pair(UserConstants.defaultHeightCm, UserConstants.defaultHeightUnit)
        weight = Pair(UserConstants.defaultWeightKg, UserConstants.defaultWeightUnit)
        hairColor = HairColor.BLACK
        beardStyle = BeardStyle.NONE
        beardAge = BeardAge.ONE_WEEK
        shaveFrequency = ShaveFrequency.DAILY

        determineSignUpSteps(SignUpStep.InvitationCode)
    }

    private fun getRegisterUser(): RegisterUser {
        // The title comes from the index held by the personal info form, which gender selection
        // and the candidate prefill also set.
        val title = Title.from(_personalInfoViewState.value.indexSelectedTitle)
        // Only guest onboarding sends a stored participant id. A non-numeric value such as "12a"
        // becomes 0.
        val participantId = if (isOnBoardingForGuestUser) {
            userPreferences.participantId?.toIntOrNull() ?: 0
        } else 0
        // Null when no consents were fetched; then registration carries no consent id.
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
     * Every failure is turned into RegisterResult.Failed. A null account from the repository or a
     * sign-in that yields no token raises IllegalStateException through checkNotNull and lands in
     * the generic branch.
     */
    private suspend fun createAccount(): RegisterResult {
        // Account creation and sign-in are separate calls, so an account created on the server
        // whose sign-in then fails still returns Failed.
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
            Log.debug("createUser success", tag = TAG)
            Log.debug("token received", tag = TAG)
            Log.debug("userId: ${user.userId}", tag = TAG)
            Log.debug("expire: ${user.expire}", tag = TAG)

            val token = checkNotNull(
                authenticator.signIn(
                    _signUpFormViewState.value.email,
                    _signUpFormViewState.value.password
                )
            )
            Log.debug("SignIn Authenticator", tag = TAG)
            Log.debug("token received", tag = TAG)
            return RegisterResult.Success(token)
        } catch (exception: HttpException) {
            Log.debug("createAccount HttpException: $exception ${exception.message}", tag = TAG)

            // Only an HttpException that carries a response has an error body to parse for a
            // reason; without one the exception is returned as it is.
            return if (exception.response() != null) {
                getRegisterResultError(exception)
            } else {
                RegisterResult.Failed(exception)
            }
        } catch (exception: Exception) {
            Log.debug("createAccount exception: $exception ${exception.message}", tag = TAG)
            return RegisterResult.Failed(exception)
        }
    }

    private fun getRegisterResultError(exception: HttpException): RegisterResult.Failed {
        val errorResponse = exception.response() ?: return RegisterResult.Failed(exception)
        val typeToken = object : TypeToken<UserNotRegisteredResponse>() {}.type
        val response: UserNotRegisteredResponse? =
            Gson().fromJson(errorResponse.errorBody()?.charStream(), typeToken)
        // The body is parsed as UserNotRegisteredResponse, and a status known to
        // UserNotRegisteredReason.fromValue becomes the reason of the result.
        response?.status?.let { statusString ->
            UserNotRegisteredReason.fromValue(statusString)?.let {
                return RegisterResult.Failed(exception, it)
            }
        }
        // An unknown status or an unreadable body falls through to a ServiceException built from
        // the response, wrapped as ServiceResponseException when fromServiceException returns one
        // and used as it is when it returns null.
        return ServiceException.fromResponse(errorResponse).let {
            RegisterResult.Failed(ServiceResponseException.fromServiceException(it) ?: it)
        }
    }

    /**
     * Completes the account of a registered non-guest at the end of the questions. The append runs
     * only when no participant type is stored yet; then the account update, the common-info
     * refresh and the shaving update run in that order, and any HTTP or IO failure stops the
     * chain.
     */
    private fun updateUserAccount() {
        _isUpdatingUserAccount.value = true
        viewModelScope.launch {
            try {
                if (userPreferences.participantType == null) {
                    appendAccount()
                } else {
                    Log.debug("appendAccount was not necessary", tag = TAG)
                }

                Log.debug("start userRepository.updateAccount", tag = TAG)
                val registerUser = getRegisterUser()
                userRepository.updateAccount(registerUser)
                Log.debug("finish userRepository.updateAccount", tag = TAG)
                Log.debug("start userRepository.getCommonInfo", tag = TAG)
                // This refresh comes before the shaving check below, which reads
                // userPreferences.gender rather than the gender field.
                userRepository.getCommonInfo()
                Log.debug("finish userRepository.getCommonInfo", tag = TAG)

                // Shaving details are only stored for non-female users.
                if (userPreferences.gender != Gender.FEMALE) {
                    Log.debug("start shavingRepository.updateShavingInfo", tag = TAG)
                    val shavingData = ShavingData(
                        hairColor = hairColor,
                        beardStyle = beardStyle,
                        beardAge = beardAge,
                        shaveFrequency = shaveFrequency
                    )
                    shavingRepository.updateShavingInfo(shavingData)
                    Log.debug("finish shavingRepository.updateShavingInfo", tag = TAG)
                }

                // Guest onboarding goes to the final screen; every other flow goes on to the
                // tracking features and then home.
                if (isOnBoardingForGuestUser) {
                    _navigationState.update {
                        it.copy(
                            navigateToSignUpFinal = true
                        )
                    }
                } else _navigationState.update { it.copy(navigateToTrackingFeatures = true) }
            } catch (e: HttpException) {
                // The error body is parsed as in getRegisterResultError; a recognised reason
                // replaces the generic message, and any other HTTP failure is mapped through the
                // wrapped service exception. Only HttpException and IOException are caught here;
                // the finally block still runs for anything else.
                Log.debug("updateAccount exception: $e", tag = TAG)

                val response = e.response()
                var userNotRegisteredReason: UserNotRegisteredReason? = null
                val exception = if (response != null) {
                    val errorBody: ResponseBody? = response.errorBody()
                    val userNotRegisteredResponseType: Type =
                        object : TypeToken<UserNotRegisteredResponse>() {}.type
                    val userNotRegisteredResponse: UserNotRegisteredResponse? =
                        Gson().fromJson(errorBody?.charStream(), userNotRegisteredResponseType)
                    userNotRegisteredResponse?.status?.let { status ->
                        userNotRegisteredReason = UserNotRegisteredReason.fromValue(status)
                    }
                    val serviceException = ServiceException.fromResponse(response)
                    ServiceResponseException.fromServiceException(serviceException)
                        ?: serviceException
                } else {
                    e
                }

                // A recognised registration conflict replaces the generic message.
                if (userNotRegisteredReason != null) {
                    // A parsed reason other than the two conflicts sets no message at all.
                    when (userNotRegisteredReason) {
                        UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION ->
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_email_conflict_error)
                        UserNotRegisteredReason.VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION ->
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_volunteer_id_conflict_error)
                        else -> Unit
                    }
                } else _errorMessage.value = exception.getErrorMessage()
            } catch (e: IOException) {
                Log.debug("updateAccount exception: $e", tag = TAG)
                _errorMessage.value = e.getErrorMessage()
            } finally {
                // Both busy flags are cleared on every outcome, so neither the form nor the update
                // indicator stays busy after a failure.
                _signUpFormViewState.update {
                    it.copy(
                        isBusyWithRegistration = false
                    )
                }
                _isUpdatingUserAccount.value = false
            }
        }
    }

    /**
     * Sends the account first and then the shaving data under the same token. Navigation to the
     * final screen happens only if every call succeeds, and the finally block runs whether they
     * succeed or fail.
     */
    private fun updateUserAccountForGuestUser(authToken: String) {
        viewModelScope.launch {
            try {
                Log.debug("start userRepository.updateAccount", tag = TAG)
                // The sign-in token is passed explicitly to both guest calls; the registration
                // data comes from getRegisterUser, as for regular users.
                guestUserRepository.updateAccountGuestUser(getRegisterUser(), authToken)
                Log.debug("finish userRepository.updateAccount", tag = TAG)

                // Shaving info is only sent for non-female users
                if (gender != Gender.FEMALE) {
                    // Here the gender field decides, unlike updateUserAccount, which reads
                    // userPreferences.gender after a refresh.
                    Log.debug("start shavingRepository.updateShavingInfo", tag = TAG)
                    val shavingData = ShavingData(
                        hairColor,
                        beardStyle,
                        beardAge,
                        shaveFrequency
                    )
                    guestUserRepository.updateShavingInfoGuestUser(shavingData, authToken)
                    Log.debug("finish userRepository.updateShavingInfo", tag = TAG)
                }
                // Not reached if either update throws, so a failed shaving update means no
                // navigation even after the account call succeeded.
                _navigationState.update { it.copy(navigateToSignUpFinal = true) }
            } catch (httpException: HttpException) {
                // Only HttpException is caught; the body is parsed into a reason and the response
                // is wrapped, the same way as in updateUserAccount.
                Log.debug("updateAccount exception: $httpException", tag = TAG)
                val response = httpException.response()
                var exception: Exception = httpException
                var reason: UserNotRegisteredReason? = null

                if (response != null) {
                    val errorBody: ResponseBody? = response.errorBody()
                    val type: Type =
                        object : TypeToken<UserNotRegisteredResponse>() {}.type
                    val errorResponse =
                        Gson().fromJson<UserNotRegisteredResponse>(errorBody?.charStream(), type)
                    errorResponse?.status?.let {
                        reason = UserNotRegisteredReason.fromValue(it)
                    }

                    val serviceException = ServiceException.fromResponse(response)
                    exception =
                        ServiceResponseException.fromServiceException(serviceException)
                            ?: serviceException
                }
                // A parsed reason takes priority over the generic mapping.
                if (reason != null) {
                    when (reason) {
                        UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION -> {
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_email_conflict_error)
                        }

                        UserNotRegisteredReason.VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION -> {
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_volunteer_id_conflict_error)
                        }
                        else -> {}
                    }
                } else {
                    _errorMessage.value = exception.getErrorMessage()
                }
            } finally {
                // Runs on success and failure alike, so the sign-up button ends up disabled
                // either way.
                _signUpFormViewState.update { it.copy(isSignUpButtonEnabled = false, isBusyWithRegistration = false) }
                _isUpdatingUserAccount.value = false
            }
        }
    }

    /**
     * Uses LiveData.setValue through the value property, so it has to be called on the main
     * thread.
     */
    fun registerForPush(doRegister: Boolean) {
        registerForPush.value = doRegister
    }

    /**
     * Sends the token that pushPreferences holds when the coroutine runs.
     */
    fun sendPushTokenToServer() {
        viewModelScope.launch {
            userRepository.handleRegisterForPush(pushPreferences.pushToken)
        }
    }

    /**
     * Runs after the published account info has been stored. The study append always comes first,
     * and translations and common info are refreshed only for non-guests. The finally block
     * disables the sign-up button and advances the flow even when one of these calls fails.
     */
    fun onAccountCreated() {
        Log.debug("onAccountCreated", tag = TAG)
        viewModelScope.launch {
            try {
                appendAccount()

                if (!isOnBoardingForGuestUser) {
                    localizationRepository.updateServerTranslations()
                    userRepository.getCommonInfo()
                }
            } catch (e: Throwable) {
                Log.debug("appendAccount: ${e.message} ${e.localizedMessage}", tag = TAG)
            } finally {
                _signUpFormViewState.update { it.copy(isSignUpButtonEnabled = false) }
                nextSignupStep()
            }
        }
    }

    /**
     * Sends the study number, the volunteer code and the first consent's language; for the
     * internal user the study number is "73737373" whatever code was typed.
     */
    private suspend fun appendAccount() {
        val studyNumber =
            if (isInternalSkinlyUser) "73737373" else _invitationCodeViewState.value.invitationCode
        val consent = consents.firstOrNull()
        val consentLang = consent?.getConsentLanguage(localizationRepository)
        Log.debug(message = "start appendAccount", tag = TAG)
        Log.debug(message = "studyNumber: $studyNumber", tag = TAG)
        Log.debug(message = "volunteerNumber: ${_volunteerCodeViewState.value.volunteerCode}", tag = TAG)
        Log.debug(message = "consentLang: $consentLang", tag = TAG)

        userRepository.appendAccount(
            studyNumber = studyNumber,
            volunteerNumber = _volunteerCodeViewState.value.volunteerCode,
            consentLang = consentLang
        )

        Log.debug(message = "appendAccount successful!", tag = TAG)
    }

    private suspend fun appendAccountForGuestUser(authToken: String) {
        // Same study number rule as appendAccount, so the guest and regular requests carry the
        // same values apart from the token.
        val studyNumber =
            if (isInternalSkinlyUser) "73737373" else _invitationCodeViewState.value.invitationCode
        val consent = consents.firstOrNull()
        val consentLang = consent?.getConsentLanguage(localizationRepository)
        Log.debug(message = "start appendAccountForGuestUser", tag = TAG)
        Log.debug(message = "studyNumber: $studyNumber", tag = TAG)
        Log.debug(message = "volunteerNumber: ${_volunteerCodeViewState.value.volunteerCode}", tag = TAG)
        Log.debug(message = "consentLang: $consentLang", tag = TAG)

        // Same request as appendAccount, plus the caller's auth token.
        guestUserRepository.appendAccountGuestUser(
            studyNumber = studyNumber,
            volunteerNumber = _volunteerCodeViewState.value.volunteerCode,
            consentLang = consentLang,
            authToken = authToken,
        )

        Log.debug(message = "appendAccount successful!", tag = TAG)
    }

    /**
     * Prefills gender, country, birthday and address from the candidate record of the logged-in
     * email, then always runs onFinished so the caller can go on.
     */
    private fun getCandidateInformation(
        onFinished: (() -> Unit)?,
    ) {
        Log.debug(tag = TAG, message = "getCandidateInformation")

        viewModelScope.launch {
            delay(100)

            try {
                // A missing login user is raised as an exception so it ends in the shared catch
                // and still reaches onFinished.
                val loginUser = authenticator.getLoginUser()
                    ?: throw Exception("Unable to fetch account details!")

                val result = candidateRepository.getCandidateByEmail(loginUser.emailAddress)

                if (result is GenericResult.Success) {
                    Log.debug(tag = TAG, message = "candidateByEmail success")

                    Log.debug(tag = TAG, message = "Gender from candidate result: ${result.value.gender}")
                    if (result.value.gender == null) {
                        Log.debug(tag = TAG, message = "Gender set to (default) FEMALE.")
                        gender = Gender.FEMALE
                    } else {
                        // The server string is upper-cased and looked up by enum name, so "male"
                        // selects the entry named "MALE"; a name with no matching entry throws
                        // IllegalArgumentException into the catch.
                        result.value.gender?.let { gender = Gender.valueOf(it.uppercase()) }
                    }

                    Log.debug(tag = TAG, message = "Country from candidate result: ${result.value.country}")
                    if (result.value.country == null) {
                        // A missing country falls back to GERMANY, which also turns on the
                        // German-only PersonalData rule in skipSignUpStep.
                        country = Country.GERMANY
                    } else {
                        result.value.country?.let { country = Country.fromIsoCode(isoCode = it) }
                    }

                    Log.debug(tag = TAG, message = "CHECK for SHORT DATE FORMAT birthday: ${result.value.birthDate}")
                    // A birthday that cannot be parsed falls back to the picker's starting date
                    // instead of failing the lookup.
                    result.value.birthDate?.let { birthday ->
                        birthdayDate = runCatching {
                            DateHelper.shortDateStringToDate(
                                dateString = birthday
                            )
                        }.getOrElse {
                            DateHelper.startingDateBirthDayPicker
                        }
                    }

                    // Null fields become empty strings, so values typed into the form before the
                    // lookup are replaced.
                    _personalInfoViewState.update {
                        it.copy(
                            indexSelectedTitle = gender.getTitle().value,
                            firstName = result.value.firstName ?: "",
                            surname = result.value.lastName ?: "",
                            street = result.value.streetName ?: "",
                            houseNumber = result.value.houseNumber ?: "",
                            addition = result.value.addressSuffix ?: "",
                            zipcode = result.value.postalCode ?: "",
                            city = result.value.city ?: "",
                        )
                    }

                    // A second update, so that the completeness check reads the address just
                    // stored, as in the change handlers.
                    _personalInfoViewState.apply {
                        update { it.copy(isContinueButtonEnabled = isPersonalInformationComplete()) }
                    }
                } else if (result is GenericResult.Failure) {
                    Log.debug(tag = TAG, message = "candidateByEmail failed: ${result.throwable}")
                }
            } catch (e: Throwable) {
                // Any failure, including a missing login user or an unknown gender name, is only
                // logged. Fields assigned before the failure keep their new values.
                Log.debug(tag = TAG, message = e.message.toString())
            } finally {
                // Runs in every outcome, so the caller is always released.
                onFinished?.invoke()
            }
        }
    }
}
