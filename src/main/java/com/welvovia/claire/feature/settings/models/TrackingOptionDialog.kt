/*
 * Holds resource ids for a confirmation dialog's title, message and button; the disable texts are
 * required, while each enable text may be null.
 */
package com.welvovia.claire.feature.settings.models

data class TrackingOptionDialog(
    val confirmationDialogTitleDisableResId: Int,
    val confirmationDialogTitleEnableResId: Int?,
    val confirmationDialogMessageDisableResId: Int,
    val confirmationDialogMessageEnableResId: Int?,
    val confirmationButtonDisableResId: Int,
    val confirmationButtonEnableResId: Int?
)
