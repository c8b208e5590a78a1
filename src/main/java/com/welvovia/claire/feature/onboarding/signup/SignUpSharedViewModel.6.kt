package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.study.Consent
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.user.UserConstants
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SignUpSharedViewModel(
    private val studyRepository: StudyRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    private var isInternalSkinlyUser: Boolean
    private var _errorMessage: MutableStateFlow<ErrorMessage>
    private val _invitationCodeViewState: MutableStateFlow<InvitationCodeViewState>
    private var _isFetchingConsents: MutableStateFlow<Boolean>
    private var consents: List<Consent> = listOf()
    private val _personalInfoViewState: MutableStateFlow<PersonalInfoViewState>
    private val _signUpFormViewState: MutableStateFlow<SignUpFormViewState>
    private val selectableCountries: List<Country>
    private val selectableGenders: List<Gender>

    private lateinit var birthdayDate: Calendar
    private lateinit var gender: Gender
    private lateinit var height: Pair<Int, HeightUnit>
    private lateinit var weight: Pair<Int, WeightUnit>
    private lateinit var hairColor: HairColor
    private lateinit var beardStyle: BeardStyle
    private lateinit var beardAge: BeardAge
    private lateinit var shaveFrequency: ShaveFrequency

    private val spinnerIdCountry: String
    private val spinnerIdGender: String
    private val spinnerIdDay: String
    private val spinnerIdMonth: String
    private val spinnerIdYear: String
    private val spinnerIdHeight: String
    private val spinnerIdHeightUnit: String
    private val spinnerIdWeight: String
    private val spinnerIdWeightUnit: String
    private val spinnerIdHairColor: String
    private val spinnerIdBeardStyle: String
    private val spinnerIdBeardAge: String
    private val spinnerIdShaveFrequency: String

    private lateinit var country: Country

    // dynamic list of days depends on selected month + its included years
    private var maxDay: Int = 0
    private lateinit var dayList: List<Int>
    private lateinit var yearList: List<Int>

    /**
     * The index must be in range for the list behind that spinner. The height and weight unit
     * branches keep the other half of the lateinit pair, so both pairs must be set before any of
     * these spinners fire.
     */
    fun onSpinnerValueChanged(spinnerId: String, index: Int) {
        when {
            spinnerId == spinnerIdCountry -> {
                country = selectableCountries[index]
                val selectedCountry = country
                _signUpFormViewState.update {
                    it.copy(
                        selectedCountry = selectedCountry
                    )
                }
            }

            spinnerId == spinnerIdGender -> {
                gender = selectableGenders[index]
                _personalInfoViewState.update {
                    it.copy(selectedGenderIndex = index)
                }
            }

            spinnerId == spinnerIdDay || spinnerId == spinnerIdMonth || spinnerId == spinnerIdYear -> {
                validateDate(spinnerId, index)
            }

            spinnerId == spinnerIdHeight -> {
                height = Pair(getSelectableHeightValues()[index], height.second)
            }

            spinnerId == spinnerIdHeightUnit -> {
                height = Pair(height.first, getSelectableHeightUnits()[index])
            }

            spinnerId == spinnerIdWeight -> {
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
        // Runs for every call, including a spinnerId that matches no branch.
        updateSignUpQuestion()
    }

    /**
     * Starts from the stored birthday and replaces only the field the spinner changed, so the
     * other two parts stay as they were. The month index is used as the 0-based Calendar.MONTH, so
     * the month spinner must list January first and in calendar order.
     */
    private fun validateDate(spinnerId: String, index: Int) {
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

    private fun validateDayOfMonth(selectedDay: Int, month: Int, year: Int) {
        // check if day count changed
        val tempDate = Calendar.getInstance()
        // Day 1 is used so that getActualMaximum reads the target month itself. A lenient Calendar
        // would roll a date like 31 February into March.
        tempDate.set(year, month, 1)
        // maxDay starts at 0, so the first call always rebuilds dayList. After that, dayList is
        // rebuilt only when the month length actually changes.
        if (maxDay != tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            maxDay = tempDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            dayList = DateHelper.getDaysOfMonthList(tempDate)
            // Clamps a day that no longer exists. For example, 31 January changed to February 2023
            // gives maxDay 28, so the birthday becomes 28 February.
            if (maxDay < selectedDay) {
                birthdayDate.set(year, month, maxDay)
            } else {
                birthdayDate.set(year, month, selectedDay)
            }
        } else {
            birthdayDate.set(year, month, selectedDay)
        }
    }

    private fun getDefaultCountry(): Country {
        // Lookup order is the stored preference first, then the device locale's country matched
        // case-insensitively, then GERMANY.
        return userPreferences.country ?: Country.values().firstOrNull {
            it.isoCode.equals(Locale.getDefault().country, true)
        } ?: Country.GERMANY
    }

    private fun shouldShowConfirmationForHeight(): Boolean {
        val baseLength = 160
        val baseUnit = UserConstants.defaultHeightUnit

        // True only when the height is exactly 160 in UserConstants.defaultHeightUnit. Any other
        // value or unit skips the confirmation.
        return (baseLength == height.first && baseUnit == height.second)
    }

    private fun shouldShowConfirmationForWeight(): Boolean {
        val baseLength = 70
        val baseUnit = UserConstants.defaultWeightUnit

        // True only when the weight is exactly 70 in UserConstants.defaultWeightUnit.
        return (baseLength == weight.first && baseUnit == weight.second)
    }

    private fun fetchConsents() {
        _isFetchingConsents.value = true
        viewModelScope.launch {
            try {
                val studyNumber = if (isInternalSkinlyUser) "73737373"
                    else _invitationCodeViewState.value.invitationCode
                // Consents are loaded for the selected country's ISO code. The next step is
                // reached only when this call returns without throwing.
                consents = studyRepository.getConsentsByStudyNumber(studyNumber, getCountry().isoCode)
                nextSignupStep()
            } catch (ex: HttpException) {
                // A 404 is shown as an invalid invitation code on the form. Other HTTP errors go
                // to the general error message.
                if (ex.code() == 404) {
                    _invitationCodeViewState.update {
                        it.copy(isInvitationCodeError = R.string.invitation_code_error)
                    }
                } else {
                    _errorMessage.value = ex.getErrorMessage()
                }
            } catch (ex: Exception) {
                _errorMessage.value = ex.getErrorMessage()
            } finally {
                // Clears the loading flag on success and on every failure path, so the progress
                // state cannot stay on.
                _isFetchingConsents.value = false
            }
        }
    }

    private fun submitInvitationForm() {
        // update UI
        _invitationCodeViewState.update {
            // Set before the request starts and cleared in finally, so it marks exactly the time a
            // verification is in flight.
            it.copy(isInvitationCodeSent = true)
        }
        viewModelScope.launch {
            try {
                // internal skinly users use a fixed study number
                val studyNumber = if (isInternalSkinlyUser) "73737373"
                    else _invitationCodeViewState.value.invitationCode
                // verify the code with a call to the API
                val isSuccess = studyRepository.verifyStudyNumber(studyNumber)
                // A false result and a 404 both show the same invitation code error.
                if (isSuccess) {
                    nextSignupStep()
                } else {
                    _invitationCodeViewState.update {
                        it.copy(isInvitationCodeError = R.string.invitation_code_error)
                    }
                }
            } catch (ex: HttpException) {
                if (ex.code() == 404) {
                    _invitationCodeViewState.update {
                        it.copy(isInvitationCodeError = R.string.invitation_code_error)
                    }
                } else {
                    _errorMessage.value = ex.getErrorMessage()
                }
            } catch (ex: Exception) {
                _errorMessage.value = ex.getErrorMessage()
            } finally {
                _invitationCodeViewState.update {
                    it.copy(isInvitationCodeSent = false)
                }
            }
        }
    }

}
