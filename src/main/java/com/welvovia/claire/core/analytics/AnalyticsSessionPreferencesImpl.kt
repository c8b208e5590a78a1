/*
 * Backs session state storage with the app's Preferences, passing each call straight through with
 * the session key used as the preference key.
 */
package com.welvovia.claire.core.analytics

import com.welvovia.claire.core.preferences.Preferences

import java.lang.reflect.Type

class AnalyticsSessionPreferencesImpl(private val preferences: Preferences) : AnalyticsSessionPreferences {

    override fun <T : AnalyticsSession.State> storeState(key: String, state: T) {
        preferences.setObject(key, state)
    }

    /**
     * The type is forwarded so the stored object can be read back as the caller's State subclass.
     */
    override fun <T : AnalyticsSession.State> loadState(key: String, typeOfT: Type): T? = preferences.getObject(key, typeOfT)

    override fun clearState(key: String) {
        preferences.remove(key)
    }

    override fun clear() {
        preferences.clear()
    }
}
