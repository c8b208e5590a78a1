package com.welvovia.claire.feature.settings.models

import androidx.annotation.StringRes

/**
 * Rows default to empty, so a header can exist without rows.
 */
data class ProfileDetails(
    @StringRes val sectionHeader: Int,
    val rows: List<ProfileDetailRow> = emptyList()
) {
    data class ProfileDetailRow(
        @StringRes val labelStringResourceId: Int,
        val value: String,
        val inputType: ProfileInputType
    )
}
