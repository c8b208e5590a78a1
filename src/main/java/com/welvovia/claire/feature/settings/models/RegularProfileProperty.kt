/*
 * Profile property built the same way as MultiLineProfileProperty, also requiring a non-null
 * value; only the subclass type tells the two apart.
 */
package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.core.views.UiText

data class RegularProfileProperty(
    @DrawableRes override val iconResId: Int,
    @StringRes override val titleResId: Int,
    override val value: UiText,
) : ProfileProperty(
    iconResId = iconResId,
    titleResId = titleResId,
    value = value
)
