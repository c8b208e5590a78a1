/*
 * Backs the profile data settings screen. It loads the login user's personal info and preferences
 * into an ordered list of display fields and writes edits back one field at a time through the
 * user repository. onResume starts the load. Inline edits are stored in the view state and sent
 * either when a field loses focus or when setEditMode runs, while dropdown picks are sent at once.
 * hasMadeChanges and lastActiveInlineField are shared by these paths, and submitUserInfo clears
 * both. Update failures reach the UI through errorMessage.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.domain.RefreshCommonInfoUseCase
import com.welvovia.claire.core.utils.formatFeetInches
import com.welvovia.claire.core.utils.getFullLocalDateAsString
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.exceptions.NoAccountFoundException
import com.welvovia.claire.data.user.models.UserInfo
import com.welvovia.claire.feature.settings.R
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileDataViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val allergyRepository: AllergyRepository,
    private val localizationRepository: LocalizationRepository,
    private val ovulationRepository: OvulationRepository,
    private val refreshCommonInfoUseCase: RefreshCommonInfoUseCase,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
) : EventViewModel<ProfileDataEvent>() {
    /**
     * Single source of UI state; every change goes through update with copy, so the flow always
     * emits a new state object.
     */
    private val _viewState = MutableStateFlow(ProfileDataViewState())
    val viewState: StateFlow<ProfileDataViewState> = _viewState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of errorMessage receives
     * it, and each message reaches only one collector.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    /**
     * Only these countries get the contact and address section of the list.
     */
    private val countriesWithRegistrationPortalRequired = listOf(
        Country.GERMANY,
        Country.UNITED_STATES,
    )

    /**
     * Set by any edit and cleared by submitUserInfo; the focus-loss path and setEditMode only send
     * an update while it is true.
     */
    private var hasMadeChanges = false
    private var lastActiveInlineField: ProfileDataField.InlineField? = null

    /**
     * Runs on every resume, so returning to the screen rebuilds all fields from fresh data.
     */
    fun onResume() {
        getProfileData()
    }

    /**
     * Runs on both enable and disable; a pending inline edit is sent either way once the flag is
     * applied.
     */
    fun setEditMode(enable: Boolean) {
        _viewState.update { it.copy(isEditable = enable) }

        val lastField = lastActiveInlineField
        if (hasMadeChanges && lastField != null) {
            // Reads the field from view state by label rather than using lastField, because
            // lastField is the field as it was before applyValue and holds the old value.
            val currentField = _viewState.value.fields.first { it.labelRes == lastField.labelRes }
            // Returning here skips the submit, so both change-tracking flags stay set.
            if (currentField !is ProfileDataField.InlineField) {
                return
            }

            if (currentField.isRequiredField &&
                (currentField.value as UiText.DynamicString).value.isEmpty()
            ) {
                _viewState.update { it.copy(isEditable = true, presentRequiredFieldDialog = true) }
                return
            }

            // Used as a value, this when must cover every inline field type; a new type needs a
            // branch here and in onInlineFieldFocusLost.
            val userInfo = when (currentField) {
                is FirstNameField -> UserInfo(firstName = currentField.firstName)
                is LastNameField -> UserInfo(lastName = currentField.lastName)
                is PhoneNumberField -> UserInfo(mobilePhone = currentField.phoneNumber)
                is StreetField -> UserInfo(street = currentField.street)
                is HouseNumberField -> UserInfo(houseNumber = currentField.houseNumber)
                is StreetAdditionField -> UserInfo(additionalAddressInformation = currentField.streetAddition)
                is ZipcodeField -> UserInfo(postalCode = currentField.zipcode)
                is CityField -> UserInfo(city = currentField.city)
            }

            submitUserInfo(userInfo, lastField)
        }
    }

    /**
     * labelRes serves as the field's identity, so each label must appear only once in the list.
     */
    fun onInlineFieldChanged(field: ProfileDataField.InlineField, newValue: String) {
        lastActiveInlineField = field
        hasMadeChanges = true
        _viewState.update {
            val fields = it.fields.toMutableList()
            val index = fields.indexOfFirst { it.labelRes == field.labelRes }
            fields[index] = field.applyValue(newValue)
            it.copy(fields = fields)
        }
    }

    /**
     * selected is an index into field.states; unlike inline fields, the choice is sent right away.
     */
    fun onDropDownItemSelected(
        field: ProfileDataField.DropDownField,
        selected: Int,
    ) {
        hasMadeChanges = true
        // StateField is the only dropdown type, so the mailing state is the only value this path
        // sends.
        val selectedState = when (field) {
            is StateField -> {
                val newState = field.states[selected]
                _viewState.update {
                    val fields = it.fields.toMutableList()
                    val index = fields.indexOfFirst { it.labelRes == field.labelRes }
                    fields[index] = field.copy(state = newState)
                    it.copy(fields = fields)
                }
                newState
            }
        }

        submitUserInfo(UserInfo(personMailingState = selectedState), field)
    }

    /**
     * The checks run in order: not editable, then empty required value, then no changes. For
     * example, clearing the first name and leaving the field sends nothing and keeps
     * hasMadeChanges set.
     */
    fun onInlineFieldFocusLost(field: ProfileDataField.InlineField) {
        if (!_viewState.value.isEditable) return

        // Inline field values are read as DynamicString text.
        val value = (field.value as UiText.DynamicString).value
        if (field.isRequiredField) {
            if (value.isEmpty()) {
                return
            }
        }

        if (!hasMadeChanges) return

        val userInfo = when (field) {
            is FirstNameField -> UserInfo(firstName = value)
            is LastNameField -> UserInfo(lastName = value)
            is PhoneNumberField -> UserInfo(mobilePhone = value)
            is StreetField -> UserInfo(street = value)
            is HouseNumberField -> UserInfo(houseNumber = value)
            is StreetAdditionField -> UserInfo(additionalAddressInformation = value)
            is ZipcodeField -> UserInfo(postalCode = value)
            is CityField -> UserInfo(city = value)
        }

        submitUserInfo(userInfo, field)
    }

    /**
     * fieldLabelResSaving marks the field being saved while the request runs; finally clears it on
     * success and on failure.
     */
    private fun submitUserInfo(userInfo: UserInfo, field: ProfileDataField) {
        _viewState.update { it.copy(fieldLabelResSaving = field.labelRes) }

        viewModelScope.launch {
            try {
                userRepository.updateUserInfo(userInfo)
            } catch (e: Throwable) {
                _errorMessage.send(e.getErrorMessage())
            } finally {
                _viewState.update { it.copy(fieldLabelResSaving = null) }
            }
        }

        // Reset change tracking once the update has been launched.
        hasMadeChanges = false
        // These flags are cleared as soon as the update is launched, before its result is known,
        // so a failed update does not leave a pending edit behind.
        lastActiveInlineField = null
    }

    fun onBackButtonClicked() {
        sendEventSync(ProfileDataEvent.Dismiss)
    }

    fun onContinueEditing() {
        _viewState.update { it.copy(presentRequiredFieldDialog = false) }
    }

    /**
     * Only leaves edit mode; unlike setEditMode(false), it never sends a pending inline edit.
     */
    fun onSubmitDataFieldChanges() {
        _viewState.update { it.copy(isEditable = false) }
    }

    /**
     * Builds three sections and replaces the whole field list in one state update.
     */
    private fun getProfileData() = viewModelScope.launch {
        try {
            _viewState.update { it.copy(isLoading = true) }

            // No login user throws, which lands in the catch below and sets hasError.
            val user = authenticator.getLoginUser() ?: throw NoAccountFoundException()
            // Common info is refreshed before personal info and preferences are read.
            refreshCommonInfoUseCase()
            // A null result throws here and ends in the error state as well.
            val userInfo = requireNotNull(userRepository.getPersonalInfo(user))

            // Inch heights are formatted as feet and inches. Other units use the value plus the
            // lowercased unit, e.g. 170 with a unit whose toString is CM gives "170 cm".
            val height = if (userPreferences.heightUnit == HeightUnit.IN) {
                formatFeetInches(userPreferences.height)
            } else {
                "${userPreferences.height} ${userPreferences.heightUnit.toString().lowercase()}"
            }

            val tierOneFields = listOf(
                BasicInformationHeader,
                GenderField(userPreferences.gender),
                FirstNameField(userInfo.firstName),
                LastNameField(userInfo.lastName ?: ""),
                BirthDayField(userPreferences.dateOfBirth.getFullLocalDateAsString()),
            )

            // Kept mutable because the allergy and female health rows are added only when their
            // feature is both unlocked and tracking is enabled.
            val tierTwoFields = mutableListOf<ProfileDataItem>(
                MoreInformationHeader,
                HeightField(height),
                WeightField("${userPreferences.weight} ${userPreferences.weightUnit.toString().lowercase()}"),
            )

            if (allergyRepository.isFeatureUnlocked() && allergyRepository.hasEnabledTracking) {
                tierTwoFields.add(AllergiesField(getAllergies()))
            }

            if (ovulationRepository.isFeatureUnlocked() && ovulationRepository.hasEnabledTracking) {
                tierTwoFields.add(FemaleHealthField)
            }

            val country = userPreferences.country
            // Other countries get an empty third section, so no contact fields appear at all.
            val tierThreeFields = if (country in countriesWithRegistrationPortalRequired) {
                mutableListOf<ProfileDataItem>(
                    ContactHeader,
                    EmailField(userInfo.email),
                    PhoneNumberField(userInfo.phoneNumber ?: ""),
                    StreetField(userInfo.street ?: ""),
                    HouseNumberField(userInfo.houseNumber ?: ""),
                    StreetAdditionField(userInfo.additionalAddressInformation ?: ""),
                    ZipcodeField(userInfo.postalCode ?: ""),
                    CityField(userInfo.city ?: ""),
                ).apply {
                    // The state row is added only for the United States; the country row always
                    // comes last.
                    if (country == Country.UNITED_STATES) {
                        add(StateField(userInfo.personMailingState))
                    }
                    add(CountryField(country))
                }
            } else {
                mutableListOf()
            }

            // The list keeps the order basic info, more info, contact, so the screen shows fields
            // in that order.
            val fields = tierOneFields + tierTwoFields + tierThreeFields

            _viewState.update {
                it.copy(
                    isLoading = false,
                    hasError = false,
                    fields = fields,
                )
            }
        } catch (throwable: Throwable) {
            // Any failure above leaves the previous fields in place and sets hasError.
            _viewState.update { it.copy(isLoading = false, hasError = true) }
        }
    }

    /**
     * Each selected allergen becomes a "category - allergen" line with both names localized. For
     * example, one group with two selected items gives two lines joined by a newline.
     */
    private suspend fun getAllergies(): UiText {
        try {
            val allergies = allergyRepository.getAllergySettings()
                ?.allergies.orEmpty()
                .flatMap { group ->
                    group.items.filter { allergen ->
                        allergen.isSelected
                    }.map { allergen ->
                        val category = localizationRepository.getString(group.name)
                        val allergene = localizationRepository.getString(allergen.name)
                        "$category - $allergene"
                    }
                }.joinToString("\n")

            // No selected allergens gives an empty joined string, which shows the no-allergies
            // text instead.
            return if (allergies.isEmpty()) {
                UiText.StringResource(R.string.edit_profile_allergies_no_allergies)
            } else {
                UiText.DynamicString(allergies)
            }
        } catch (throwable: Throwable) {
            // On failure the error is reported and the function falls through to return empty
            // text, so the profile still loads.
            _errorMessage.send(throwable.getErrorMessage())
        }

        return UiText.DynamicString("")
    }
}
