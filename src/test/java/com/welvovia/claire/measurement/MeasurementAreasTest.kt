package com.welvovia.claire.measurement

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.study.Step
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.data.study.StudyMeasurementScheme
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Area selection: before the live preview MeasuringViewModel sends the study's measuring scheme to the device
 * (flexible areas, protocol 5 on), which then measures exactly those areas in the scheme's order; an older device
 * is sent nothing and measures the areas it holds.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementAreasTest {
    private val app get() = ClaireApplication.getInstance()

    @After
    fun restoreDevice() = StandIns.device.setProtocolVersion(6)

    /** Signs in with a study measuring [areaIds] in this order, connects as MeasurementTest does and measures. */
    private fun measure(vararg areaIds: Int): String {
        StandIns.device
        TestUser.signedIn()
        val network = TestNetwork.connectWifi(app)
        val type = StudyConfiguration::class.java
        val study = app.appPreferences.getObject<StudyConfiguration>("STUDY_CONFIGURATION", type)!!
        val byId = study.studyMeasurementScheme.steps.associateBy { it.area.id }
        val steps = areaIds.mapIndexed { i, id -> Step(i, byId.getValue(id).area) }.reversed()
        app.appPreferences.setObject("STUDY_CONFIGURATION", study.copy(studyMeasurementScheme = StudyMeasurementScheme(steps), selfieRequired = false))
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED
        Home.connectDevice(network)

        val measurement = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup().get()
        val nav = (measurement.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val end = System.currentTimeMillis() + 20_000
        while (nav.currentDestination?.id == R.id.measuringFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return nav.currentDestination?.displayName.orEmpty()
    }

    @Test
    fun theDeviceMeasuresExactlyTheStudysAreasInItsOrder() {
        val end = measure(3, 1)
        assertEquals(listOf(3, 1), StandIns.device.measuredAreas().toList())
        assertTrue(end, Home.endsMeasurement(end))
    }

    @Test
    fun anOlderDeviceIsSentNoAreasAndMeasuresTheAreasItHolds() {
        StandIns.device.setProtocolVersion(4)
        val held = StandIns.device.areas().toList()
        val end = measure(*held.reversed().toIntArray())
        assertEquals(held, StandIns.device.measuredAreas().toList())
        assertTrue(end, Home.endsMeasurement(end))
    }
}
