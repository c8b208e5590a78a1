/*
 * Persists the unsynced location list as a single JSON string in Preferences, using the app's
 * shared Gson setup. Each read parses the string into new GpsLocation objects, and each write
 * replaces the whole stored list.
 */
package com.welvovia.claire.data.location

import com.welvovia.claire.core.network.DefaultGsonConfig
import com.welvovia.claire.core.preferences.Preferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LocationPreferencesImpl(
    private val preferences: Preferences
) : LocationPreferences {

    private val gson: Gson = DefaultGsonConfig.get()

    override var unsyncedGpsLocations: List<GpsLocation>
        get() {
            // A missing stored value yields an empty list instead of a parse attempt.
            val json = this.preferences.get(UNSYNCED_GPS_LOCATIONS.first, UNSYNCED_GPS_LOCATIONS.second)
                ?: return emptyList()
            return gson.fromJson(json, object : TypeToken<List<GpsLocation>>() {}.type)
        }
        set(value) {
            this.preferences.set(UNSYNCED_GPS_LOCATIONS.first, gson.toJson(value))
        }

    companion object {
        /**
         * The second element is passed to get as its default, and only the first is used as the
         * key when writing.
         */
        private val UNSYNCED_GPS_LOCATIONS = Pair("UNSYNCED_GPS_LOCATIONS", null)
    }
}
