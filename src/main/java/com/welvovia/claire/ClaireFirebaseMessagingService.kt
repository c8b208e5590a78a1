/*
 * Receives Firebase Cloud Messaging callbacks and turns them into push registration updates and
 * system notifications. A refreshed token, for a signed-in user, is compared with the stored one.
 * If it differs, registration is marked incomplete and the user repository re-registers it in a
 * coroutine. A message carrying a notification payload is shown only while the user is registered
 * for push. The notification is posted on a channel created first on Android O and later, opens
 * MainActivity with the message text, and uses an asset image scaled to the platform large-icon
 * size.
 */
package com.welvovia.claire

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.data.user.UserRepository
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * service listening to firebase messages.
 */
@AndroidEntryPoint
class ClaireFirebaseMessagingService : Hilt_ClaireFirebaseMessagingService() {

    companion object {
        /**
         * Every notification posted here uses this id, so each new notify call replaces the one
         * already shown instead of adding another.
         */
        private const val NOTIFICATION_ID = 1
        /**
         * Used both when creating the channel and when building the notification; the two ids must
         * match for the notification to appear on Android O and later.
         */
        private const val NOTIFICATION_CHANNEL = "default"
    }

    @Inject
    lateinit var authenticator: Authenticator

    @Inject
    lateinit var pushPreferences: PushPreferences

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * SupervisorJob keeps one failed registration coroutine from cancelling the scope, so later
     * token refreshes can still launch.
     */
    private val tokenRefreshJob = SupervisorJob()
    private val tokenRefreshScope = CoroutineScope(Dispatchers.Main + tokenRefreshJob)

    /**
     * Signed-out users are skipped entirely, and a token equal to the stored pushToken causes no
     * work.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        if (!authenticator.isSignedIn()) {
            return
        }
        if (refreshedToken != pushPreferences.pushToken) {
            // Cleared before the asynchronous registration starts, so the preferences stop
            // reporting a completed registration while the new token is being sent.
            pushPreferences.isPushServerRegistrationComplete = false
            tokenRefreshScope.launch {
                userRepository.handleRegisterForPush(refreshedToken)
            }
        }
    }

    /**
     * Data-only messages have no notification payload and are ignored here; a null title or body
     * is passed on as is.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Check if message contains a notification payload.
        remoteMessage.notification?.run {
            val notificationTitle = title
            val notificationMessage = body
            // Payloads that arrive while not registered for push are dropped without notice.
            if (pushPreferences.isRegisteredForPush) {
                showNotification(notificationTitle, notificationMessage)
            }
        }
    }

    private fun showNotification(title: String?, message: String?) {
        // CLEAR_TOP brings back an existing MainActivity in the task and closes activities above
        // it; the message body travels in the "Notification" extra.
        val intent = MainActivity.newIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("Notification", message)
        }

        // The channel must exist before notify on Android O and later; creating a channel that
        // already exists with the same values changes nothing.
        initChannels(this)

        // Every notification uses request code 0, so the same PendingIntent is reused;
        // UPDATE_CURRENT swaps in the latest message extra.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Null when the asset cannot be opened or decoded.
        val asset = getBitmapFromAsset(this, "notification_image.png")
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(asset)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setPriority(3)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Notification channels exist only from API 26, so older versions return early.
     */
    private fun initChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL,
            "Claire notification",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = "Notifications for Claire"
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns null if opening fails, if the decoder returns null, or on any other throwable; use
     * closes the stream even when decoding throws.
     */
    private fun getBitmapFromAsset(context: Context, strName: String): Bitmap? {
        val assetManager = context.assets

        val bitmapImage: Bitmap = try {
            assetManager.open(strName).use { istr ->
                BitmapFactory.decodeStream(istr)
            } ?: return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: Throwable) {
            return null
        }

        /*get resized bitmap*/
        val res = context.resources
        // getDimension gives pixels for the device density as a float, rounded to the nearest
        // pixel; for example 64dp at density 2.75 gives 176.0, which becomes 176.
        val largeIconWidth =
            res.getDimension(android.R.dimen.notification_large_icon_width)
                .roundToInt()
        val largeIconHeight =
            res.getDimension(android.R.dimen.notification_large_icon_height)
                .roundToInt()

        // Passing false turns off filtering, and the image is stretched to both sizes without
        // keeping its aspect ratio.
        return Bitmap.createScaledBitmap(
            bitmapImage,
            largeIconWidth,
            largeIconHeight,
            false
        )
    }
}
