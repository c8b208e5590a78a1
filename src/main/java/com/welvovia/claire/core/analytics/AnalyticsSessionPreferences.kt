/*
 * Persists analytics session state by string key: store it, load it by type, remove one key, or
 * clear the store.
 */
package com.welvovia.claire.core.analytics

import java.lang.reflect.Type

/**
 * Preferences for analytics sessions.
 */
interface AnalyticsSessionPreferences {

    fun <T : AnalyticsSession.State> storeState(key: String, state: T)

    /**
     * The caller passes the concrete State subclass type the stored object should be read back as.
     */
    fun <T : AnalyticsSession.State> loadState(key: String, typeOfT: Type): T?

    fun clearState(key: String)

    fun clear()
}
