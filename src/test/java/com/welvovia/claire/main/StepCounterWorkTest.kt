package com.welvovia.claire.main

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** MainActivity, opened for a signed-in participant, starts the step counter worker while step tracking is on; it stores what the step sensor counts, and stops once tracking is off. */
@RunWith(RobolectricTestRunner::class)
class StepCounterWorkTest {
    private val app = ClaireApplication.getInstance()
    private val work get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("STEP_COUNT_WORK").get()

    @Test
    fun workerCountsStepsWhileTrackingIsOn() {
        TestUser.signedIn()
        val sensorManager = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensorManager.addSensor(sensor)
        // Robolectric leaves the process name unset; WorkManager runs work only in the default process.
        app.applicationInfo.processName = app.packageName
        // WorkManager keeps one instance per process, but Robolectric makes a new Application for each test: one
        // left by an earlier test would run the work with that test's context, sensors and Hilt component.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        TestUser.await { app.stepSettingsRepository.sendSettings(StepSettings(isEnabled = true, stepsGoal = 8000)) }
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestUser.waitFor { sensorManager.listeners.isNotEmpty() }
        val running = work.single().id
        Robolectric.buildActivity(MainActivity::class.java).setup() // a running worker is left alone
        assertEquals(running, work.single { it.state == WorkInfo.State.RUNNING }.id)

        sensorManager.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1500f))
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
        )
        TestUser.waitFor { app.appPreferences["TOTAL_STEPS", 0] == 1500 }

        TestUser.await { app.stepSettingsRepository.sendSettings(StepSettings(isEnabled = false, stepsGoal = 8000)) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestUser.waitFor { work.all { it.state == WorkInfo.State.CANCELLED } && sensorManager.listeners.isEmpty() }
    }
}
