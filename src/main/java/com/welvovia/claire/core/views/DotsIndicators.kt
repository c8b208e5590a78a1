/*
 * Draws a horizontal row of small round dots that marks one position among several, colouring only
 * the dot at selectedIndex with the selected colour. Each item is a 5 dp circle followed by a
 * spacer, except the last.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_unselected_page

@Composable
fun DotsIndicators(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = color_darkish_blue,
    unSelectedColor: Color = color_unselected_page,
) {
    LazyRow(modifier = modifier) {
        // With totalDots of zero the row is empty, and a selectedIndex outside 0 until totalDots
        // leaves every dot unselected.
        items(totalDots) { index ->
            val color = if (index == selectedIndex) {
                selectedColor
            } else {
                unSelectedColor
            }
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(color)
            )
            // Horizontal padding of 4 dp on an empty spacer gives 8 dp between dots, so three dots
            // span 3 × 5 + 2 × 8 = 31 dp.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}
