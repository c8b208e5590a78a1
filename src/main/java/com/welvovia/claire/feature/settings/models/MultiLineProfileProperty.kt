/*
 * Profile property whose value must not be null, narrowing the nullable value of the sealed base
 * it passes its fields to.
 */
package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.core.views.UiText

data class MultiLineProfileProperty(
    @DrawableRes override val iconResId: Int,
    @StringRes override val titleResId: Int,
    override val value: UiText
) : ProfileProperty(
    iconResId = iconResId,
    titleResId = titleResId,
    value = value
)
