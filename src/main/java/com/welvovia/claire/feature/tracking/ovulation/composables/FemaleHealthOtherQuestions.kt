/*
 * Shows a centred question with a hint and two toggleable icon options, cramps and skin changes,
 * and reports taps to the caller. It holds no state of its own. The selection flags come in as
 * parameters, and each tap calls onToggleComplaint with the matching FemaleHealthComplaint. The
 * caller must flip its flag and recompose for the icon to change.
 */
package com.welvovia.claire.feature.tracking.ovulation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.data.ovulation.models.FemaleHealthComplaint
import com.welvovia.claire.feature.tracking.ovulation.R

/**
 * The two flags are independent, so either, both or neither option can show as selected. The
 * callback only names the complaint and leaves adding or removing it to the caller.
 */
@Composable
fun FemaleHealthOtherQuestions(
    isCrampsSelected: Boolean,
    isSkinChangesSelected: Boolean,
    onToggleComplaint: (FemaleHealthComplaint) -> Unit,
) {
    // Spacing of 0 dp stacks the title and hint with no gap, while 48 dp side padding narrows the
    // text column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 36.dp, start = 48.dp, end = 48.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSemiBoldText(
            text = stringResource(R.string.cycle_cramps_question),
            textAlign = TextAlign.Center,
            textSize = TextSize.LARGE.sp
        )

        DefaultRegularText(
            text = stringResource(R.string.select_options),
            textAlign = TextAlign.Center
        )

        // SpaceAround puts equal space on both sides of each option, so the two icons spread
        // evenly across the width. Top alignment keeps them level if their labels wrap to
        // different heights.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // onSelect ignores the current state and always sends CRAMPS, so one tap both selects
            // and deselects.
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_cramps_active,
                imageInactiveResId = R.drawable.female_health_cramps_inactive,
                textResId = R.string.cycle_cramps_option_cramps,
                isActive = isCrampsSelected,
                // Toggle options carry no rating value
                id = -1,
                onClick = { onToggleComplaint(FemaleHealthComplaint.CRAMPS) }
            )

            // This follows the cramps option, but every tap sends SKIN_CHANGES.
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_skin_changes_active,
                imageInactiveResId = R.drawable.female_health_skin_changes_inactive,
                textResId = R.string.cycle_cramps_option_skin_issues,
                isActive = isSkinChangesSelected,
                id = -1,
                onClick = { onToggleComplaint(FemaleHealthComplaint.SKIN_CHANGES) }
            )
        }
    }
}
