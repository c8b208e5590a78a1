/*
 * Draws a row of outlined buttons, one per string, that works as a single-choice segmented
 * control. The row measures its own width after layout and splits it equally among the buttons.
 * Each button after the first is shifted left by its index in dp, so neighbouring 1dp borders
 * overlap, and the selected button is raised with zIndex so its whole border stays visible. The
 * selection lives in local state that starts from indexSelected, and each click updates it and
 * reports the index through onItemSelected.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.welvovia.claire.core.views.theme.SkinlyTheme

@Composable
fun SegmentedControl(
    itemsList: List<String>,
    indexSelected: Int? = null,
    borderColor: Color,
    contentColor: Color,
    onItemSelected: (index: Int) -> Unit
) {

    val density = LocalDensity.current
    // Starts at 0.dp, so on the first frame every button gets zero width. The onGloballyPositioned
    // callback then writes the measured width, which causes a recomposition with real sizes.
    var controlWidthDp by remember { mutableStateOf(0.dp) }
    val modifier = Modifier
        .fillMaxWidth()
        .onGloballyPositioned { coordinates ->
            // Note here that we use LocalDensity.current to convert the width in pixels to density-independent pixels (dp).
            controlWidthDp = with(density) { coordinates.size.width.toDp() }
        }

    val cornerRadius = 16.dp

    // A value of -1 means nothing is selected. remember has no key here, so if the caller later
    // passes a different indexSelected, the stored selection is not replaced.
    var selectedIndex by remember { mutableStateOf( indexSelected ?: -1 ) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center, // or Arrangement.spacedBy, to add some spacing maybe
        verticalAlignment = Alignment.Top // or other vertical alignment you like
    ) {
        // With an empty list this loop never runs, so the division by itemsList.size below is
        // never reached.
        itemsList.forEachIndexed { index, item ->

            val onClick = {
                selectedIndex = index
                onItemSelected(index)
            }

            // For example, three items in a 300dp row get 100dp each. Index 1 shifts by -1dp and
            // index 2 by -2dp, so each shared border line is drawn over its neighbour's.
            val offset = if (index == 0) {
                Modifier
                    .width(
                        width = (controlWidthDp / itemsList.size)
                    )
                    .offset(
                        x = 0.dp,
                        y = 0.dp
                    )
                    .zIndex(if (selectedIndex == index) 1f else 0f)
            } else {
                Modifier
                    .width(
                        width = (controlWidthDp / itemsList.size)
                    )
                    .offset(
                        x = (-1 * index).dp,
                        y = 0.dp
                    )
                    .zIndex(if (selectedIndex == index) 1f else 0f)

            }

            // now the different different corner radius
            // only top left , bottom left   has corner radius 16.dp
            // only top right, bottom right  has corner radius 16.dp
            val shape = if (index == 0) {
                // Only top left and bottom left corners are rounded
                RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = cornerRadius
                )
            } else if (index == itemsList.size - 1) {
                // Only top right and bottom right corners are rounded
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = cornerRadius,
                    bottomEnd = cornerRadius,
                    bottomStart = 0.dp
                )
            } else {
                // Middle segments have square corners. With a single item, index 0 takes the first
                // branch, so only its left corners are rounded.
                androidx.compose.foundation.shape.RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            }

            // now dynamic border color
            val borderColorDyn = if (selectedIndex == index) {
                borderColor
            } else {
                // Unselected borders are drawn at 75% alpha. The selected border uses the full
                // colour and is raised by zIndex, so it covers the lighter edges beside it.
                borderColor.copy(alpha = 0.75f)
            }

            val borderDyn = BorderStroke(
                width = 1.dp,
                color = borderColorDyn
            )

            // now dynamic color
            val colors = if (selectedIndex == index) {
                // The selected fill is contentColor at 25% alpha. The text colour is the same
                // whether a button is selected or not.
                ButtonDefaults.outlinedButtonColors(
                    backgroundColor = contentColor.copy(alpha = 0.25f),
                    contentColor = contentColor
                )
            } else {
                ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = contentColor
                )
            }

            // The modifier passed here carries the equal width, the left shift and the zIndex
            // computed above.
            OutlinedButton(
                onClick = onClick,
                modifier = offset,
                shape = shape, // The shape of the button
                border = borderDyn, // The border
                colors = colors) { // The colors

                DefaultSemiBoldText( text = item )
            }
        }
    }


}

@Composable
@DefaultPreviews
fun Preview_SegmentedControl() {
    // The theme is given empty content, so this preview shows no SegmentedControl.
    SkinlyTheme{
    }
}
