/*
 * Builds a spinner-style selector: a text button shows the selected item's label with a drop-down
 * arrow, and tapping it opens a dialog that lists every item in a scrolling column. The caller
 * owns the selection, passing selectedIndex in and receiving picks through onItemSelected, while
 * this code only tracks whether the dialog is open. getSpinnerOptions turns indexed
 * SpinnerListItem pairs into display strings that can be passed as items. LargeDropdownMenuItem
 * draws each row and colors it by its enabled and selected state.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.color_warm_grey_trans

/**
 * The Int of each pair is dropped and list order is kept, so indexes in the result match positions
 * in listItems, not the paired Int values.
 */
@Composable
fun getSpinnerOptions(listItems: List<Pair<Int, SpinnerListItem>>) =
    listItems.map { (_, item) -> item.getStringForQuestionListItem() }

@Composable
private fun SpinnerListItem.getStringForQuestionListItem() = stringValue ?: when {
    stringResId != null -> stringResource(stringResId)
    suffixResId != null -> String.format(stringResource(suffixResId), numberValue)
    numberValue != null -> "$numberValue"
    else -> ""
}

/**
 * Standard dropdown/spinner menu that shows its options in a [Dialog].
 */
@Composable
fun <T> LargeDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    notSetLabel: String? = null,
    buttonContentColor: Color = color_greyish_brown,
    items: List<T>,
    selectedIndex: Int = -1,
    onItemSelected: (Int, T) -> Unit,
    selectedItemToString: (T) -> String = { it.toString() },
    drawItem: @Composable (T, Boolean, Boolean, () -> Unit) -> Unit = { item, selected, enabled, onClick ->
        LargeDropdownMenuItem(text = selectedItemToString(item), selected = selected, enabled = enabled, onClick = onClick)
    }
) {
    // Only the open or closed flag lives here; remember keeps it across recompositions but not
    // across configuration changes.
    var isDropdownExpanded by remember { mutableStateOf(false) }

    // Children are drawn in declaration order, so the transparent Surface below sits on top of the
    // button.
    Box(modifier = modifier.height(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart) {

        // Main display button UI
        TextButton(
            onClick = { if (enabled) isDropdownExpanded = !isDropdownExpanded },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = buttonContentColor
            )
        ) {
            // getOrNull makes the default -1, or any index outside items, show an empty label
            // instead of throwing.
            val currentItemValue = items.getOrNull(selectedIndex)?.let {
                selectedItemToString(it)
            } ?: ""

            Text(text = currentItemValue)

            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                tint = buttonContentColor
            )
        }


        // Clickable Surface on top of the button, so the dropdown only opens when enabled.
        Surface(
            modifier = Modifier
                .padding(top = 8.dp)
                .clickable(
                    enabled = enabled,
                    onClick = { isDropdownExpanded = true }),
            color = Color.Transparent
        ) {}
    }

    // The dialog is composed only while expanded, so each opening starts with a fresh list state
    // and runs the scroll effect again.
    if (isDropdownExpanded) {
        val surfaceShape = RoundedCornerShape(12.dp)
        Dialog(onDismissRequest = { isDropdownExpanded = false }) {
            Surface(shape = surfaceShape) {
                val listState = rememberLazyListState()

                // scroll to default item if value was set
                if (selectedIndex > -1) {
                    // The constant key makes the scroll run once per opening rather than on every
                    // recomposition.
                    LaunchedEffect("ScrollToSelected") {
                        listState.scrollToItem(selectedIndex)
                    }
                }

                LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                    // The header row is disabled, so it is drawn in the faded color, ignores taps
                    // and can never be reported as a selection.
                    if (notSetLabel != null) {
                        item {
                            LargeDropdownMenuItem(
                                text = notSetLabel,
                                selected = false,
                                enabled = false,
                                onClick = {}
                            )
                        }
                    }

                    itemsIndexed(items) { index, item ->

                        val isSelected = index == selectedIndex

                        // Rows are always drawn enabled here; the index passed back is the
                        // position within items, unaffected by the header row, and the dialog
                        // closes only after the callback returns.
                        drawItem(item, isSelected, true) {
                            onItemSelected(index, item)
                            isDropdownExpanded = false
                        }

                        // Dividers go only between rows, so with three items there are two.
                        if (index < items.lastIndex) {
                            TabRowDefaults.Divider(
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun LargeDropdownMenuItem(text: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {

    // The disabled check comes first, so a row that is both disabled and selected still uses the
    // faded color.
    val color = when {
        !enabled -> color_warm_grey_trans
        selected -> color_colorPrimary
        else -> color_warm_grey
    }

    // Providing LocalContentColor lets the Text below take the row color without being passed it.
    CompositionLocalProvider(LocalContentColor provides color) {

        // clickable comes before padding, so the whole padded area responds to taps, not just the
        // text.
        Box(modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .padding(16.dp),
            contentAlignment = Alignment.TopStart) {

            Text(text = text)
        }
    }
}
