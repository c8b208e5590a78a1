/*
 * Shows an achievement's measurement text, taken from cardMeasurementsText, as a white semibold
 * label on a small rounded background in the primary colour. The class is itself a composable
 * lambda, so an instance can be passed wherever a @Composable () -> Unit slot is expected.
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
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.data.achievements.TranslatedAchievement

class AchievementCardLabel(
    private val achievement: TranslatedAchievement
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Background is applied before padding, so the coloured box also covers the 4dp of
        // horizontal padding around the text.
        DefaultSemiBoldText(
            modifier = Modifier
                .background(color_colorPrimary, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 0.dp),
            text = cardMeasurementsText(achievement),
            color = Color.White
        )
    }
}
