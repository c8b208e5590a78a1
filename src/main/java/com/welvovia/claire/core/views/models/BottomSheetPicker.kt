/*
 * Immutable picker state: a title string resource, integer-pair options, an optional suffix
 * resource, and a selected index that defaults to 0.
 */
package com.welvovia.claire.core.views.models

import androidx.annotation.StringRes

data class BottomSheetPicker(
    @StringRes
    val titleResId:Int,
    val options:List<Pair<Int, Int>>,
    @StringRes
    val optionsSuffixResId:Int? = null,
    val selectedIndex:Int = 0
)
