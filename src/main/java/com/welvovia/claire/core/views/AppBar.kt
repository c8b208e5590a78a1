/*
 * Draws a Compose top app bar: a full-width row with an optional back button, a title and an
 * optional close button. ColoredAppBar and TransparentAppBar are presets that pass fixed colors
 * and an icon style into AppBar. AppBar provides its content color to everything inside the row.
 * Each button is wrapped in Visibility, keyed on whether its callback is non-null. The previews
 * render the presets under SkinlyTheme variants.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_greyish_brown

@Composable
fun ColoredAppBar(
    title: String,
    backgroundColor: Color = MaterialTheme.colors.primaryVariant,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    onNavigateUp: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null
) {
    // Flat icons are used here, so they are tinted with contentColor. The background defaults to
    // the theme's primaryVariant.
    AppBar(
        title = title,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        hasRoundedButtons = false,
        onBackClicked = onNavigateUp,
        onCloseClicked = onClose
    )
}

@Composable
fun TransparentAppBar(
    title: String? = null,
    onBackButtonClicked: (() -> Unit)? = null,
    onCloseButtonClicked: (() -> Unit)? = null
) {
    // A null title becomes an empty string, so the title slot stays in the layout. The rounded
    // icons keep their own drawable colors.
    AppBar(
        title = title ?: "",
        backgroundColor = Color.Transparent,
        contentColor = color_greyish_brown,
        hasRoundedButtons = true,
        onBackClicked = onBackButtonClicked,
        onCloseClicked = onCloseButtonClicked
    )
}

@Composable
fun AppBar(
    title: String,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = MaterialTheme.colors.onBackground,
    hasRoundedButtons: Boolean = false,
    onBackClicked: (() -> Unit)? = null,
    onCloseClicked: (() -> Unit)? = null
) {
    // Providing contentColor makes it the default tint and text color for children that do not set
    // their own.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .background(color = backgroundColor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The nullable callback is also re-checked with ?.invoke inside onClick.
            Visibility(visible = onBackClicked != null) {
                IconButton(onClick = {
                    onBackClicked?.invoke()
                }) {
                    Icon(
                        painter = painterResource(if (hasRoundedButtons) R.drawable.ic_back_round else R.drawable.ic_back),
                        contentDescription = "back",
                        tint = if (hasRoundedButtons) Color.Unspecified else contentColor
                    )
                }
            }
            // weight(1f) gives the title all the width left between the buttons. With only one
            // button present, the title centers in that space rather than across the whole bar.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                AppBarText(text = title, color = contentColor)
            }
            Visibility(visible = onCloseClicked != null) {
                IconButton(onClick = {
                    onCloseClicked?.invoke()
                }) {
                    Icon(
                        painter = painterResource(if (hasRoundedButtons) R.drawable.ic_close_round else R.drawable.ic_cross_dark),
                        contentDescription = "close",
                        tint = if (hasRoundedButtons) Color.Unspecified else contentColor
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview_TransparentAppBar_Default() {
    SkinlyTheme {
        // The trailing lambda binds to the last parameter, onCloseButtonClicked, so this preview
        // shows only the close button.
        TransparentAppBar("Roll It On") {}
    }
}

@Preview
@Composable
fun Preview_AppBar_Default() {
    SkinlyTheme {
        // The trailing lambda here fills onClose, so a close button appears and no back button.
        ColoredAppBar("Antioxidant") {}
    }
}

@Preview
@Composable
fun Preview_AppBar_Blue() {
    // Only the theme differs from the default preview, so this shows the BLUE palette's
    // primaryVariant and onPrimary colors.
    SkinlyTheme(theme = Theme.BLUE) {
        ColoredAppBar("Antioxidant") {}
    }
}

@Preview
@Composable
fun Preview_AppBar_Red() {
    SkinlyTheme(theme = Theme.RED) {
        ColoredAppBar("Antioxidant") {}
    }
}
