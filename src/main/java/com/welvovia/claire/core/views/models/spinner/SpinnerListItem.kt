/*
 * Spinner item with all fields optional: a literal string, a string resource, a number, or a
 * suffix resource.
 */
package com.welvovia.claire.core.views.models.spinner

import androidx.annotation.StringRes

data class SpinnerListItem(
    val stringValue:String? = null,
    @StringRes val stringResId:Int? = null,
    val numberValue:Int? = null,
    @StringRes
    val suffixResId:Int? = null
)
