/*
 * Renders a read-only dropdown picker with Compose Material's ExposedDropdownMenuBox, plus two
 * previews. The field shows options[index], and a remembered local flag opens and closes the menu.
 * When an item is tapped, the spinner reports its position through onSelected and closes, but it
 * never stores the selection. The caller must pass the new index back in for the shown text to
 * change. A null title picks a compact text row, and a non-null title picks a labelled Material
 * TextField.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.SkinlyTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Spinner(
    title: String?,
    index: Int,
    options: List<String>,
    onSelected: (Int) -> Unit,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = Color.DarkGray,
) {
    // Remembered across recompositions so the menu stays open while the caller recomposes; it
    // starts closed.
    val expanded = remember { mutableStateOf(false) }
    val modifier = Modifier
        .padding(vertical = 4.dp)

    // Tapping the anchor field toggles the flag, so a second tap closes an open menu.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = modifier
    ) {
        // Without a title the selection is shown as a plain text row with a dropdown arrow
        if (title == null) {
            // contentColor is used only for this branch's arrow icon; the titled branch keeps the
            // default trailing icon tint.
            val rowModifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(5.dp))
                .padding(8.dp)

            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 lets the text take the remaining row width, pushing the arrow to the
                // end.
                val textFieldModifier = Modifier
                    .weight(1f)

                // options[index] requires index in 0 until options.size, so an empty list or an
                // out-of-range index throws here or in the TextField below.
                BasicTextField(
                    modifier = textFieldModifier,
                    value = options[index],
                    onValueChange = { },
                    readOnly = true,
                    textStyle = styleMediumText(
                        size = TextSize.LARGE.sp,
                    ),
                    singleLine = true,
                    maxLines = 1,
                )

                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        } else {
            val textFieldModifier = Modifier
                .fillMaxWidth()

            val shape = RoundedCornerShape(5.dp)
            // Transparent indicator colours hide the underline so only the rounded background
            // shape is drawn.
            val colors = ExposedDropdownMenuDefaults.textFieldColors(
                backgroundColor = backgroundColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )

            // onValueChange does nothing because the field is read-only; the value changes only
            // through the index parameter.
            TextField(
                readOnly = true,
                modifier = textFieldModifier,
                value = options[index],
                label = { Text(text = title) },
                onValueChange = { },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = expanded.value,
                    )
                },
                shape = shape,
                colors = colors,
            )
        }

        // Uses the box's scoped menu, which is positioned relative to the anchor field above.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            }
        ) {
            // itemIndex is the list position, so tapping "Option 3" in the previews sends 3 to
            // onSelected.
            options.forEachIndexed { itemIndex, item ->
                DropdownMenuItem(
                    onClick = {
                        onSelected(itemIndex)
                        expanded.value = false
                    }
                ) {
                    Text(
                        text = item,
                    )
                }
            }
        }
    }
}

/**
 * With index 2 the untitled row shows "Option 2"; print only reports taps, since the fixed index
 * keeps the text unchanged.
 */
@Preview(showBackground = true)
@Composable
fun Preview_Spinner_without_title() {
    val options = listOf(
        "Option 0",
        "Option 1",
        "Option 2",
        "Option 3",
    )

    SkinlyTheme {
        Spinner(
            title = null,
            index = 2,
            options = options,
            onSelected = { index -> print(index) },
        )
    }
}

/**
 * Same options and index as the previous preview, but the non-null title selects the labelled
 * TextField branch.
 */
@Preview(showBackground = true)
@Composable
fun Preview_Spinner_with_title() {
    val options = listOf(
        "Option 0",
        "Option 1",
        "Option 2",
        "Option 3",
    )

    SkinlyTheme {
        Spinner(
            title = "Title",
            index = 2,
            options = options,
            onSelected = { index -> print(index) },
        )
    }
}
