/*
 * Wraps the street text as an inline profile row, capped at the Street character limit.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

/**
 * The optional flag is not passed, so it keeps whatever InlineField sets by default.
 */
data class StreetField(
    val street: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_street_title,
    value = UiText.DynamicString(street),
    maxChars = CharLimit.Street.maxChars
)
