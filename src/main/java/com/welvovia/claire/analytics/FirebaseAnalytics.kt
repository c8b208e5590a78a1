/*
 * Sends app events to Firebase Analytics, or only writes them to Logcat when the build flag turns
 * analytics off. Each event runs in a coroutine on the main dispatcher. That coroutine first
 * refreshes the Firebase user id and user properties from the current user and device preferences.
 * It then logs the event, with its parameters packed as strings into a Bundle. Because the
 * properties are read again for every event, a change to the stored participant, groups, firmware
 * or protocol version shows up on the next event sent.
 */
package com.welvovia.claire.analytics

import android.os.Bundle
import android.util.Log
import com.welvovia.claire.BuildConfig
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.device.DevicePreferences
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FirebaseAnalytics @Inject constructor(
    private val devicePreferences: DevicePreferences,
    private val userPreferences: UserPreferences
) : Analytics {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the whole scope, so later events can
     * still be sent.
     */
    private val analyticsJob: CompletableJob = SupervisorJob()
    private val analyticsScope = CoroutineScope(Dispatchers.Main + analyticsJob)

    /**
     * Builds the user properties and drops any whose value is null. For example, with no groups
     * the joined string is blank, ifBlank turns it into null, and user_groups is left out rather
     * than set to an empty string.
     */
    private fun getDefaultParameters(): Map<String, String> {
        val userGroups =
            userPreferences.groups.joinToString(", ") { it.sysName }.ifBlank { null }
        val parameters = mapOf(
            USER_ID_PARAM to userPreferences.participantId,
            USER_GENDER_PARAM to userPreferences.gender.name.lowercase(Locale.ROOT),
            USER_GROUPS_PARAM to userGroups,
            USER_APP_VERSION_PARAM to BuildConfig.VERSION_NAME,
            USER_BACKEND_VERSION_PARAM to ClaireApplication.getInstance().backendVersion,
            USER_FIRMWARE_VERSION_PARAM to devicePreferences.firmwareVersion,
            USER_PROTOCOL_VERSION_PARAM to devicePreferences.deviceProtocolVersion?.toString()
        )

        return parameters.filterValues { it != null }.mapValues { it.value!! }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (!BuildConfig.ENABLE_ANALYTICS) {
            Log.d("Analytics", "trackEvent: ${event.eventName}, Bundle[{${event.parameters.map { "${it.key}=${it.value}}" }.joinToString()}]")
            return
        }

        analyticsScope.launch {
            val firebaseAnalytics =
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(ClaireApplication.getInstance())

            val params = Bundle().apply {
                event.parameters.forEach { (key, value) -> putString(key, value) }
            }

            // Update user id and user properties
            firebaseAnalytics.setUserId(userPreferences.participantId)
            getDefaultParameters().forEach { firebaseAnalytics.setUserProperty(it.key, it.value) }

            // Send the event to Firebase
            firebaseAnalytics.logEvent(event.eventName, params)
        }
    }

    companion object {
        private const val USER_ID_PARAM = "participant_id"
        private const val USER_GENDER_PARAM = "gender"
        private const val USER_GROUPS_PARAM = "user_groups"
        private const val USER_APP_VERSION_PARAM = "app_version"
        private const val USER_BACKEND_VERSION_PARAM = "backend_version"
        private const val USER_FIRMWARE_VERSION_PARAM = "firmware_version"
        private const val USER_PROTOCOL_VERSION_PARAM = "protocol_version"
    }
}
