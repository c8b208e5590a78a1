/*
 * Full-screen date of birth field; the raw birthDay string is wrapped unchanged as a dynamic
 * UiText hint.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

data class BirthDayField(
    val birthDay: String
) : ProfileDataField.FullScreenField(
    labelRes = R.string.edit_profile_date_of_birth_title,
    value = UiText.DynamicString(birthDay)
)
