/*
 * Draws a full-width clickable home-screen card with a stretched background image, a fixed white
 * title and subtitle on the left, and a 32 dp status graphic on the right. The caller passes
 * whether device discovery is running, which picks a spinning progress indicator over the explore
 * icon, and the handler run on each tap. A preview renders the spinning state inside the app
 * theme.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_exploration_mode_green
import com.welvovia.claire.feature.home.R

@Composable
fun ExplorationFeatureButton(isDeviceDiscoveryInProgress: Boolean, onClick: () -> Unit) {
    // The card may grow taller than 76 dp when its content needs more room, but never gets
    // shorter.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 76.dp)
            .clickable { onClick() }, shape = RoundedCornerShape(10.dp)
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // With matchParentSize, the image takes the Box's size set by the Row instead of
            // setting it, so the text drives the card height, and FillBounds stretches the image
            // without keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.explorer_mode_feature_button),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text all width left after the 32 dp graphic, keeping the two
                // from overlapping.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(1.dp), horizontalAlignment = Alignment.Start) {
                    DefaultSemiBoldText(
                        text = "Title text",
                        color = Color.White,
                        textSize = TextSize.LARGE.sp
                    )


                    DefaultRegularText(text = "subtitle",
                        color = Color.White,
                        textSize = TextSize.MEDIUM.sp)
                }
                // Both branches are 32 dp, so switching state doesn't shift the row.
                if (isDeviceDiscoveryInProgress) {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = color_exploration_mode_green, strokeWidth = 2.dp)
                } else {
                    Image(painter = painterResource(id = R.drawable.ic_explore), modifier = Modifier.size(32.dp), contentDescription = null)
                }
            }

        }

    }
}

@Preview
@Composable
fun Preview_ExplorationFeatureButton() {
    SkinlyTheme {
        // Passing true shows the progress indicator, and the empty lambda ignores taps.
        ExplorationFeatureButton(true, {})
    }
}
