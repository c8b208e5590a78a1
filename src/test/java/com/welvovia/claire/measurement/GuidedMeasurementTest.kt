/*
 * Opens MeasurementActivity under Robolectric with the JVM's default time zone shifted so the
 * local hour is the one asked for, then checks which routine texts appear and where confirming
 * leads. The open helper signs in, changes only selfieRequired in the stored study configuration,
 * picks the measurement flow, launches the activity and waits until the nav host's current
 * fragment has a view. The evening case passes through the guided intro, whose five steps start
 * with the selfie, to the selfie info screen. The morning case goes straight to taking the selfie.
 * Each test changes the zone, so it is restored after each one.
 */
package com.welvovia.claire.measurement

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.measurement.guided.MeasurementStepView
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The routine instructions MeasurementActivity opens with (evening or morning by the phone's clock) and where
 * their confirmation leads; the guided intro listing the study's measuring steps.
 */
@RunWith(RobolectricTestRunner::class)
class GuidedMeasurementTest {
    private val app get() = ClaireApplication.getInstance()
    /**
     * Captured when JUnit builds the instance for a test, before open changes the default zone.
     */
    private val zone = TimeZone.getDefault()

    /**
     * TimeZone.setDefault is JVM-wide, so without this the shifted zone would carry into later
     * tests.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Opens MeasurementActivity as MainActivity does, with the phone's clock at [hour] o'clock. */
    private fun open(flow: MeasurementFlow, hour: Int, selfieRequired: Boolean): Pair<MeasurementActivity, NavController> {
        TestUser.signedIn()
        // Picks a whole-hour offset in -11..12 that turns the current UTC hour into hour, with
        // floorMod keeping the sum non-negative. Example: hour 20 at 14 UTC gives (20-14+11) mod
        // 24 - 11 = 6, so UTC+6. At 2 UTC it gives (29 mod 24) - 11 = -6, and 2 - 6 wraps to 20 on
        // the previous day.
        val offset = Math.floorMod(hour - OffsetDateTime.now(ZoneOffset.UTC).hour + 11, 24) - 11
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
        val type = StudyConfiguration::class.java
        val study = app.appPreferences.getObject<StudyConfiguration>("STUDY_CONFIGURATION", type)!!
        app.appPreferences.setObject("STUDY_CONFIGURATION", study.copy(selfieRequired = selfieRequired))
        app.measurementPreferences.measurementFlow = flow
        val activity = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return activity to host.navController
    }

    private fun MeasurementActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun eveningRoutineLeadsToTheGuidedIntroWithTheSelfieAndTheStudyAreas() {
        val (activity, nav) = open(MeasurementFlow.WITH_ALL_INSTRUCTIONS, hour = 20, selfieRequired = true)
        assertEquals(R.id.routineFragment, nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.routine_evening_title), activity.text(R.id.routineTitle))
        assertEquals(activity.getString(R.string.routine_evening_explanation_step_1), activity.text(R.id.routineExplanationStepOne))

        activity.findViewById<View>(R.id.confirmationButton).performClick()
        TestUser.waitFor { nav.currentDestination?.id == R.id.guidedMeasurementInfoFragment }
        val steps = activity.findViewById<ViewGroup>(R.id.stepsContainer)
        // The steps container is filled after navigation, so the count is waited for rather than
        // asserted at once.
        TestUser.waitFor { steps.childCount == 5 }
        assertEquals(activity.getString(R.string.measurement_selfie), (steps.getChildAt(0) as MeasurementStepView).suffixText)
        assertEquals(activity.getString(R.string.measurement_cheek_label), (steps.getChildAt(1) as MeasurementStepView).suffixText)

        activity.findViewById<View>(R.id.hintOkButton).performClick()
        TestUser.waitFor { nav.currentDestination?.id == R.id.selfieInfoFragment }
    }

    @Test
    fun morningRoutineGoesOnToTheSelfieTheStudyRequires() {
        val (activity, nav) = open(MeasurementFlow.WITH_ROUTINE_INSTRUCTIONS, hour = 10, selfieRequired = true)
        assertEquals(activity.getString(R.string.routine_morning_title), activity.text(R.id.routineTitle))
        assertEquals(activity.getString(R.string.routine_morning_explanation_step_1), activity.text(R.id.routineExplanationStepOne))

        activity.findViewById<View>(R.id.confirmationButton).performClick()
        TestUser.waitFor { nav.currentDestination?.id == R.id.createSelfieFragment }
    }
}
