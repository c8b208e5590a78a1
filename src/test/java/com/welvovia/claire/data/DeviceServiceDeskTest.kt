/*
 * Runs the device and service-desk calls with a signed-in user against the backend at
 * StandIns.backend. It covers device registration, the firmware update check, and the download
 * with its CRC32 checksum. It also covers account deletion, whose ticket is then read back from
 * the backend's stub/tickets listing.
 */
package com.welvovia.claire.data

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import java.net.URL
import java.util.zip.CRC32
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The device's backend calls (no device needed) and the service-desk ticket, through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class DeviceServiceDeskTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun deviceIsRegisteredAndItsFirmwareUpdateFoundAndDownloaded() {
        TestUser.signedIn()
        val devices = app.deviceRepository
        TestUser.await {
            assertTrue(devices.register(StandIns.DEVICE_ID, "3.1.0.0")!!.deviceToken.isNotEmpty())
            app.devicePreferences.firmwareVersion = null
            assertNull(devices.checkUpdate()) // nothing to compare: no request
            app.devicePreferences.firmwareVersion = "3.1.0.0"
            val update = devices.checkUpdate()!!
            assertTrue(update.updateAvailable)
            assertEquals("3.2.0.0", update.updateVersion)
            val firmware = devices.downloadFirmware(update.updateVersion, update.checksum)
            // The checksum is the CRC32 of the downloaded bytes, written as a decimal string.
            assertEquals(update.checksum, CRC32().apply { update(firmware) }.value.toString())
            try {
                // A checksum that does not match the version's own is answered with 404.
                devices.downloadFirmware(update.updateVersion, "1"); fail()
            } catch (e: HttpException) {
                assertEquals(404, e.code())
            }
        }
    }

    @Test
    fun accountDeletionRaisesAServiceDeskTicketForTheParticipant() {
        val email = TestUser.signedIn()
        val response = TestUser.await { app.userRepository.delete(email) }
        // The stub listing returns the raised tickets as JSON text, which the checks below search
        // by plain substring.
        val tickets = URL(StandIns.backend.url() + "stub/tickets").readText()
        assertTrue(tickets, tickets.contains("\"issueKey\":\"${response.issueKey}\""))
        assertTrue(tickets, tickets.contains("\"raiseOnBehalfOf\":\"$email\""))
        // The participant id appears unquoted, as a JSON number.
        assertTrue(tickets, tickets.contains("\"customfield_10041\":${app.userPreferences.participantId}"))
    }
}
