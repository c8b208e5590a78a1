/*
 * Wraps the weight text as a full-screen profile row that shows it unchanged as its description.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

data class WeightField(
    val weight: String
) : ProfileDataField.FullScreenField(
    labelRes = R.string.edit_profile_weight_title,
    value = UiText.DynamicString(weight)
)
