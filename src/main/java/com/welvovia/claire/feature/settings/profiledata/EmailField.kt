/*
 * Shows an email as a read-only profile row whose displayed text is the given string unchanged.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class EmailField(
    val email: String,
) : ProfileDataField.ReadOnlyField(
    labelRes = R.string.edit_profile_email_title,
    value = UiText.DynamicString(email),
)
