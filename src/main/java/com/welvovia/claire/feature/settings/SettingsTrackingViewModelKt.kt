/*
 * Maps beard styles to their display string resources; any style not listed here gets null, so
 * callers must handle a missing label.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.utils.models.BeardStyle

/**
 * Gets the resource ID for this enum's user-friendly name.
 */
fun BeardStyle.getStringResId(): Int? =
    when (this) {
        BeardStyle.NONE -> R.string.beard_style_none
        BeardStyle.STUBBLE -> R.string.beard_style_stubble
        BeardStyle.MOUSTACHE -> R.string.beard_style_moustache
        BeardStyle.HORSESHOE -> R.string.beard_style_horseshoe
        BeardStyle.FULL_BEARD -> R.string.beard_style_full
        // OTHER has its own label rather than falling through to null.
        BeardStyle.OTHER -> R.string.beard_style_other
        else -> null
    }
