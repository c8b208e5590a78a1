/*
 * Fills a lazy column with the achievements screen in a fixed order. First comes an introduction,
 * then the next achievement when one exists. Only when something has been earned does it add a
 * heading, a separator bar and one card per earned achievement. The helper composables below are
 * the static rows of that list.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_tracking_separator
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.data.achievements.TranslatedAchievement

class AchievementsLazyListContent(
    private val nextAchievement: NextAchievementData?,
    private val earnedAchievements: List<TranslatedAchievement>,
    private val onNavigateToAchievementInfo: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { AchievementsIntroduction() }
        // A null next achievement adds no item, so the list goes straight from the introduction to
        // the earned section.
        nextAchievement?.let { lazyColumn.item { NextAchievement(it) } }
        // Example: with a next achievement and three earned ones, the column gets 1 + 1 + 2 + 3 =
        // 7 items. With none earned, it gets only the first two.
        if (earnedAchievements.isNotEmpty()) {
            lazyColumn.item { MyAchievements() }
            lazyColumn.item { AchievementsIcons() }
            // Adds one item per achievement, in list order, with no item keys.
            earnedAchievements.forEach { achievement ->
                lazyColumn.item {
                    // The card's callback argument is ignored; navigation uses the achievement's own id
                    AchievementCard(achievement) { onNavigateToAchievementInfo(achievement.id) }
                }
            }
        }
    }
}

@Composable
internal fun AchievementsIntroduction() {
    // Centred description text that opens the list whatever the data holds.
    DefaultRegularText(
        text = stringResource(id = R.string.achievements_description),
        textAlign = TextAlign.Center
    )
}

/**
 * The "earned" heading above the earned achievements.
 */
@Composable
internal fun MyAchievements() {
    // Full width with 8dp side padding keeps the start-aligned heading inset from the column's
    // edges.
    DefaultRegularText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        text = stringResource(id = R.string.achievements_earned),
        textAlign = TextAlign.Start,
        textSize = TextSize.EXTRA_LARGE.sp
    )
}

/**
 * The separator bar between the heading and the achievement cards.
 */
@Composable
internal fun AchievementsIcons() {
    // A 2dp full-width box filled with the separator colour, with no content of its own.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(color_tracking_separator)
    )
}
