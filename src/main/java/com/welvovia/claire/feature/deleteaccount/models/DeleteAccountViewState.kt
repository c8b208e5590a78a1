/*
 * Immutable state for the delete-account screen, holding resource ids for the image, title,
 * descriptions, link and action button, plus an optional first name, button visibility and busy
 * flags.
 */
package com.welvovia.claire.feature.deleteaccount.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DeleteAccountViewState(
    @DrawableRes val imageResId: Int = 0,
    val firstName: String? = null,
    @StringRes val titleResId: Int = 0,
    @StringRes val description1ResId: Int? = 0,
    @StringRes val linkDescription1ResId: Int? = 0,
    @StringRes val urlResId: Int? = 0,
    @StringRes val description2ResId: Int? = 0,
    @StringRes val actionButtonResId: Int = 0,
    val isActionButtonVisible: Boolean = true,
    val isCancelButtonVisible: Boolean = true,
    val isBusy: Boolean = false
)
