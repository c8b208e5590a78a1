package com.welvovia.claire.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.ClaireFirebaseMessagingService
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new push token goes to the backend, a push message is shown as a notification with the app's image; a new token while no activity is open fails its request without ending the process. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun pushTokenIsRegisteredAndAMessageIsShownAsNotification() {
        TestUser.signedIn()
        val service = Robolectric.buildService(ClaireFirebaseMessagingService::class.java).create().get()
        app.pushPreferences.isRegisteredForPush = true
        service.onNewToken("token-n2")
        TestUser.waitFor { app.pushPreferences.isPushServerRegistrationComplete && app.pushPreferences.pushToken == "token-n2" }

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New results")
            putString("gcm.n.body", "Your skin report is ready")
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New results", shadowOf(shown).contentTitle)
        assertEquals("Your skin report is ready", shadowOf(shown).contentText)
        assertNotNull(shown.getLargeIcon()) // the app's notification image
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)

        // the system starts the process for a token refresh, with no activity open: the request fails, the registration stays pending
        ClaireApplication::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }.set(app, null)
        TestUser.noThreadDies {
            service.onNewToken("token-no-activity")
            TestUser.waitFor { app.pushPreferences.pushToken == "token-no-activity" }
        }
        assertFalse(app.pushPreferences.isPushServerRegistrationComplete)
    }
}
