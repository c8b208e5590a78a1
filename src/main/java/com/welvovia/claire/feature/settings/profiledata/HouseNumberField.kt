/*
 * Inline-editable house-number row: applyValue returns a copy with a new houseNumber, which also
 * rebuilds the displayed value and keeps the cap.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class HouseNumberField(
    val houseNumber: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_house_number_title,
    value = UiText.DynamicString(houseNumber),
    maxChars = CharLimit.HouseNumber.maxChars,
)
