/*
 * Draws a rounded, single-line toggle pill whose fill, text colour and border change with a
 * selected flag, and passes the pill's identifier, not its title, back when tapped.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_greyish_brown

/**
 * The caller owns the selection state, and isSelected defaults to true. A tap only calls
 * onClick(identifier) and never flips the look itself.
 */
@Composable
fun SelectablePill(
    modifier: Modifier = Modifier,
    identifier: String,
    title: String,
    borderColor: Color = Color.Black,
    textColor: Color = color_greyish_brown,
    backgroundColor: Color = Color.Transparent,
    selectedTextColor: Color = color_greyish_brown,
    selectedColor: Color = Color.White,
    isSelected: Boolean = true,
    onClick: (String) -> Unit
) {
    // Height is fixed at 32dp, and the 16dp radius is half of that, so the ends are full
    // semicircles. Vertical padding is zero so the label fits.
    Button(
        onClick = {
            onClick(identifier)
        },
        modifier = modifier
            .height(32.dp),
        elevation = null,
        shape = RoundedCornerShape(16.dp),
        // A 0dp stroke is drawn as a hairline, so a selected pill gets no border at all
        border = if (isSelected) null else BorderStroke(2.dp, borderColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) selectedColor else backgroundColor,
            disabledBackgroundColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
    ) {
        // A long title is cut to one line with an ellipsis rather than making the pill taller.
        Text(
            text = title,
            color = if (isSelected) selectedTextColor else textColor,
            letterSpacing = 1.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


@Preview
@Composable
fun Preview_SelectablePill() {
    SkinlyTheme {
        // No isSelected is passed, so the preview shows the selected style: white fill and no
        // border.
        SelectablePill(
            identifier = "Foundation",
            title = "Fon"
        ) { }
    }
}
