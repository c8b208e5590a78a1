/*
 * Wraps the street addition text as an inline editable profile row, shown unchanged as a dynamic
 * string.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

/**
 * Marked optional and capped at the City character limit.
 */
data class StreetAdditionField(
    val streetAddition: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_street_addition_title,
    value = UiText.DynamicString(streetAddition),
    maxChars = CharLimit.City.maxChars,
    isRequiredField = false
)
