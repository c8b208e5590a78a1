/*
 * Follows measurement data from the backend into the app. The participant's registration date is
 * set three days back through a stub endpoint, and Home.measure stores measurements. The test then
 * reads the measurement info, the per-day list and the skin status summary, first online and then
 * from the cache. The SkinStatusRepository is taken by reflection from SkinCardFavoritesViewModel,
 * so the summary comes from the same instance the screen uses. The offline step comes last, after
 * the online call has filled the cache.
 */
package com.welvovia.claire.data

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Measurement days, info and the skin status summary, read with the app's Gson date adapters. */
@RunWith(RobolectricTestRunner::class)
class MeasurementsInfoTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun measurementDaysInfoSkinSummaryAndDateFormats() {
        TestUser.signedIn()
        val today = LocalDate.now()
        val registered = today.minusDays(3)
        // A POST to this stub path sets the participant's registration date; it has to happen
        // before Home.measure runs.
        val c = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/created?date=$registered")
            .openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        assertEquals(200, c.responseCode)
        Home.measure(mapOf("moisture_face" to 55.0), mapOf("moisture_face" to 60.0))
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SkinCardFavoritesViewModel::class.java]
        // single fails unless the view model has exactly one field of that type.
        val skin = SkinCardFavoritesViewModel::class.java.declaredFields.single { it.type == SkinStatusRepository::class.java }
            .apply { isAccessible = true }.get(viewModel) as SkinStatusRepository

        // commonInfo's "created" (OffsetDateTime adapter) as Home.measure's getCommonInfo stored it
        assertEquals(registered.atStartOfDay().toInstant(ZoneOffset.UTC), app.userPreferences.accountRegistrationDate.toInstant())
        // the same adapters write and read the repositories' stored dates: another offset keeps its instant
        val entered = OffsetDateTime.of(2026, 3, 29, 1, 30, 15, 0, ZoneOffset.ofHours(2))
        app.productUsageRepository.dateLastEnteredData = entered
        // isEqual compares instants, so the assertion holds even if the date comes back at another
        // offset.
        assertTrue(entered.isEqual(app.productUsageRepository.dateLastEnteredData))
        TestUser.await {
            val info = app.measurementRepository.getMeasurementsInfo()!!
            assertEquals(registered, info.created)
            assertNotNull(info.lastMeasureTs)
            val days = app.measurementRepository.getMeasurementsForPeriod(registered, today)
            // The period includes both ends: the registration day plus 0 to 3 days, four entries.
            assertEquals((0L..3L).map { registered.plusDays(it) }, days.map { it.date })
            // Only the last two days, yesterday and today, carry a morning measurement, matching
            // the two that Home.measure stored.
            assertEquals(listOf(false, false, true, true), days.map { it.hasMorningMeasurement })
            assertFalse(days.any { it.hasNightMeasurement })

            val summary = skin.getSkinReportSummary()!!
            assertNotNull(summary.speedometers.single { it.kind == Kind.CARE }.userValue)
        }
        // offline the summary comes from the cache
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val cached = TestUser.await { skin.getSkinReportSummary() }
        assertEquals(skin.getCachedSkinReportSummary(), cached)
        assertNotNull(cached!!.speedometers.single { it.kind == Kind.CARE }.userValue)
    }
}
