/*
 * Builds capsule-shaped Compose buttons: CapsuleButton does all the sizing and styling, while
 * PrimaryButton, SecondaryButton and WhiteCapsuleButton only choose colours and a default width
 * before delegating to it. The ButtonWidth passed down sets both an optional fixed width and the
 * horizontal content padding. A preview renders the primary style inside SkinlyTheme.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_off_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.color_warm_grey

/**
 * Draws one pill-shaped button whose look depends on isEnabled: enabled shows backgroundColor with
 * no outline, disabled shows a transparent fill with a borderColor outline, and the title switches
 * between its two colours.
 */
@Composable
fun CapsuleButton(
        modifier: Modifier = Modifier,
        title: String,
        backgroundColor: Color = MaterialTheme.colors.primary,
        borderColor: Color = color_warm_grey,
        titleEnabledColor: Color = Color.White,
        titleDisabledColor: Color = color_warm_grey,
        isEnabled: Boolean = true,
        width: ButtonWidth = ButtonWidth.DEFAULT,
        onClick: () -> Unit) {

    // Height is always 40dp; a width modifier is appended only when width.widthInDp is non-null,
    // otherwise the button's width is left to the caller's modifier and its content.
    val buttonModifier = modifier
            .height(40.dp)
            .let { baseModifier ->
                width.widthInDp?.let { widthDp ->
                    baseModifier.then(Modifier.width(widthDp))
                } ?: baseModifier
            }

    // A transparent disabled fill means a disabled button shows only its outline and title.
    val disabledBackgroundColor = Color.Transparent

    // A 20dp corner radius is half the 40dp height, so the ends are fully rounded.
    val buttonShape = RoundedCornerShape(20.dp)
    // Only disabled buttons get a visible border
    val buttonBorder = if (isEnabled) null else BorderStroke(width = 1.dp, color = borderColor)
    // Only the fill colours are set here; the Text below picks its own colour instead of relying
    // on the button's content colour.
    val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor)
    // Only horizontal padding is given, so vertical content padding is zero.
    val buttonContentPadding = PaddingValues(horizontal = width.horizontalPadding)

    Button(onClick = onClick,
            modifier = buttonModifier,
            enabled = isEnabled,
            shape = buttonShape,
            border = buttonBorder,
            colors = buttonColors,
            contentPadding = buttonContentPadding) {

        // The title is always shown in upper case with 2sp letter spacing, whatever case the
        // caller passes.
        Text(text = title.uppercase(),
                color = if (isEnabled) titleEnabledColor else titleDisabledColor,
                letterSpacing = 2.sp)
    }
}

/**
 * Fills with color_peacock_blue and keeps CapsuleButton's default border and title colours; its
 * flag is named enabled, unlike the other wrappers' isEnabled.
 */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier,
                  text: String,
                  enabled: Boolean = true,
                  width: ButtonWidth = ButtonWidth.DEFAULT,
                  onClick: () -> Unit) {

    CapsuleButton(modifier = modifier,
            title = text,
            backgroundColor = color_peacock_blue,
            isEnabled = enabled,
            width = width,
            onClick = onClick)
}

/**
 * Same as PrimaryButton except for the color_off_blue fill.
 */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier,
                    text: String,
                    isEnabled: Boolean = true,
                    width: ButtonWidth = ButtonWidth.DEFAULT,
                    onClick: () -> Unit) {

    CapsuleButton(modifier = modifier,
            title = text,
            backgroundColor = color_off_blue,
            isEnabled = isEnabled,
            width = width,
            onClick = onClick)
}

/**
 * Defaults to ButtonWidth.INTRINSIC rather than DEFAULT; when disabled it shows a white outline
 * and white title over the transparent fill.
 */
@Composable
fun WhiteCapsuleButton(modifier: Modifier = Modifier,
                       text: String,
                       isEnabled: Boolean = true,
                       width: ButtonWidth = ButtonWidth.INTRINSIC,
                       onClick: () -> Unit) {

    CapsuleButton(modifier = modifier,
            title = text,
            backgroundColor = Color.White,
            borderColor = Color.White,
            titleEnabledColor = color_greyish_brown,
            titleDisabledColor = Color.White,
            isEnabled = isEnabled,
            width = width,
            onClick = onClick)
}

/**
 * Shows a single enabled PrimaryButton with 20dp padding on the theme background.
 */
@Preview
@Composable
fun Preview_PrimaryButton_Enabled() {
    SkinlyTheme {
        Surface(color = MaterialTheme.colors.background) {
            Column(modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)) {

                PrimaryButton(text = "Continue") {}
            }
        }
    }
}
