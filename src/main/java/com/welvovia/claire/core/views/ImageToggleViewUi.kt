/*
 * Immutable toggle data: the id reported on tap, both drawables, the label string and the current
 * selection.
 */
package com.welvovia.claire.core.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ImageToggleViewUi(
    val id: Int,
    @DrawableRes val imageActiveResId: Int,
    @DrawableRes val imageInactiveResId: Int,
    val isActive: Boolean,
    @StringRes val stringResId: Int
)
