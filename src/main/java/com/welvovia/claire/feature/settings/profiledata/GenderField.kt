/*
 * Read-only gender row: its text is a string resource that stringResId picks from the Gender
 * value, not free text entered by the user.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.utilities.stringResId
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class GenderField(
    val gender: Gender,
) : ProfileDataField.ReadOnlyField(
    labelRes = R.string.edit_profile_gender_title,
    value = UiText.StringResource(gender.stringResId),
)
