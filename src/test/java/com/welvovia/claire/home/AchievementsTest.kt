/*
 * Checks the achievements screen after one measurement: the list shows the next goal and the
 * earned one, and clicking the earned one opens its detail. Before home starts, the earned
 * achievements are read from the repository and their ids passed to saveAchievements. The test
 * then navigates through the global action and reads the Compose nodes.
 */
package com.welvovia.claire.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.achievements.AchievementInfoFragment
import com.welvovia.claire.ui.achievements.AchievementsFragment
import com.welvovia.claire.ui.home.HomeFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The achievements list shows what the backend holds (the next goal and the earned ones); an earned one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    /**
     * An empty rule, because Home.start launches the activity and the rule only gives access to
     * its Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun listShowsNextAndEarnedAchievementsAndOpensTheDetail() {
        val main = Home.start {
            Home.measure()
            // Only achievements with an achievementDate count as earned.
            val earned = TestUser.await { Home.app.achievementRepository.getAchievements() }.filter { it.achievementDate != null }
            TestUser.await { Home.app.achievementRepository.saveAchievements(earned.map { it.id }) }
        }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }
        Home.host(main).navController.navigate(R.id.action_global_achievementsFragment)
        TestUser.waitFor { Home.current<AchievementsFragment>(main)?.view != null }

        // One measurement done: "5 measurements" is next, "1 measurements" is earned (translations from the backend).
        TestUser.waitFor { runCatching { compose.onNodeWithText("1 MEASUREMENTS").assertExists() }.isSuccess }
        // The test only needs the first matching node, so more than one node with this text does
        // not fail it.
        compose.onAllNodesWithText("5 measurements").onFirst().assertExists()
        compose.onNodeWithText("1 MEASUREMENTS").performClick()

        TestUser.waitFor { Home.current<AchievementInfoFragment>(main)?.view != null }
        TestUser.waitFor { runCatching { compose.onNodeWithText("1 done").assertExists() }.isSuccess }
    }
}
