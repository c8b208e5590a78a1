/*
 * Holds the app's spacing, corner, divider and elevation sizes and hands them to composables
 * through a composition local.
 */
package com.welvovia.claire.core.views.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every field has a default, so copy can change one size and keep the rest.
 */
data class Sizing(
    val none: Dp = 0.0.dp,
    val xSmall: Dp = 4.0.dp,
    val small: Dp = 8.0.dp,
    val smallMedium: Dp = 12.0.dp,
    val medium: Dp = 16.0.dp,
    val large: Dp = 24.0.dp,
    val xLarge: Dp = 32.0.dp,
    val xxLarge: Dp = 48.0.dp,
    val xxxLarge: Dp = 64.0.dp,
    val superLarge: Dp = 96.0.dp,

    val roundedCornersMedium: Dp = 8.0.dp,

    val dividerThicknessThin: Dp = 1.0.dp,
    val dividerThickness: Dp = 2.0.dp,

    val elevation: Dp = 8.0.dp,
)

/**
 * With no provider above, readers get a default Sizing().
 */
val LocalDimension = compositionLocalOf { Sizing() }

/**
 * Reads the nearest provided Sizing, so MaterialTheme.sizing.medium gives 16 dp under the
 * defaults.
 */
val MaterialTheme.sizing: Sizing @Composable @ReadOnlyComposable get() = LocalDimension.current
