package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * A titled dropdown of text [items]; [selectedValue] is the index shown, and one outside the
 * items (e.g. -1) shows none.
 */
@Composable
fun MaterialTextSpinner(
    title: String,
    selectedValue: Int,
    items: List<String>,
    onListItemSelected: (Int) -> Unit
) {
    Column {
        DefaultRegularText(text = title, textSize = TextSize.MEDIUM.sp)
        LargeDropdownMenu(
            items = items,
            selectedIndex = selectedValue,
            onItemSelected = { index, _ -> onListItemSelected(index) },
            drawItem = { item, selected, enabled, onClick ->
                LargeDropdownMenuItem(text = item, selected = selected, enabled = enabled, onClick = onClick)
            }
        )
    }
}
