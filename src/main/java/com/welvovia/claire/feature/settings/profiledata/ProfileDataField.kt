/*
 * Sorts profile rows by how their value is edited: disabled, opened full screen, edited inline, or
 * picked from a drop-down. Inline fields also carry a character cap and a required flag. Their
 * applyValue method replaces the text. A drop-down's value is the option at the selected index, or
 * UiText.empty when selected is null, so a non-null selected must be a valid index into options.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText

/**
 * The constructor sets value once, so each subclass derives it from its own properties. A data
 * subclass's equals compares only its own constructor parameters.
 */
sealed class ProfileDataField(
    labelRes: Int,
    open val value: UiText
) : ProfileDataItem(labelRes) {

    // region - Field types

    /**
     * A field which is disabled and therefore not editable
     */
    sealed class ReadOnlyField(labelRes: Int, value: UiText) : ProfileDataField(labelRes, value)

    /**
     * A field which shows an extended view where the value can be edited in detail
     */
    sealed class FullScreenField(labelRes: Int, value: UiText) : ProfileDataField(labelRes, value)

    /**
     * A field which can be edited in the current view
     */
    sealed class InlineField(
        labelRes: Int,
        value: UiText,
        val maxChars: Int,
        val isRequiredField: Boolean = true
    ) : ProfileDataField(labelRes, value) {
        /**
         * Copies the concrete data class with the new text, so the super call rebuilds value. For
         * example, HouseNumberField("12").applyValue("12a") shows "12a" with the same maxChars.
         * The when must cover every sealed subclass, so a new InlineField type will not compile
         * until it has a branch here.
         */
        fun applyValue(value: String): InlineField = when (this) {
            is CityField -> copy(city = value)
            is FirstNameField -> copy(firstName = value)
            is HouseNumberField -> copy(houseNumber = value)
            is LastNameField -> copy(lastName = value)
            is PhoneNumberField -> copy(phoneNumber = value)
            is StreetAdditionField -> copy(streetAddition = value)
            is StreetField -> copy(street = value)
            is ZipcodeField -> copy(zipcode = value)
        }
    }

    /**
     * A field which is represented by a drop down where one of a variety of options can be chosen from
     */
    sealed class DropDownField(
        labelRes: Int,
        selected: Int?,
        open val options: List<UiText>
    ) : ProfileDataField(labelRes, selected?.let { options[it] } ?: UiText.empty)

    // endregion
}
