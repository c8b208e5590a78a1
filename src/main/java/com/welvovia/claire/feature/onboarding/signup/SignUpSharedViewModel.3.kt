package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import java.util.Calendar
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignUpSharedViewModel(
    private val studyRepository: StudyRepository
) : ViewModel() {

    /**
     * null means no error is currently shown.
     */
    private var _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    private var shouldSkipValidationOfStudyNumberAndVolunteerNumber = false

    private val selectableCountries = emptyList<Country>()
    private val selectableGenders = Gender.selectableValues()

    private var country: Country? = null
    private var gender: Gender? = null

    private var birthdayDate: Calendar = Calendar.getInstance()
    private lateinit var dayList: List<Int>
    private lateinit var monthList: List<String>
    private lateinit var yearList: List<Int>

    /**
     * Starting values fall inside the picker ranges, so the first height and weight questions open
     * with a valid selection.
     */
    private var height: Pair<Int, HeightUnit> = Pair(160, HeightUnit.CM)
    private var weight: Pair<Int, WeightUnit> = Pair(60, WeightUnit.KG)
    private var hairColor: HairColor? = null
    private var beardStyle: BeardStyle? = null

    //spinner id
    private val spinnerIdCountry = Random.nextInt().toString()
    /**
     * Ids are random per ViewModel instance. They stay stable while it lives but change once it is
     * recreated.
     */
    private val spinnerIdGender = Random.nextInt().toString()
    private val spinnerIdDay = Random.nextInt().toString()
    private val spinnerIdMonth = Random.nextInt().toString()
    private val spinnerIdYear = Random.nextInt().toString()
    private val spinnerIdHeight = Random.nextInt().toString()
    private val spinnerIdHeightUnit = Random.nextInt().toString()
    private val spinnerIdWeight = Random.nextInt().toString()
    private val spinnerIdWeightUnit = Random.nextInt().toString()
    private val spinnerIdHairColor = Random.nextInt().toString()
    private val spinnerIdBeardStyle = Random.nextInt().toString()

    //study
    private val _invitationCodeViewState: MutableStateFlow<InvitationCodeViewState> = MutableStateFlow(InvitationCodeViewState())
    private val _volunteerCodeViewState: MutableStateFlow<VolunteerCodeViewState> = MutableStateFlow(VolunteerCodeViewState())

    companion object

    private fun checkStudyNumberAndVolunteerCode() {
        // When set, the repository check is bypassed entirely and the flow advances without
        // looking at either code.
        if (shouldSkipValidationOfStudyNumberAndVolunteerNumber) {
            nextSignupStep()
        } else {
            // Runs in viewModelScope, so a pending check is cancelled when the ViewModel is
            // cleared and then neither advances nor reports.
            viewModelScope.launch {
                try {
                    val invitationCode: String = _invitationCodeViewState.value.invitationCode
                    val volunteerCode: String = _volunteerCodeViewState.value.volunteerCode
                    val isValidCombination = studyRepository.isCombinationAvailable(invitationCode, volunteerCode)

                    // An unavailable combination keeps the user on this step and shows the
                    // conflict on the volunteer code field only.
                    if (isValidCombination) {
                        nextSignupStep()
                    } else {
                        _volunteerCodeViewState.update { it.copy(error = R.string.sign_up_volunteer_id_conflict_error) }
                    }
                } catch (e: Throwable) {
                    // Any failure of the lookup is published as a general error message and does
                    // not advance the step.
                    _errorMessage.value = e.getErrorMessage()
                }
            }
        }
    }

    private fun getSelectableHeightValues(): List<Int> {
        var i = 0
        // Yields 59..193 inclusive (i runs 0..134, so 135 entries). The default height of 160 sits
        // at index 101. The list is the same whichever unit is selected.
        return generateSequence {
            when {
                i <= 134 -> i++ + 59
                else -> null
            }
        }.toList()
    }

    private fun getSelectableHeightUnits(): List<HeightUnit> {
        return arrayListOf(HeightUnit.CM, HeightUnit.IN)
    }

    private fun getSelectableWeightValues(): List<Int> {
        var i = 0
        // Yields 40..179 inclusive (i runs 0..139, so 140 entries). The default weight of 60 sits
        // at index 20. The list does not change with the unit.
        return generateSequence {
            when {
                i <= 139 -> i++ + 40
                else -> null
            }
        }.toList()
    }

    private fun getSelectableWeightUnits(): List<WeightUnit> {
        return arrayListOf(WeightUnit.KG, WeightUnit.LBS)
    }

    private fun getSignUpQuestionCountry(): SignUpQuestion {
        // indexOf gives -1 while no country is chosen, and always gives -1 while
        // selectableCountries is empty.
        val index = selectableCountries.indexOf(country)

        val spinnerLists = listOf(
            SpinnerList(spinnerIdCountry, index, selectableCountries.mapIndexed { i, it ->
                i to SpinnerListItem(text = it.getStringResId())
            })
        )
        return SignUpQuestion(
            isImageHeader = true,
            image = R.drawable.signup_country_header,
            header = R.string.sign_up_country,
            description = null,
            isNextEnabled = true,
            textInputs = null,
            spinnerLists = spinnerLists
        )
    }

    private fun getSignUpQuestionGender(): SignUpQuestion {
        // -1 until a gender has been picked.
        val index = selectableGenders.indexOf(gender)

        val spinnerLists = listOf(
            SpinnerList(spinnerIdGender, index, selectableGenders.mapIndexed { i, it ->
                i to SpinnerListItem(text = it.getStringResId())
            })
        )
        return SignUpQuestion(
            showSkipButton = false,
            image = R.drawable.image_signup_gender,
            header = R.string.sign_up_gender,
            description = null,
            isNextEnabled = true,
            spinnerLists = spinnerLists
        )
    }

    private fun getSignUpQuestionAge(): SignUpQuestion {
        // dayList and yearList must be initialised before this runs, or the lateinit access
        // throws. A day or year missing from them gives index -1.
        val selectedDay = birthdayDate.get(Calendar.DAY_OF_MONTH)
        val selectedMonth = birthdayDate.get(Calendar.MONTH)
        val selectedYear = birthdayDate.get(Calendar.YEAR)

        val spinnerLists = listOf(
            //day
            SpinnerList(spinnerIdDay, dayList.indexOf(selectedDay), dayList.mapIndexed { i, it ->
                i to SpinnerListItem(day = it)
            }),
            //month
            SpinnerList(spinnerIdMonth, selectedMonth, monthList.mapIndexed { i, it ->
                i to SpinnerListItem(month = it)
            }),
            //year
            SpinnerList(spinnerIdYear, yearList.indexOf(selectedYear), yearList.mapIndexed { i, it ->
                i to SpinnerListItem(day = it)
            })
        )

        return SignUpQuestion(
            image = R.drawable.image_signup_age,
            header = R.string.sign_up_birthday,
            description = null,
            isNextEnabled = true,
            textInputs = null,
            spinnerLists = spinnerLists
        )
    }

    private fun getSignUpQuestionHeight(): SignUpQuestion {
        val heightValues = getSelectableHeightValues()
        val heightUnitsId = getSelectableHeightUnits().map { it.getStringResId() }

        val spinnerLists = listOf(
            //height
            SpinnerList(spinnerIdHeight, heightValues.indexOf(height.first), heightValues.mapIndexed { i, it ->
                i to SpinnerListItem(day = it)
            }),
            //height metric
            SpinnerList(spinnerIdHeightUnit, getSelectableHeightUnits().indexOf(height.second), heightUnitsId.mapIndexed { i, it ->
                i to SpinnerListItem(text = it)
            })
        )

        return SignUpQuestion(
            image = R.drawable.image_signup_height,
            header = R.string.sign_up_height,
            description = null,
            isNextEnabled = true,
            textInputs = null,
            spinnerLists = spinnerLists
        )
    }

    private fun getSignUpQuestionWeight(): SignUpQuestion {
        val weightValues = getSelectableWeightValues()
        val weightUnitsId = getSelectableWeightUnits().map { it.getStringResId() }

        val spinnerLists = listOf(
            //weight
            SpinnerList(spinnerIdWeight, weightValues.indexOf(weight.first), weightValues.mapIndexed { i, it ->
                i to SpinnerListItem(day = it)
            }),
            //weight metric
            SpinnerList(spinnerIdWeightUnit, getSelectableWeightUnits().indexOf(weight.second), weightUnitsId.mapIndexed { i, it ->
                i to SpinnerListItem(text = it)
            })
        )

        return SignUpQuestion(
            image = R.drawable.image_signup_weight,
            header = R.string.sign_up_weight,
            description = null,
            isNextEnabled = true,
            textInputs = null,
            spinnerLists = spinnerLists
        )
    }

    private fun getSignUpQuestionHairColor(): SignUpQuestion {
        val selectableValues = HairColor.selectableValues()
        val selectableValuesNames = selectableValues.mapNotNull { it.getStringResId() }
        val spinnerLists = listOf(
            //hair color
            SpinnerList(spinnerIdHairColor, selectableValues.indexOf(hairColor), selectableValuesNames.mapIndexed { i, it ->
                i to SpinnerListItem(text = it)
            })
        )

        return SignUpQuestion(
            image = R.drawable.image_signup_haircolor,
            header = R.string.sign_up_hair_color,
            description = null,
            isNextEnabled = true,
            textInputs = null,
            spinnerLists = spinnerLists
        )
    }

    private fun getSignUpQuestionBeardStyle(): SignUpQuestion {
        val selectableValues = BeardStyle.selectableValues()
        val selectableValuesNames = selectableValues.mapNotNull { it.getStringResId() }
        val spinnerLists = listOf(
            //beard style
            SpinnerList(spinnerIdBeardStyle, selectableValues.indexOf(beardStyle), selectableValuesNames.mapIndexed { i, it ->
                i to SpinnerListItem(text = it)
            })
        )
        return SignUpQuestion(
            image = R.drawable.image_signup_beardstyle,
            header = R.string.sign_up_beard_style,
            description = null,
            isNextEnabled = true,
            textInputs = null,
            spinnerLists = spinnerLists
        )
    }

}
