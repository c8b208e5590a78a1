/*
 * Holds string resource ids for a confirmation dialog, plus an optional number for its message.
 */
package com.welvovia.claire.core.android.models

import androidx.annotation.StringRes

data class DialogConfirmation(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    val messageNumberValue: Int? = null,
    @StringRes val actionButtonResId: Int
)
