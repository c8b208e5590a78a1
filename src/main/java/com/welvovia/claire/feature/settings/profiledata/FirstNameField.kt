/*
 * Inline-editable first-name row: its displayed value wraps the given string, and its input cap
 * comes from CharLimit.FirstName.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class FirstNameField(
    val firstName: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_first_name_title,
    value = UiText.DynamicString(firstName),
    maxChars = CharLimit.FirstName.maxChars,
)
