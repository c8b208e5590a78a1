/*
 * Describes a connection outcome as a success flag plus Android resource ids for its text and
 * image. Nullable ids mark optional parts.
 */
package com.welvovia.claire.feature.wificonnect

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WiFiConnectionResult(
    val isSuccess: Boolean,
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int?,
    @DrawableRes val imageResId: Int?,
    @StringRes val bodyResId: Int,
    @StringRes val uriFaqResId: Int?,
)
