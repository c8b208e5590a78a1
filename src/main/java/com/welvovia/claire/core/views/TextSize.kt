/*
 * Named text sizes with fixed sp values, from smallest (SMALL, 10sp) to largest (XL6, 64sp).
 */
package com.welvovia.claire.core.views

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class TextSize(val sp: TextUnit) {
    SMALL(10.sp),
    MEDIUM(12.sp),
    REGULAR(13.sp),
    LARGE(16.sp),
    EXTRA_LARGE(18.sp),
    XXL(24.sp),
    XXXL(36.sp),
    XL4(48.sp),
    XL5(56.sp),
    XL6(64.sp)
}
