/*
 * Profile data: a required first name and participant ID, an optional surname, email and address,
 * and a list of properties each with an icon and a label.
 */
package com.welvovia.claire.feature.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProfileData(
    val firstName: String,
    val surName: String?,
    val email: String?,
    val fullAddress: String?,
    val participantId: String,
    val properties: List<ProfileProperty>
) {
    /**
     * Every value field defaults to null, so a property may show only its icon and label.
     */
    data class ProfileProperty(
        @DrawableRes val iconResId: Int,
        @StringRes val labelResId: Int,
        val storedValue: Int? = null,
        @StringRes val valueResId: Int? = null,
        val value: String? = null
    )
}
