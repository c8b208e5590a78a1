package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * OnClick is required here, unlike SettingsItem, where it may be null.
 */
data class ProfileSettingsItem(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val onClick: () -> Unit
)
