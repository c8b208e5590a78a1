/*
 * Lays out one full-width horizontal row of image toggles, one for each entry in the given UI
 * state list, with 24 dp padding on both sides. Each toggle's click value is converted to a
 * ShavingSkinReaction. The result goes to the caller's callback, and values with no matching
 * reaction produce no callback at all.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ImageToggleView
import com.welvovia.claire.core.views.ImageToggleViewUi
import com.welvovia.claire.core.views.theme.color_shaving_state_inactive
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction

@Composable
fun LazyItemScope.ShavingSkinReactionRowContent(
    stateShavingSkinReaction: List<ImageToggleViewUi>,
    onShavingSkinReactionChanged: (ShavingSkinReaction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The order of the state list sets the left-to-right order of the toggles, and an empty
        // list leaves the row empty.
        stateShavingSkinReaction.forEach { ui ->
            ImageToggleView(
                iconSize = 34.dp,
                textColorActive = Color.White,
                textColorInactive = color_shaving_state_inactive,
                toggleViewUi = ui,
                onClick = {
                    when (val res = ShavingSkinReaction.fromValue(it)) {
                        // fromValue gives null when the click value matches no reaction, so such a
                        // click is dropped instead of being forwarded.
                        null -> Unit

                        else -> onShavingSkinReactionChanged(res)
                    }
                }
            )
        }

    }
}
