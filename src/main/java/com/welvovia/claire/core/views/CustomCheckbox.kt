/*
 * Draws a square checkbox from plain Compose building blocks. The caller owns the checked state
 * and receives the inverted value through onCheckedChange on each enabled click. Border and fill
 * colors switch on checked, and a check icon is drawn only when checked. Two previews render it
 * unchecked and checked at 48dp inside SkinlyTheme.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown

/**
 * Stateless: the box changes only when the caller stores the value passed to onCheckedChange and
 * recomposes with it.
 */
@Composable
fun CustomCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    checkBoxSize: Dp = 32.dp,
    borderWidth: Dp = 1.dp,
    borderColorSelected: Color = Color.Transparent,
    borderColorUnSelected: Color = color_greyish_brown,
    backgroundColorSelected: Color = color_colorPrimary,
    backgroundColorUnselected: Color = Color.White,
    checkBoxCheckedIconColor: Color = Color.White
) {

    // Main box
    Box(modifier = modifier
        .border(
            // border color depends on the checked state
            BorderStroke(borderWidth, if (checked) borderColorSelected
            else borderColorUnSelected)
        )
        .size(checkBoxSize)
        .background(
            // if checked apply the selected color, otherwise the unselected one
            if (checked) backgroundColorSelected else backgroundColorUnselected
        )
        .clickable(enabled = enabled) { // This method is used to make composable clicked
            // Reports the opposite of the current state, so a click on an unchecked box sends
            // true. With enabled false, clickable ignores taps and this never runs.
            onCheckedChange.invoke(!checked)

        },
        contentAlignment = Alignment.Center) {
        // An unchecked box shows only its unselected background and border.
        if (checked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Custom CheckBox",
                tint = checkBoxCheckedIconColor
            )

        }
    }

}
/**
 * Renders the unchecked look at 48dp on a white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "CheckBox_Unchecked")
@Composable
fun Preview_CustomCheckBox_Unchecked(){
    SkinlyTheme {
        CustomCheckBox(
            checked = false,
            onCheckedChange = {},
            checkBoxSize = 48.dp
        )
    }
}

/**
 * Renders the checked look, with fill and icon, at the same size.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "CheckBox_checked")
@Composable
fun Preview_CustomCheckBox_Checked(){
    SkinlyTheme {
        CustomCheckBox(
            checked = true,
            onCheckedChange = {},
            checkBoxSize = 48.dp
        )
    }
}
