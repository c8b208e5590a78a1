/*
 * Tests the location fix taken for a measurement and the rules for fixes. The first test starts a
 * measurement from the main screen, builds MeasurementActivity from the recorded intent and
 * answers the app's location request with a fix. After LaunchActivity starts, it reads the
 * backend's location record for that participant to find the latitude and a procedure id. The
 * second test drives locationRepository directly: there is no request without permission, a
 * 25-hour-old fix is not taken, a fresh one is, and no second request is made in the same period.
 * Fixes are delivered by calling the callbacks registered in FusedLocationProvider.
 */
package com.welvovia.claire.measurement

import android.Manifest
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationResult
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.feature.main.MainScreenViewModel
import com.welvovia.claire.testing.FusedLocationProvider
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location fix the app asks the fused provider for when a measurement gets its procedure id, stored with
 * that id and sent to the backend; the rules of the fixes (fresh only, once per morning/evening period). The fixes
 * come in through testing/FusedLocationProvider, where the app's callback receives them.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementLocationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = ClaireApplication.getInstance()

    /**
     * Builds a one-location result at the given latitude, with elapsedRealtimeNanos set ageHours
     * back from now, so ageHours = 25 gives a fix 25 hours old by the elapsed-realtime clock.
     */
    private fun fix(latitude: Double, ageHours: Long = 0) = LocationResult.create(listOf(Location("fused").apply {
        this.latitude = latitude; longitude = 9.99
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() - Duration.ofHours(ageHours).toNanos()
    }))

    @Test
    fun aMeasurementsLocationIsStoredWithItsProcedureAndSent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val home = Home.openWithDevice()
        // Starts the measurement through the view model rather than by clicking the measure
        // button.
        ViewModelProvider(home.get())[MainScreenViewModel::class.java].startMeasurement()
        val network = TestNetwork.connectWifi(app)
        TestUser.waitFor(20, eachRound = { TestNetwork.announce(app, network); idle() }) { shadowOf(home.get()).peekNextStartedActivityForResult() != null }
        home.pause().stop()
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED
        val activity = Robolectric.buildActivity(MeasurementActivity::class.java, shadowOf(home.get()).nextStartedActivityForResult.intent).setup().get()

        // the device names the procedure: the app asks for a fix and gets one
        TestUser.waitFor(20, eachRound = idle) { FusedLocationProvider.callbacks.isNotEmpty() }
        FusedLocationProvider.callbacks.first().onLocationResult(fix(53.55))
        // The callback is removed once a fix is delivered, so each request yields a single fix.
        assertTrue(FusedLocationProvider.callbacks.isEmpty())
        activity.onBackPressedDispatcher.onBackPressed()

        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val sent = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/locations")
        TestUser.waitFor { sent.readText().contains("53.55") }
        // The record must carry a procedureId string of word characters and dashes alongside the
        // location.
        assertTrue(Regex("\"procedureId\"\\s*:\\s*\"[\\w-]+\"").containsMatchIn(sent.readText()))
        // Nothing is left to send once the backend has the location.
        assertFalse(app.locationRepository.shouldSendGpsLocations())
    }

    @Test
    fun onlyAFreshFixCountsAndATrackingTakesOneFixAPeriod() {
        TestUser.signedIn()
        val repository = app.locationRepository
        repository.fetchLocation("without-permission")
        assertTrue(FusedLocationProvider.callbacks.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        repository.fetchLocationOncePerMeasurementPeriod()
        FusedLocationProvider.callbacks.first().onLocationResult(fix(48.1, ageHours = 25))
        // The stale fix does not count and its callback stays registered, which is why first() is
        // used again below.
        assertFalse(repository.shouldSendGpsLocations())
        FusedLocationProvider.callbacks.first().onLocationResult(fix(48.2))
        assertTrue(repository.shouldSendGpsLocations())

        repository.fetchLocationOncePerMeasurementPeriod()
        // Zero callbacks: the fresh fix removed the first one, and no new request is made in the
        // same period.
        assertEquals(0, FusedLocationProvider.callbacks.size)
    }
}
