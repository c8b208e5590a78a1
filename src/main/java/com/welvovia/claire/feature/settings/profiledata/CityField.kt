/*
 * Inline city field whose hint is the current city text, with input length capped by the shared
 * city character limit.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

data class CityField(
    val city: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_city_title,
    value = UiText.DynamicString(city),
    maxChars = CharLimit.City.maxChars
)
