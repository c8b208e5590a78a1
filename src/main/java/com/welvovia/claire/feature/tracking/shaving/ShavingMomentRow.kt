/*
 * Lays out one full-width row of image toggles, one toggle per UI state entry. Each click is
 * turned into a ShavingMoment and passed to the caller's callback.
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
import com.welvovia.claire.data.shaving.models.ShavingMoment

@Composable
fun LazyItemScope.ShavingMomentRow(
    stateShavingMoment: List<ImageToggleViewUi>,
    onShavingMomentChanged: (moment: ShavingMoment) -> Unit,
) {
    // SpaceBetween puts the first and last toggles against the 32 dp side padding and spreads the
    // others evenly between them. An empty list draws an empty row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Each entry supplies its own toggle state. This row only fixes the 56 dp icon and the
        // active and inactive text colours.
        stateShavingMoment.forEach { ui ->
            ImageToggleView(
                iconSize = 56.dp,
                textColorActive = Color.White,
                textColorInactive = color_shaving_state_inactive,
                toggleViewUi = ui,
                onClick = {
                    onShavingMomentChanged(
                        ShavingMoment.Companion.fromValue(it) ?: return@ImageToggleView
                    )
                },
            )
        }
    }
}
