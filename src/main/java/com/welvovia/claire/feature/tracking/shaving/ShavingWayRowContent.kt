/*
 * Builds a toggle row for shaving ways: a full-width row with 32 dp side padding and one 56 dp
 * image toggle per state entry. Each click value is mapped to a ShavingWay before the supplied
 * handler is called.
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
import com.welvovia.claire.data.shaving.models.ShavingWay

@Composable
fun LazyItemScope.ShavingWayRowContent(
    stateShavingWay: List<ImageToggleViewUi>,
    onShavingWayChanged: (ShavingWay) -> Unit,
) {
    // With Top alignment, toggles of differing heights line up along their upper edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Toggles appear left to right in list order, and SpaceBetween pushes the first and last
        // toggles out to the padded edges.
        stateShavingWay.forEach { ui ->
            ImageToggleView(
                iconSize = 56.dp,
                textColorActive = Color.White,
                textColorInactive = color_shaving_state_inactive,
                toggleViewUi = ui,
                onClick = {
                    // Values without a matching shaving way are ignored
                    ShavingWay.fromValue(it)?.let(onShavingWayChanged)
                }
            )
        }

    }
}
