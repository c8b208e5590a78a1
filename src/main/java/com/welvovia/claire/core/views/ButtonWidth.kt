/*
 * Maps each button width option to a fixed width in dp, plus a horizontal padding.
 */
package com.welvovia.claire.core.views

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ButtonWidth {
    DEFAULT,
    SMALL,
    WIDE,
    INTRINSIC;

    /**
     * INTRINSIC yields null, so no fixed width is supplied for it.
     */
    val widthInDp: Dp? get() = when (this) {
        DEFAULT -> 181.dp
        SMALL -> 101.dp
        WIDE -> 273.dp
        INTRINSIC -> null
    }

    val horizontalPadding: Dp get() = when (this) {
        DEFAULT, SMALL, WIDE -> 2.dp
        INTRINSIC -> 16.dp
    }
}
