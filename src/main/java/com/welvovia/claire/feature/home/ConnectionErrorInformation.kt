/*
 * Resource IDs for one connection-error screen; the body is nullable, so a screen can omit it.
 */
package com.welvovia.claire.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ConnectionErrorInformation(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @DrawableRes val imageResId: Int,
    @StringRes val bodyResId: Int?,
    @StringRes val uriFaqResId: Int
)
