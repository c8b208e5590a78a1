package com.welvovia.claire.main

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.feature.main.MainScreenViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.home.Home
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B1: the main shell a signed-in user reaches from LaunchActivity: its tabs, and the measure button that starts connecting to the device. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()

    @Test
    fun tabsAndMeasureButtonConnectToTheDevice() {
        StandIns.device
        val main = Home.start { Home.registerDevice() }

        for (tab in listOf(R.string.tabbar_home_title, R.string.tabbar_skin_report_title, R.string.tabbar_calendar_title, R.string.tabbar_profile_title)) {
            compose.onNodeWithText(app.getString(tab)).assertExists().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText(app.getString(R.string.tabbar_home_title)).performClick()

        compose.onNodeWithContentDescription("measurement").performClick()
        // A registered, set-up device: the button starts a connection attempt to it.
        val viewModel = ViewModelProvider(main)[MainScreenViewModel::class.java]
        assertTrue(viewModel.isConnectingToSkinlyDevice.value)
    }
}
