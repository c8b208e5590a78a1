/*
 * Draws the full-width top bar for exploration mode: an info icon at the start, a rounded green
 * box with the mode title in the middle, and a close icon at the end. The composable holds no
 * state of its own. Each tap goes straight to the callback the caller passed in, so the caller
 * decides what info and close actually do.
 */
package com.welvovia.claire.feature.exploration.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.R
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_exploration_mode_green
import com.welvovia.claire.core.views.theme.sizing

@Composable
fun ExplorationModeAppBar(
    onInfoClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // SpaceBetween pushes the two icon buttons to the outer edges and centres the title box in the
    // gap between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons use a fixed white tint rather than a theme colour, so they stand out against
        // the green box.
        IconButton(onClick = onInfoClicked) {
            Icon(
                painter = painterResource(id = R.drawable.info_button_copy),
                contentDescription = "info",
                tint = Color.White
            )
        }
        // In a Row, fillMaxWidth(0.8f) takes 80% of the width still free when the box is measured,
        // after the info button, which leaves the rest for the close button.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(MaterialTheme.sizing.large)
                .background(
                    color = color_exploration_mode_green,
                    shape = RoundedCornerShape(MaterialTheme.sizing.smallMedium)
                ),
            contentAlignment = Alignment.Center
        ) {
            // uppercase() converts with the invariant locale, so the title shows the same capitals
            // whatever the device language.
            DefaultSemiBoldText(
                text = stringResource(R.string.explorationmode_title).uppercase(),
                textAlign = TextAlign.Center,
                color = Color.Black,
                textSize = TextSize.LARGE.sp
            )
        }
        IconButton(onClick = onCloseClicked) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cross_dark),
                contentDescription = "close",
                tint = Color.White
            )
        }
    }
}
