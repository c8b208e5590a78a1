/*
 * Drives the tracking-features settings screen through the Compose rule after signing in a test
 * user and launching MainActivity, and checks each change against the common info that the user
 * repository reads back. openTrackingFeatures navigates from the profile tab through settings to
 * tracking features and then waits in settled(). clickSwitchOf, toggle, pickGoal and cancelGoal
 * act on the screen, while commonInfo, polled through TestUser.waitFor, reads the stored state.
 * The scenario field holds the launched activity: pickGoal and pickBeardStyle need it to reach the
 * View-based NumberPicker, and close() ends it after each test. Several tests branch on what the
 * screen shows first, so they pass whether an option starts on or off.
 */
package com.welvovia.claire.settings

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Profile -> Settings -> Tracking features (with the sleep and step goals), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class TrackingSettingsTest {
    /**
     * An empty rule sets no content, so the composition queried is the one MainActivity creates
     * once openTrackingFeatures has launched it; every query must come after that launch.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()

    /**
     * Resolves resource texts through the application context, so the matched strings come from
     * the same resources the screen renders.
     */
    private fun text(id: Int) = app.getString(id)

    // Texts are matched as parts and in any case: buttons and headings show them in capitals.
    private fun click(text: String, ignoreCase: Boolean = true) {
        // onFirst takes the first match in tree order when a text occurs more than once.
        // waitForIdle lets recomposition and navigation finish before the next query sees the
        // screen.
        rule.onAllNodesWithText(text, substring = true, ignoreCase = ignoreCase).onFirst().performClick()
        rule.waitForIdle()
    }

    /** Clicks the [nth] switch that follows a tracking option's title (the rows' nodes share one parent). */
    private fun clickSwitchOf(title: Int, nth: Int = 0) {
        // The unmerged tree keeps the title's own text node, whose parent is the row holding the
        // switches. first() throws if the title is not on screen.
        val label = rule.onAllNodesWithText(text(title), useUnmergedTree = true).fetchSemanticsNodes().first()
        // Fails with a NullPointerException if the title node has no parent.
        val row = label.parent!!.children
        // Starting at the title's position among its siblings, this keeps only nodes with an
        // OnClick action and takes the nth. Index 0 is the option's main switch, and index 1 is
        // the next clickable, such as the "part of the measurement" switch. If there are fewer
        // than nth + 1 such nodes, this throws.
        val switch = row.drop(row.indexOfFirst { it.id == label.id }).filter { SemanticsActions.OnClick in it.config }[nth]
        // The node is matched by its semantics id and OnClick is invoked directly, so no touch has
        // to land on the switch's bounds.
        rule.onAllNodes(SemanticsMatcher("switch") { it.id == switch.id }, useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /**
     * Nullable so that close() also works when a test fails before any launch. The beard style
     * test replaces it with a second launch.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    /**
     * beforeLaunch runs after sign-in but before the activity starts, so state such as granted
     * permissions is already in place when the screen first reads it.
     */
    private fun openTrackingFeatures(beforeLaunch: () -> Unit = {}) {
        TestUser.signedIn()
        beforeLaunch()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The profile tab's text comes from the core views module's resources, and the settings
        // texts from the settings feature's resources.
        click(text(com.welvovia.claire.core.views.R.string.tabbar_profile_title))
        click(text(R.string.settings_title))
        click(text(R.string.settings_tracking_features_title))
        settled()
    }

    /** Waits until the screen is not busy (no progress indicator): on resume it may switch off allergy tracking without allergens. */
    private fun settled() = rule.waitUntil(10_000) {
        // Any node exposing ProgressBarRangeInfo counts as busy. waitUntil throws if one is still
        // present after 10 000 ms.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty()
    }

    /**
     * The !! makes a test fail immediately if the repository returns no common info.
     */
    private fun commonInfo() = TestUser.await { app.userRepository.getCommonInfo() }!!

    /**
     * Only checks that a matching node exists, as a case-insensitive part of any text, not that it
     * is displayed.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()

    /** Switches an option and confirms its dialog (buttons in capitals); returns whether that enabled it. */
    private fun toggle(title: Int, enable: Int, disable: Int): Boolean {
        // After the switch tap only one of the two dialog buttons exists. If the enable button is
        // present, the option was off and is being switched on.
        clickSwitchOf(title)
        val enabling = shown(text(enable).uppercase())
        // With ignoreCase false, the capitalised text matches the button itself rather than a
        // title that contains the same words in another case.
        click(text(if (enabling) enable else disable).uppercase(), ignoreCase = false)
        return enabling
    }

    /** Taps the [nth] goal button; the picker [title] opens, its third value is picked as its wheel picks, Save taps; returns that value. */
    private fun pickGoal(nth: Int, title: Int): Int {
        // Every goal button carries the sleep goal's edit text. Index 0 is the sleep goal and
        // index 1 the step goal once both are shown.
        rule.onAllNodesWithText(text(R.string.settings_sleep_goal_edit_button), ignoreCase = true)[nth].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(text(title), ignoreCase = true).assertIsDisplayed()
        // lateinit because the value is assigned inside the onActivity lambda.
        lateinit var picker: NumberPicker
        // The picker is a View in the window, not a Compose node, so it is found by walking the
        // decor view. single() requires exactly one NumberPicker.
        scenario!!.onActivity { picker = it.window.decorView.pickers().single() }
        // The public setValue does not call the value-change listener. The private
        // setValueInternal with notify set to true does, so the dialog learns of the change as it
        // would from a turned wheel.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(picker, 2, true)
        rule.onNodeWithText(text(R.string.general_save), ignoreCase = true).assertIsDisplayed()
        click(text(R.string.general_save))
        // The goal number is read from the displayed label up to its first space; for example, a
        // label starting "7 " gives 7. This throws if the picker has no displayed values.
        return picker.displayedValues[2].substringBefore(' ').toInt()
    }

    /** Taps the [nth] goal button; the picker [title] opens with a Cancel, which closes it. */
    private fun cancelGoal(nth: Int, title: Int) {
        rule.onAllNodesWithText(text(R.string.settings_sleep_goal_edit_button), ignoreCase = true)[nth].performClick()
        rule.waitForIdle()
        rule.onNodeWithText(text(title), ignoreCase = true).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.general_cancel), ignoreCase = true).assertIsDisplayed().performClick()
        rule.waitForIdle()
        // The dialog is gone after Cancel. The goal can still be picked afterwards, since the test
        // opens it again.
        rule.onNodeWithText(text(title), ignoreCase = true).assertDoesNotExist()
    }

    /**
     * Depth-first search of the view tree. A NumberPicker is returned as itself, so its own
     * children are not searched.
     */
    private fun View.pickers(): List<NumberPicker> =
        if (this is NumberPicker) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.pickers() }?.toList().orEmpty()

    @Test
    fun goalsPickedInThePickerReachTheBackend() {
        // The permission is granted before the activity starts, so the screen already sees it when
        // step tracking is switched on.
        openTrackingFeatures { shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION) }
        clickSwitchOf(R.string.settings_steps_tracking_title) // sleep tracking is on from the start, step tracking is switched on
        // The step goal's button appears next to the sleep goal's once step tracking is on, giving
        // two buttons.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text(R.string.settings_sleep_goal_edit_button), ignoreCase = true).fetchSemanticsNodes().size == 2 }
        cancelGoal(0, R.string.sleep_goal_hours_title)
        val sleepGoal = pickGoal(0, R.string.sleep_goal_hours_title)
        // Polls until the backend's common info reports the value read from the picked label.
        TestUser.waitFor { commonInfo().sleepSettings?.sleepGoalHours == sleepGoal }
        val stepGoal = pickGoal(1, R.string.step_goal_title)
        TestUser.waitFor { commonInfo().stepSettings?.stepsGoal == stepGoal }
    }

    @Test
    fun switchesKeepTheStoredStateWhenTheirRequestFails() {
        openTrackingFeatures { shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION) }
        // The active network loses its capabilities, so the app sees no connection.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        clickSwitchOf(R.string.settings_steps_tracking_title) // off: switching it on fails
        // Waits until the failed request's progress indicator has gone before acting on the next
        // switch.
        settled()
        toggle(R.string.settings_sleep_tracking_title, R.string.settings_sleep_tracking_enable_button, R.string.settings_sleep_tracking_disable_button) // on: switching it off fails
        settled()
        // The sleep goal row still shows, so sleep tracking stayed on; no steps goal shows, so
        // step tracking stayed off.
        assertTrue(shown(text(R.string.settings_sleep_goal_prefix)))
        assertFalse(shown(text(R.string.settings_steps_goal_prefix)))
    }

    @Test
    fun beardStylePickerOpensAtTheStoredStyle() {
        openTrackingFeatures()
        val shaving = R.string.settings_shaving_tracking_title
        // The beard style edit button is shown only while shaving tracking is on, so the option is
        // switched on first if the button is missing.
        if (!shown(text(R.string.shaving_beard_style_edit))) {
            toggle(shaving, R.string.settings_shaving_tracking_enable_button, R.string.settings_shaving_tracking_disable_button)
            settled()
        }
        pickBeardStyle(3)
        // Passes only if the picker's fourth entry stands for HORSESHOE.
        TestUser.waitFor { commonInfo().shavingSettings?.beardStyle == BeardStyle.HORSESHOE }
        // Back on the screen later, Save without turning the wheel keeps the stored style.
        scenario!!.close()
        // The relaunch rebuilds the screen, so the picker's starting position comes from the
        // stored style and not from the previous picker.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        click(text(com.welvovia.claire.core.views.R.string.tabbar_profile_title))
        click(text(R.string.settings_title))
        click(text(R.string.settings_tracking_features_title))
        settled()
        // With null the wheel is left where it opened. If it opened anywhere but the stored style,
        // Save would overwrite it and the assertion below would fail.
        pickBeardStyle(null)
        settled()
        assertEquals(BeardStyle.HORSESHOE, commonInfo().shavingSettings?.beardStyle)
    }

    /** Opens the beard style picker, turns its wheel to [position] as the wheel does (unless null) and taps Save. */
    private fun pickBeardStyle(position: Int?) {
        // The picker is looked up right after this click; click has already waited for the dialog
        // to be composed.
        click(text(R.string.shaving_beard_style_edit))
        lateinit var picker: NumberPicker
        scenario!!.onActivity { picker = it.window.decorView.pickers().single() }
        if (position != null) {
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(picker, position, true)
        }
        click(text(R.string.general_save))
    }

    @Test
    fun switchingMoodTrackingReachesTheBackend() {
        openTrackingFeatures()
        val mood = R.string.settings_mood_tracking_title
        // The expected backend state is whatever the first toggle produced, so the test works from
        // either starting state.
        val enabled = toggle(mood, R.string.settings_mood_tracking_enable_button, R.string.settings_mood_tracking_disable_button)
        TestUser.waitFor { commonInfo().moodTrackingSettings?.isEnabled == enabled }
        // The second toggle must go the opposite way, and the backend must follow it.
        assertEquals(!enabled, toggle(mood, R.string.settings_mood_tracking_enable_button, R.string.settings_mood_tracking_disable_button))
        TestUser.waitFor { commonInfo().moodTrackingSettings?.isEnabled == !enabled }
    }

    @Test
    fun partOfTheMeasurementFlagReachesTheBackend() {
        openTrackingFeatures()
        val mood = R.string.settings_mood_tracking_title
        // If the first toggle switched mood tracking off, a second one switches it back on.
        // settled() first waits out the first request.
        if (!toggle(mood, R.string.settings_mood_tracking_enable_button, R.string.settings_mood_tracking_disable_button)) {
            settled()
            toggle(mood, R.string.settings_mood_tracking_enable_button, R.string.settings_mood_tracking_disable_button)
        }
        TestUser.waitFor { commonInfo().moodTrackingSettings?.isEnabled == true }
        settled()
        // Read only after the screen has settled, so the value is the stored flag before the
        // second switch is tapped.
        val before = commonInfo().moodTrackingSettings!!.withSkinMeasures
        // An enabled option shows a second switch: "part of the measurement" (no confirmation).
        clickSwitchOf(mood, nth = 1)
        TestUser.waitFor { commonInfo().moodTrackingSettings?.withSkinMeasures == !before }
        // Changing the flag must not switch mood tracking off.
        assertEquals(true, commonInfo().moodTrackingSettings?.isEnabled)
    }

    @Test
    fun enablingAllergyTrackingAsksForTheAllergens() {
        openTrackingFeatures()
        val allergy = R.string.settings_allergy_tracking_title
        // If the first toggle disabled allergy tracking, the backend must record that before the
        // option is switched on again.
        if (!toggle(allergy, R.string.settings_allergy_tracking_enable_button, R.string.settings_allergy_tracking_disable_button)) {
            TestUser.waitFor { commonInfo().allergyTrackingSettings?.isEnabled == false }
            toggle(allergy, R.string.settings_allergy_tracking_enable_button, R.string.settings_allergy_tracking_disable_button)
        }
        // Without stored allergens the allergen selection opens over the tracking features.
        rule.waitUntil(10_000) { shown("Birch") }
        // Selects the allergen list's "Birch" entry.
        click("Birch")
        // The save button's text comes from the app module's resources, not the settings
        // feature's.
        click(text(com.welvovia.claire.R.string.allergy_save))
        // Waits until any item of any allergen category is stored as selected.
        TestUser.waitFor { commonInfo().allergyTrackingSettings?.allergies.orEmpty().flatMap { it.items }.any { it.isSelected } }
        val settings = commonInfo().allergyTrackingSettings!!
        assertTrue(settings.isEnabled)
        // Exactly one selected item, across all categories, named Birch.
        assertEquals(listOf("Birch"), settings.allergies.flatMap { it.items }.filter { it.isSelected }.map { it.name })
        // After saving, the allergen selection has closed, so its entries are no longer on screen.
        assertFalse(shown("Birch"))
    }

    @Test
    fun cycleTrackingIsSwitchedOffDirectlyButOnThroughItsQuestions() {
        openTrackingFeatures()
        val cycle = R.string.cycle_tracking_section_label
        // If cycle tracking was on, the tap shows a disable confirmation instead of any questions.
        clickSwitchOf(cycle)
        // The disable button's presence means the option was on. It is confirmed, the backend must
        // store it as off, and the switch is tapped again to start enabling.
        if (shown(text(R.string.disable_cycle_tracking_button).uppercase())) {
            click(text(R.string.disable_cycle_tracking_button).uppercase(), ignoreCase = false)
            TestUser.waitFor { commonInfo().ovulationSettings?.enabled == false }
            clickSwitchOf(cycle)
        }
        // Switching it on asks the female-health questions first (the ovulation dialog of the profile graph).
        assertTrue(shown(text(R.string.hormone_status_question)))
        // Passes when enabled is false or null: unanswered questions must not switch tracking on.
        assertEquals(false, commonInfo().ovulationSettings?.enabled == true)
    }
}
