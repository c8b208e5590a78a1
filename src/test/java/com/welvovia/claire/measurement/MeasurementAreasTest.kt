package com.welvovia.claire.measurement

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.study.Step
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.data.study.StudyMeasurementScheme
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

        return Home.runMeasurement(MeasurementActivity.newIntent(app))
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
