/*
 * Height row that opens a full-screen editor and shows the given height string as is, without
 * parsing it.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

internal data class HeightField(
    val height: String,
) : ProfileDataField.FullScreenField(
    labelRes = R.string.edit_profile_height_title,
    value = UiText.DynamicString(height),
)
