package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.user.User
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpConsentViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpSharedViewModel(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val localizationRepository: LocalizationRepository,
) : ViewModel() {
    /**
     * Decides which personal fields are required in isPersonalInformationComplete().
     */
    private var isOnBoardingForGuestUser: Boolean = false

    private var _navigationState = MutableStateFlow(SignUpNavigationState())
    private val _signUpQuestion = MutableStateFlow<SignUpQuestion>(emptySignUpQuestion)
    private val _consentViewState = MutableStateFlow(SignUpConsentViewState())
    private val _personalInfoViewState = MutableStateFlow(PersonalInfoViewState())
    private val _signUpFormViewState = MutableStateFlow(SignUpFormViewState())

    private var consentIndex: Int = 0
    private var consents: List<Consent> = listOf()

    // Onboarding steps

    private var beardAge: BeardAge = BeardAge.ZERO_TO_TWO_MONTHS
    /**
     * These defaults are preselected in the spinners until the user picks another value.
     */
    private var shaveFrequency: ShaveFrequency = ShaveFrequency.ONCE_A_DAY

    /**
     * Spinner ids that tell the two spinner lists apart.
     */
    private val spinnerIdBeardAge: String = "spinner_id_beard_age"
    private val spinnerIdShaveFrequency: String = "spinner_id_shave_frequency"

    /**
     * Starts with only the consent step; indexSignUpStep must stay a valid index into this list.
     */
    private var signUpSteps: List<Pair<Int, SignUpStep>> = mutableListOf(0 to SignUpStep.Consent)
    private var indexSignUpStep: Int = 0
    /**
     * Read once at construction; updateSignUpQuestion() reads from the list by index, not from
     * this field.
     */
    private var signUpStep: SignUpStep = signUpSteps[indexSignUpStep].second

    private fun getSignUpQuestionBeardAge(model: SignUpSharedViewModel): SignUpQuestion {
        // indexOf yields -1 when the current beardAge is not among the selectable values.
        val choices = BeardAge.selectableValues()
        return SignUpQuestion(
            imageRes = R.drawable.image_signup_beardage,
            optionsTitleText = R.string.sign_up_beard_age,
            optionsSubtitleText = null,
            showSpinners = true,
            selectionList = null,
            spinnerLists = listOf(
                SpinnerList(
                    id = model.spinnerIdBeardAge,
                    selected = choices.indexOf(model.beardAge),
                    // Values without a string resource are skipped; the rest are numbered consecutively.
                    items = choices.mapNotNull { item: BeardAge -> item.getStringResId() }
                        .mapIndexed { index: Int, resId: Int ->
                            index to SpinnerListItem(title = resId)
                        },
                ),
            ),
        )
    }

    private fun getSignUpQuestionShaveFrequency(model: SignUpSharedViewModel): SignUpQuestion {
        // indexOf yields -1 when the current shaveFrequency is not among the selectable values.
        val choices = ShaveFrequency.selectableValues()
        return SignUpQuestion(
            imageRes = R.drawable.image_signup_shave_frequency,
            optionsTitleText = R.string.sign_up_shave_frequency,
            optionsSubtitleText = null,
            showSpinners = true,
            selectionList = null,
            spinnerLists = listOf(
                SpinnerList(
                    id = model.spinnerIdShaveFrequency,
                    selected = choices.indexOf(model.shaveFrequency),
                    // Values without a string resource are skipped; the rest are numbered consecutively.
                    items = choices.mapNotNull { item: ShaveFrequency -> item.getStringResId() }
                        .mapIndexed { index: Int, resId: Int ->
                            index to SpinnerListItem(
                                title = resId,
                            )
                        },
                ),
            ),
        )
    }

    /**
     * Steps without a question here leave the previous question in place.
     */
    private fun updateSignUpQuestion() {
        when (signUpSteps[indexSignUpStep].second) {
            SignUpStep.Gender -> _signUpQuestion.value = getSignUpQuestionGender(model = this)

            SignUpStep.Country -> _signUpQuestion.value = getSignUpQuestionCountry(model = this)

            SignUpStep.Age -> _signUpQuestion.value = getSignUpQuestionAge(model = this)

            SignUpStep.Height -> _signUpQuestion.value = getSignUpQuestionHeight(model = this)

            SignUpStep.Weight -> _signUpQuestion.value = getSignUpQuestionWeight(model = this)

            SignUpStep.HairColor -> _signUpQuestion.value = getSignUpQuestionHairColor(model = this)

            SignUpStep.BeardStyle -> _signUpQuestion.value = getSignUpQuestionBeardStyle(model = this)

            SignUpStep.BeardAge -> _signUpQuestion.value = getSignUpQuestionBeardAge(model = this)

            SignUpStep.ShaveFrequency -> _signUpQuestion.value = getSignUpQuestionShaveFrequency(model = this)

            else -> {
                // do nothing
            }
        }
    }

    fun onConsentGiven() {
        // Each call before the last consent advances to the next consent; only the last consent
        // moves on to the next sign-up step.
        if (consentIndex != consents.size - 1) {
            consentIndex += 1
            updateConsentViewState()
            _navigationState.update {
                it.copy(
                    consentVisible = true,
                )
            }
        } else {
            nextSignupStep()
            // The step reached decides which screen becomes visible; any other step leaves the
            // navigation state unchanged.
            when (signUpStep) {
                SignUpStep.Gender -> {
                    _navigationState.update {
                        it.copy(
                            genderVisible = true,
                        )
                    }
                }

                SignUpStep.PersonalData -> {
                    _navigationState.update {
                        it.copy(
                            personalDataVisible = true,
                        )
                    }
                }

                SignUpStep.Form -> {
                    _navigationState.update {
                        it.copy(
                            signUpVisible = true,
                        )
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    fun onConsentNavigateBack() {
        // Going back from the first consent leaves the consent flow; otherwise it steps back one
        // consent and stays on the consent screen.
        if (consentIndex == 0) {
            previousSignUpStep()
        } else {
            consentIndex -= 1
            updateConsentViewState()
        }
    }

    /**
     * consentIndex must be a valid index into consents when this runs.
     */
    private fun updateConsentViewState() {
        _consentViewState.value = SignUpConsentViewState(
            currentConsentIndex = consentIndex,
            consentTitle = consents[consentIndex].localizedConsentTitle(localizationRepository),
            consentText = consents[consentIndex].localizedConsentText(localizationRepository),
            consentCheckboxText = consents[consentIndex].localizedConsentCheckboxText(localizationRepository),
            consentButtonText = consents[consentIndex].localizedConsentButtonText(localizationRepository),
        )
    }

    fun onTitleChanged(newValue: Int) {
        _personalInfoViewState.update {
            it.copy(
                title = newValue,
            )
        }
        // This update must stay separate from the one above: isPersonalInformationComplete() reads
        // _personalInfoViewState.value, so it has to run after the new field value is stored, or
        // the check would see the old value.
        _personalInfoViewState.update {
            it.copy(
                isNextButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    fun updatePersonalInfo() {
        _personalInfoViewState.update {
            it.copy(
                isLoadingSpinnerVisible = true,
            )
        }
        // The spinner is shown before the coroutine starts and hidden in finally, so it also
        // clears on failure or when there is no login user.
        viewModelScope.launch {
            try {
                // With no login user nothing is loaded; a missing name part becomes an empty
                // string, which keeps the check for non-guest users false.
                authenticator.getLoginUser()?.let { loginUser: LoginUser ->
                    val personalInfo: User.PersonalInfo? = userRepository.getPersonalInfo(
                        loginUser,
                    )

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
                        isLoadingSpinnerVisible = false,
                    )
                }
            }
        }
    }

    /**
     * As in onTitleChanged, the completeness check runs only after the new value is stored.
     */
    fun onStreetChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                street = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isNextButtonEnabled = isPersonalInformationComplete(),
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
                isNextButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    fun onStreetAdditionChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                streetAddition = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isNextButtonEnabled = isPersonalInformationComplete(),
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
                isNextButtonEnabled = isPersonalInformationComplete(),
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
                isNextButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    fun onMobileChanged(newValue: String) {
        _personalInfoViewState.update {
            it.copy(
                mobileNumber = newValue,
            )
        }
        _personalInfoViewState.update {
            it.copy(
                isNextButtonEnabled = isPersonalInformationComplete(),
            )
        }
    }

    /**
     * Guest users need only the address; other users also need first name and surname.
     * Whitespace-only input counts as missing, and the street addition and mobile number are never
     * required.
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
     * A first-name change clears all credential errors before the form is validated again.
     */
    fun onCredentialsFirstNameChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                firstName = newValue,
                emailError = null,
                passwordError = null,
                passwordRepeatError = null,
            )
        }
        validateForm()
    }

    companion object {
        /**
         * Placeholder question with no image or title (resource id 0) and no buttons, shown until
         * a question step is reached.
         */
        private val emptySignUpQuestion = SignUpQuestion(
            backButtonVisible = false,
            nextButtonVisible = false,
            imageRes = 0,
            optionsTitleText = 0,
            optionsSubtitleText = null,
            showSpinners = false,
            selectionList = null,
            spinnerLists = emptyList(),
        )
    }
}
