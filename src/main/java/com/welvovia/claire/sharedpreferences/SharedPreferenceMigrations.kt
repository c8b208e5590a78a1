/*
 * Upgrades stored preferences whenever the saved schema version is below 5 or the device's API
 * level has risen since the last run. migrateIfNeeded reads both saved numbers, which default to
 * 0, so a fresh install runs every step. It then runs the version steps in ascending order, then
 * the OS step. Only after all steps finish does it save the current values, so later calls do
 * nothing until either number changes, and a crash midway reruns every pending step next time.
 */
package com.welvovia.claire.sharedpreferences

import android.content.Context
import android.os.Build
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.data.sleep.SleepHistory
import com.google.gson.reflect.TypeToken
import java.time.LocalDate

/**
 * Preference migrations to support backward compatibility
 */
object SharedPreferenceMigrations {

    private const val VERSION_KEY = "SHARED_PREFERENCES_VERSION"
    private const val ANDROID_SDK_VERSION_KEY = "ANDROID_SDK_VERSION_KEY"
    private const val SLEEP_UNSYNCED_DAYS_KEY = "SLEEP_UNSYNCED_DAYS"
    /**
     * The target version. Each step is guarded by the version it brings the data up to.
     */
    private const val SHARED_PREFERENCES_VERSION = 5

    fun migrateIfNeeded(appPreferences: Preferences, pushPreferences: PushPreferences) {

        val version = appPreferences.get(VERSION_KEY, 0)
        val androidSdkVersion = appPreferences.get(ANDROID_SDK_VERSION_KEY, 0)

        // There is no step for version 3. For example, a saved version of 3 skips this step and
        // runs the V4 and V5 steps.
        if (version < 2) migrateToV2()

        if (version < 4) migrateToV4(appPreferences)

        if (version < 5) migrateToV5(pushPreferences)

        // With a saved level of 32 on an API 33 device, the Tiramisu step runs. It also runs after
        // any later upgrade, such as 33 to 34, because the inner check is >= rather than ==.
        if (Build.VERSION.SDK_INT > androidSdkVersion) {
            // Migrations based on the SDK version, run after an OS upgrade
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                migrateToSdkTiramisu(pushPreferences)
            }
        }

        appPreferences.set(ANDROID_SDK_VERSION_KEY, Build.VERSION.SDK_INT)
        appPreferences.set(VERSION_KEY, SHARED_PREFERENCES_VERSION)
    }

    private fun migrateToV2() {
        // Wipes a separate preference file by name through the application context, independent of
        // the Preferences wrappers passed in.
        ClaireApplication.context.getSharedPreferences("skinStatusPreferences", Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    private fun migrateToV4(appPreferences: Preferences) {
        val type = object : TypeToken<List<SleepHistory>>() {}.type
        val unsyncedDaysList: List<SleepHistory> = appPreferences.getObject(
            SLEEP_UNSYNCED_DAYS_KEY,
            emptyList<SleepHistory>(),
            type
        )

        // re-format existing dates with DATE_FORMATTER
        unsyncedDaysList.forEach { sleepHistory ->
            sleepHistory.dateString =
                LocalDate.parse(sleepHistory.dateString, DateTimeFormat.DATE_FORMATTER)
                    .format(DateTimeFormat.DATE_FORMATTER)
        }

        // The list is written back even when it is empty, so afterward the key always exists and
        // holds a JSON array.
        appPreferences.setObject(SLEEP_UNSYNCED_DAYS_KEY, unsyncedDaysList)
    }

    /**
     * Marks the push server registration as not complete, so it is done again
     */
    private fun migrateToV5(pushPreferences: PushPreferences) {
        pushPreferences.isPushServerRegistrationComplete = false
    }

    /**
     * Forces the user to complete the push registration again after upgrading to Tiramisu or later
     */
    private fun migrateToSdkTiramisu(pushPreferences: PushPreferences) {
        pushPreferences.userCompletedRegisterForPush = false
    }
}
