/*
 * Every field defaults to null, so an item may set any subset of them.
 */
package com.welvovia.claire.feature.settings.models

import androidx.annotation.StringRes

data class QuestionListItem(
    @StringRes val stringResId: Int? = null,
    val numberValue: Int? = null,
    @StringRes val suffixResId: Int? = null
)
