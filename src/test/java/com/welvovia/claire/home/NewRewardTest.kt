package com.welvovia.claire.home

import android.os.Looper
import android.widget.TextView
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.achievements.AchievementInfoFragment
import com.welvovia.claire.ui.achievements.AchievementNewFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first measurement earns an achievement: home opens the new-reward screen, which marks it seen on the backend and then shows its detail. */
@RunWith(RobolectricTestRunner::class)
class NewRewardTest {
    @Test
    fun earnedAchievementIsShownOnceThenDetailed() {
        // Study participants get no achievement screens: a participant of the open programme.
        val main = Home.start("73737373") { Home.measure() }
        TestUser.waitFor { Home.current<AchievementNewFragment>(main)?.view != null }
        val view = Home.current<AchievementNewFragment>(main)!!.requireView()
        TestUser.waitFor { view.findViewById<TextView>(R.id.achievementNewReward).text.toString() == Home.app.getString(R.string.achievement_new_reward) }
        TestUser.waitFor { TestUser.await { Home.app.achievementRepository.getAchievements() }.single { it.achievementDate != null }.isShown }

        // After the animation and a pause, the reward's detail follows (Robolectric draws no frames: the test draws them).
        val motion = view.findViewById<android.view.View>(R.id.motionLayoutAchievement)
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888))
        TestUser.waitFor(20, eachRound = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (motion.isAttachedToWindow) motion.draw(frame) }) {
            Home.current<AchievementInfoFragment>(main) != null
        }
        assertEquals("MEASUREMENTS_1", Home.current<AchievementInfoFragment>(main)!!.requireArguments().getString("achievementId"))
    }
}
