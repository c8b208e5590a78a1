package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.DateHelper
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
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFinalViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpSharedViewModel(
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {
    /**
     * dayList, monthList and yearList are set together in initializeCalendarData and must not be
     * read before it runs.
     */
    private lateinit var dayList: List<Int>
    private var isInternalSkinlyUser = false
    private var isOnBoardingForGuestUser = false
    private lateinit var monthList: List<String>
    /**
     * This is set when the flow starts at email confirmation or complete-profile.
     */
    private var shouldSkipValidationOfStudyNumberAndVolunteerNumber = false
    private lateinit var yearList: List<Int>
    private var _navigationState = MutableStateFlow(SignUpNavigationState())
    private var _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    private val _invitationCodeViewState = MutableStateFlow(InvitationCodeViewState())
    private val invitationCodeViewState: StateFlow<InvitationCodeViewState> = _invitationCodeViewState
    private val _volunteerCodeViewState = MutableStateFlow(VolunteerCodeViewState())
    private var _dialogConfirmation = MutableStateFlow<DialogConfirmation?>(null)
    private val _personalInfoViewState = MutableStateFlow(PersonalInfoViewState())
    private val _signUpFinalViewState = MutableStateFlow(SignUpFinalViewState())
    private lateinit var birthdayDate: Calendar
    private var gender: Gender? = null
    private var height: Pair<Int, HeightUnit>? = null
    private var weight: Pair<Int, WeightUnit>? = null
    private var hairColor: HairColor? = null
    private var beardStyle: BeardStyle? = null
    private var beardAge: BeardAge? = null
    private var shaveFrequency: ShaveFrequency? = null
    private lateinit var signUpSteps: List<Pair<Int, SignUpStep>>
    private lateinit var signUpStep: SignUpStep
    private var country: Country? = null

    /**
     * This method is used to set up a guest user
     * This sets up this view model in a state to collect information from a guest user
     */
    fun setOnBoardingForGuestUser(isOnBoardingForGuestUser: Boolean) {
        this.isOnBoardingForGuestUser = isOnBoardingForGuestUser
        if (isOnBoardingForGuestUser) {
            // The guest code is preset because guests never see the code entry step.
            _invitationCodeViewState.update { it.copy(invitationCode = "73737373") }
            country = userPreferences.getCountryOrDefault()
            _personalInfoViewState.update { it.copy(isGuestUser = true) }
            _signUpFinalViewState.value = SignUpFinalViewState(
                R.string.register_guestuser_completed_title,
                R.string.register_guestuser_completed_message,
                R.string.register_guestuser_completed_button,
            )
            // The guest flow has no EnterCode or ChecksumEntry step, so invitation and volunteer
            // checks never run for guests.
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
                Log.debug("${step.first}: ${step.second.name}", tag = "TEST")
            }
            // This must match the first entry of signUpSteps above.
            signUpStep = SignUpStep.SkinlyFor2Intro
        }
    }

    /**
     * This method is used to set up the email confirmation step
     */
    fun setSignUpStepToEmailConfirmation() {
        // signUpSteps is lateinit, so it has to be built before first() is read on the line after.
        // In the other order, the first call throws UninitializedPropertyAccessException.
        determineSignUpSteps(SignUpStep.EmailConfirmation)
        shouldSkipValidationOfStudyNumberAndVolunteerNumber = true
        signUpStep = signUpSteps.first().second
    }

    fun onVerifyEmailConfirmationDone() {
        Log.debug("onVerifyEmailConfirmationDone", tag = "TEST")
        viewModelScope.launch {
            try {
                userRepository.getCommonInfo()
            } catch (e: Throwable) {
                // A failed refresh does not stop the navigation below
            }
            // A completed profile goes straight to the home screen
            if (userPreferences.isSkinlyAccountProfileCompleted() == true) {
                _navigationState.update { it.copy(navigateToHome = true) }
            } else {
                getCandidateInformation {
                    nextSignupStep()
                }
            }
        }
    }

    fun setSignUpStepToCompleteProfile(): SignUpStep {
        Log.debug("setSignUpStepToCompleteProfile", tag = "TEST")
        getCandidateInformation {
            updateSignUpQuestion()
        }
        // The returned step is the first one built for the Gender flow, whatever the callback
        // above does later.
        determineSignUpSteps(SignUpStep.Gender)
        shouldSkipValidationOfStudyNumberAndVolunteerNumber = true
        signUpStep = signUpSteps.first().second
        return signUpStep
    }

    private fun printState(showExternalUserProperties: Boolean = false) {
        // Calendar.MONTH is zero-based, so 15 March 1990 prints as "15-2-1990". birthdayDate must
        // already be set, or this throws.
        val date = String.format("%d-%d-%d", birthdayDate.get(Calendar.DAY_OF_MONTH), birthdayDate.get(Calendar.MONTH), birthdayDate.get(Calendar.YEAR))
        Log.debug("---- STEP: $signUpStep ----", tag = "TEST")
        if (showExternalUserProperties) {
            Log.debug("STUDY: ${invitationCodeViewState.value.invitationCode}", tag = "TEST")
            Log.debug("COMMON PROPERTIES: $country $gender $date $height $weight", tag = "TEST")
            Log.debug("SHAVING OPTIONS: $hairColor $beardStyle $beardAge $shaveFrequency", tag = "TEST")
        }
    }

    private fun initializeCalendarData(calendar: Calendar) {
        dayList = DateHelper.getDaysOfMonthList(calendar)
        monthList = DateHelper.getLocalizedAbbreviatedMonthNames()
        yearList = DateHelper.getYearsList(1900, 0)
    }

    fun resetNavigationState() {
        // Restoring the default state keeps a handled navigation event from firing again.
        _navigationState.value = SignUpNavigationState()
    }

    /**
     * Confirming advances to the next step. Cancelling only closes the dialog, so the user stays
     * on the step to edit.
     */
    fun onDialogConfirm() {
        _dialogConfirmation.value = null
        nextSignupStep()
    }

    fun onDialogCancel() {
        _dialogConfirmation.value = null
    }

    fun onInvitationCodeChanged(invitationCode: String) {
        _invitationCodeViewState.update {
            it.copy(
                invitationCode = invitationCode,
                errorMessage = null,
            )
        }
        validateInvitationForm(invitationCode)
    }

    private fun validateInvitationForm(invitationCode: String?) {
        if (invitationCode == null) return
        if (Validators.isValidInvitationCode(invitationCode)) {
            _invitationCodeViewState.update { it.copy(isValid = true) }
        } else if (invitationCode.length >= 5) {
            _invitationCodeViewState.update { it.copy(isValid = true) }
        } else {
            _invitationCodeViewState.update { it.copy(isValid = false) }
        }
    }

    fun onVolunteerCodeChanged(volunteerCode: String) {
        _volunteerCodeViewState.update {
            it.copy(
                volunteerCode = volunteerCode,
                volunteerError = null,
                checksumError = null,
            )
        }
        // The new volunteer code is paired with the checksum already stored, and blank values keep
        // the form invalid.
        validateVolunteerForm(volunteerCode, _volunteerCodeViewState.value.checksum)
    }

    fun onChecksumChanged(checksum: String) {
        _volunteerCodeViewState.update {
            it.copy(
                checksum = checksum,
                volunteerError = null,
                checksumError = null,
            )
        }
        // The new checksum is paired with the volunteer code already stored.
        validateVolunteerForm(_volunteerCodeViewState.value.volunteerCode, checksum)
    }

    private fun validateVolunteerForm(
        volunteerId: String,
        checksum: String,
    ) {
        viewModelScope.launch {
            _volunteerCodeViewState.update {
                it.copy(isValid = volunteerId.isNotBlank() && checksum.isNotBlank())
            }
        }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    fun onContinueButtonClicked() {
        val userEnrolledInClaimsStudy = userPreferences.participantType == ParticipantType.CLAIMS
        // Registered users save their answers here instead of moving on. The profile ends after
        // Weight for women outside Germany or in the claims study, after ShaveFrequency under the
        // same country or study rule, and always at PersonalData. Guest users never take this
        // branch.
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
            SignUpStep.EnterCode -> {
                // This is recomputed on every submit, so changing the code afterwards clears the
                // internal flag again.
                isInternalSkinlyUser = _invitationCodeViewState.value.invitationCode == "64646464"
                submitInvitationForm()
            }

            SignUpStep.ChecksumEntry -> checkStudyNumberAndVolunteerCode()

            // Consents fetches consents rather than advancing directly.
            SignUpStep.Consents -> fetchConsents()

            SignUpStep.Height -> {
                // The dialog appears only when the check asks for it. Otherwise the flow advances
                // without a prompt.
                if (shouldShowConfirmationForHeight()) {
                    _dialogConfirmation.value =
                        DialogConfirmation(
                            title = R.string.confirmation_title,
                            message = R.string.confirmation_height_weight,
                            buttonText = R.string.general_ok_button,
                        )
                } else {
                    nextSignupStep()
                }
            }

            SignUpStep.Weight -> {
                if (shouldShowConfirmationForWeight()) {
                    _dialogConfirmation.value =
                        DialogConfirmation(
                            title = R.string.confirmation_title,
                            message = R.string.confirmation_height_weight,
                            buttonText = R.string.general_ok_button,
                        )
                } else {
                    nextSignupStep()
                }
            }

            SignUpStep.Age -> {
                // Age always asks for confirmation, and getAge() is passed for the message. The
                // step only advances through onDialogConfirm.
                _dialogConfirmation.value =
                    DialogConfirmation(
                        title = R.string.confirmation_title,
                        message = R.string.confirmation_age,
                        buttonParameter = getAge(),
                        buttonText = R.string.general_ok_button,
                    )
            }

            // Final also fetches consents rather than advancing.
            SignUpStep.Final -> fetchConsents()

            else -> nextSignupStep()
        }
    }

    companion object
}
