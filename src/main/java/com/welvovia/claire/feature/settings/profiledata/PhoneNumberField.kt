/*
 * Inline-editable phone row: it passes isRequiredField = false, while InlineField's default is
 * true, so this is the field marked optional.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class PhoneNumberField(
    val phoneNumber: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_phone_number_title,
    value = UiText.DynamicString(phoneNumber),
    maxChars = CharLimit.Phone.maxChars,
    isRequiredField = false
)
