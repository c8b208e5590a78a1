/*
 * Wraps the zipcode text as an inline profile row, limited to the ZipCode character count.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

/**
 * The optional flag is not passed, so it keeps the InlineField default.
 */
data class ZipcodeField(
    val zipcode: String
) : ProfileDataField.InlineField(
    labelRes = R.string.edit_profile_zipcode_title,
    value = UiText.DynamicString(zipcode),
    maxChars = CharLimit.ZipCode.maxChars
)
