/*
 * Resource ids for one account-deletion display, covering an image, a title, an action button, and
 * optional description, link and URL texts, plus an optional first name.
 */
package com.welvovia.claire.feature.deleteaccount.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DeleteAccountState(
    @DrawableRes val imageResId: Int,
    val firstName: String? = null,
    @StringRes val titleResId: Int,
    @StringRes val description1ResId: Int?,
    @StringRes val linkDescription1ResId: Int?,
    @StringRes val urlResId: Int?,
    @StringRes val description2ResId: Int?,
    @StringRes val actionButtonResId: Int
) {
    /**
     * Empty default in which every resource id is 0 and firstName is null.
     */
    constructor() : this(0, null, 0, 0, 0, 0, 0, 0)
}
