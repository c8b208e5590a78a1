/*
 * Sealed root for profile rows: an icon drawable id, a title string id and a value that may be
 * null.
 */
package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.core.views.UiText

sealed class ProfileProperty(
    @DrawableRes open val iconResId: Int,
    @StringRes open val titleResId: Int,
    open val value: UiText?
)
