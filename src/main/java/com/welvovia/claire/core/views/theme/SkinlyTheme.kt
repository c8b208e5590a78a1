/*
 * Wraps Compose content in a MaterialTheme whose palette follows a Theme value and tints the
 * system status bar to match. The theme parameter defaults to LocalThemeColor, so a
 * CompositionLocalProvider higher in the tree can switch palettes without passing an argument.
 * Both palettes share the background, surface and on-colors, and differ only in primary and
 * primaryVariant.
 */
package com.welvovia.claire.core.views.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import com.welvovia.claire.core.utils.models.Theme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Resolves to Theme.BLUE wherever no provider supplies a value.
 */
val LocalThemeColor = compositionLocalOf { Theme.BLUE }

@Composable
private fun blueColors(): Colors = lightColors(
    primary = color_peacockBlue,
    primaryVariant = color_darkishBlue,
    background = color_background_color,
    surface = Color.White,
    onPrimary = Color.White,
    onBackground = color_greyish_brown,
    onSurface = color_surface,
)


@Composable
private fun redColors(): Colors = lightColors(
    primary = color_darkishRed,
    primaryVariant = color_darkishRed,
    background = color_background_color,
    surface = Color.White,
    onPrimary = Color.White,
    onBackground = color_greyish_brown,
    onSurface = color_surface,
)


@Composable
fun SkinlyTheme(theme: Theme = LocalThemeColor.current, content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = !isSystemInDarkTheme()

    // These keys rerun the effect when the controller, the system dark setting or the theme
    // changes, which reapplies the status bar color.
    DisposableEffect(systemUiController, useDarkIcons, theme) {
        // Tint the status bar with the theme's dark color, keeping light icons
        systemUiController.setStatusBarColor(
            color = if (theme == Theme.BLUE) color_colorPrimaryDark else color_darkish_red,
            darkIcons = false
        )

        // Nothing is restored on disposal, so the last status bar color stays set.
        onDispose {}
    }

    // Any value other than Theme.BLUE gets the red palette.
    val colors = if (theme == Theme.BLUE) blueColors() else redColors()

    MaterialTheme(
        colors = colors,
        typography = skinlyTypography,
        content = content
    )
}
