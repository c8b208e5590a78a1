/*
 * Inline-editable last-name row whose displayed value wraps the given string and whose input cap
 * comes from CharLimit.LastName.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class LastNameField(
    val lastName: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_last_name_title,
    value = UiText.DynamicString(lastName),
    maxChars = CharLimit.LastName.maxChars,
)
