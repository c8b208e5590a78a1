/*
 * Full-screen field for allergies that passes the given UiText straight through as its hint, under
 * the allergies title.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

data class AllergiesField(
    val allergies: UiText
) : ProfileDataField.FullScreenField(
    labelRes = R.string.edit_profile_allergies_title,
    value = allergies
)
