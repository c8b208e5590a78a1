package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.color_mood_state_text
import com.welvovia.claire.core.views.theme.color_quality_fairly_bad
import com.welvovia.claire.core.views.theme.color_quality_fairly_good
import com.welvovia.claire.core.views.theme.color_quality_okay
import com.welvovia.claire.core.views.theme.color_quality_very_bad
import com.welvovia.claire.core.views.theme.color_quality_very_good

// Sample rows showing both smiley rating variants in their selected and unselected states.
internal val smileyRatingViewSamples: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Color.copy takes alpha as its first argument, so this is red at 20% opacity behind the
        // whole row. The tint shows the row's full width, so the SpaceBetween gaps between the
        // ratings can be seen.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Red.copy(0.2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row uses the variant that swaps between an active and an inactive drawable.
            // Only the first item is selected, so both drawables appear in one row for comparison.
            SmileyRatingView(
                activeIcon = R.drawable.ic_smiley0_active,
                inactiveIcon = R.drawable.ic_smiley0_inactive,
                contentDescription = R.string.mood_level_0,
                selected = true,
                index = 0,
                onClick = {}
            )
            SmileyRatingView(
                activeIcon = R.drawable.ic_smiley1_active,
                inactiveIcon = R.drawable.ic_smiley1_inactive,
                contentDescription = R.string.mood_level_1,
                selected = false,
                index = 1,
                onClick = {}
            )
            SmileyRatingView(
                activeIcon = R.drawable.ic_smiley2_active,
                inactiveIcon = R.drawable.ic_smiley2_inactive,
                contentDescription = R.string.mood_level_2,
                selected = false,
                index = 2,
                onClick = {}
            )
            SmileyRatingView(
                activeIcon = R.drawable.ic_smiley3_active,
                inactiveIcon = R.drawable.ic_smiley3_inactive,
                contentDescription = R.string.mood_level_3,
                selected = false,
                index = 3,
                onClick = {}
            )
            SmileyRatingView(
                activeIcon = R.drawable.ic_smiley4_active,
                inactiveIcon = R.drawable.ic_smiley4_inactive,
                contentDescription = R.string.mood_level_4,
                selected = false,
                index = 4,
                onClick = {}
            )
            // The six icon pairs run from 0 to 5, one more than the five-item rows below. Each
            // index still matches its drawable number.
            SmileyRatingView(
                activeIcon = R.drawable.ic_smiley5_active,
                inactiveIcon = R.drawable.ic_smiley5_inactive,
                contentDescription = R.string.mood_level_4,
                selected = false,
                index = 5,
                onClick = {}
            )
        }
        // This row uses the variant that draws one icon over a background colour. Every item here
        // is selected, and the row below repeats the same items unselected, so the two states can
        // be compared column by column.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Red.copy(0.2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The background colours follow the quality scale from very bad to very good in step
            // with the index. Reordering the items breaks that pairing unless the colour, icon and
            // description move together.
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_0,
                backgroundColor = color_quality_very_bad,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_0,
                selected = true,
                index = 0,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_1,
                backgroundColor = color_quality_fairly_bad,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_1,
                selected = true,
                index = 1,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_2,
                backgroundColor = color_quality_okay,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_2,
                selected = true,
                index = 2,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_3,
                backgroundColor = color_quality_fairly_good,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_3,
                selected = true,
                index = 3,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_4,
                backgroundColor = color_quality_very_good,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_4,
                selected = true,
                index = 4,
                onClick = {}
            )
        }
        // Apart from selected being false, every argument matches the row above item for item. Any
        // change to an item there should be made here too, or the comparison between the two rows
        // is lost.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Red.copy(0.2f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_0,
                backgroundColor = color_quality_very_bad,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_0,
                selected = false,
                index = 0,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_1,
                backgroundColor = color_quality_fairly_bad,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_1,
                selected = false,
                index = 1,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_2,
                backgroundColor = color_quality_okay,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_2,
                selected = false,
                index = 2,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_3,
                backgroundColor = color_quality_fairly_good,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_3,
                selected = false,
                index = 3,
                onClick = {}
            )
            SmileyRatingView(
                iconRes = R.drawable.ic_smiley_4,
                backgroundColor = color_quality_very_good,
                contentColor = color_mood_state_text,
                contentDescription = R.string.mood_level_4,
                selected = false,
                index = 4,
                onClick = {}
            )
        }
    }
}
