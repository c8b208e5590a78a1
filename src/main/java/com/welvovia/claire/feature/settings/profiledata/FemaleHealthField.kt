/*
 * Stateless profile row that opens a full-screen view and always shows the same fixed resource
 * text.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data object FemaleHealthField : ProfileDataField.FullScreenField(
    labelRes = R.string.edit_profile_female_health_title,
    value = UiText.StringResource(R.string.edit_profile_female_health_text),
)
