/*
 * One settings row: its type, icon, title, optional description and optional click action.
 */
package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingsItem(
    val type: SettingsType,
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int?,
    val onClick: (() -> Unit)?
)
