/*
 * Shows a rounded text button labelled with the option at index, plus a drop-down arrow. Tapping
 * the button toggles a menu of every option. Choosing an entry closes the menu and reports its
 * position through onSelected. No selection is stored here, so the caller must pass the new index
 * back in for the label to change.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_textfield_background_light

@Composable
fun SimpleSpinner(modifier: Modifier = Modifier, index: Int = 0, options: List<String>, onSelected: (Int) -> Unit) {
    // Only the open or closed state is kept locally, and it survives recomposition.
    var expanded by remember { mutableStateOf(false) }

    Box {
        TextButton(
            onClick = { expanded = !expanded },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = color_textfield_background_light,
                contentColor = color_greyish_brown

            )
        ) {
            // index must lie within options or this lookup throws, even at the default 0 with an
            // empty list.
            Text(options[index])
            Icon(Icons.Filled.ArrowDropDown, null)
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Reports the position rather than the text, so duplicate labels stay distinct.
            options.forEachIndexed { i, selectionOption ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelected(i)
                }) {
                    Text(selectionOption)
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview_SimpleSpinner() {
    val list = listOf("Option 0", "Option 1", "Option 2", "Option 3")
    SkinlyTheme {
        // Index 2 labels the button Option 2. Clicks only print, so the label never changes.
        SimpleSpinner(
            options = list,
            index = 2,
            onSelected = {
                print(it)
            }
        )
    }
}
