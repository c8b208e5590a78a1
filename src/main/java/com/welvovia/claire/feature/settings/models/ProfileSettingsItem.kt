package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Action is required here, unlike SettingsItem, where it may be null.
 */
data class ProfileSettingsItem(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    val action: () -> Unit
)
