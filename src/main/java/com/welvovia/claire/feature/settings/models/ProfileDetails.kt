package com.welvovia.claire.feature.settings.models

import androidx.annotation.StringRes

/**
 * Details default to empty, so a header can exist without rows.
 */
data class ProfileDetails(
    @StringRes val headerTextResId: Int,
    val details: List<ProfileDetailRow> = emptyList()
) {
    data class ProfileDetailRow(
        @StringRes val titleResId: Int,
        val value: String,
        val inputType: ProfileInputType
    )
}
