/*
 * Uses the same label layout as the card label, but for the next achievement. The text comes from
 * nextMeasurementsText and is shown white and semibold at medium size, on a rounded background in
 * the new-indicator colour.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_new_indicator
import com.welvovia.claire.data.achievements.TranslatedAchievement

class NextAchievementDetailCardLabel(
    private val achievement: TranslatedAchievement
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Background comes before padding, so the coloured area covers the 4dp of horizontal
        // padding. Vertical padding is zero, so the label's height follows the text.
        DefaultSemiBoldText(
            modifier = Modifier
                .background(color_new_indicator, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 0.dp),
            text = nextMeasurementsText(achievement),
            color = Color.White,
            textSize = TextSize.MEDIUM.sp
        )
    }
}
