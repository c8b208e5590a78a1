/*
 * Draws a padded, full-width row holding two smiley options, one for no bleeding and one for
 * bleeding, and highlights whichever matches the passed type. It keeps no state of its own: a tap
 * only reports the chosen BleedingType through the callback. The highlight changes only once the
 * caller passes the new type back in.
 */
package com.welvovia.claire.feature.tracking.ovulation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.data.ovulation.models.BleedingType
import com.welvovia.claire.feature.tracking.ovulation.R
import com.welvovia.claire.feature.tracking.ovulation.models.order

@Composable
fun CycleStateFirstRow(type: BleedingType, onCycleStatusSelected: (newCycleStatus: BleedingType) -> Unit) {
    // Space-around spreads the two options evenly inside the 48 dp side padding, and top alignment
    // lines them up by their upper edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // If PREGNANT or SPOTTING is passed in, neither option is selected; each tag is the type's
        // order value, 0 here and 1 for bleeding.
        SmileyRatingView(
            imageActiveResId = R.drawable.female_health_none_active,
            imageInactiveResId = R.drawable.female_health_none_inactive,
            textResId = R.string.flow_intensity_none,
            isActive = type == BleedingType.NO_BLEEDING,
            id = BleedingType.NO_BLEEDING.order,
        ) { onCycleStatusSelected(BleedingType.NO_BLEEDING) }

        SmileyRatingView(
            imageActiveResId = R.drawable.female_health_bleeding_active,
            imageInactiveResId = R.drawable.female_health_bleeding_inactive,
            textResId = R.string.flow_intensity_bleeding,
            isActive = type == BleedingType.BLEEDING,
            id = BleedingType.BLEEDING.order,
        ) { onCycleStatusSelected(BleedingType.BLEEDING) }
    }
}
