/*
 * Stores the comparison arrangement as one JSON string in a key-value Preferences store. The
 * setter encodes the list of Int-status pairs, and the getter decodes it.
 */
package com.welvovia.claire.data.skinstatus

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SkinStatusPreferencesImpl(
    private val preferences: Preferences
) : SkinStatusPreferences {

    companion object {
        /**
         * Key and default; the null default is passed to preferences.get when reading.
         */
        private val COMPARISON_ARRANGEMENT: Pair<String, String?> =
            "COMPARISON_ARRANGEMENT" to null
    }

    override var comparisonArrangement: List<Pair<Int, ComparisonArrangementStatus>>?
        get() = preferences.get(COMPARISON_ARRANGEMENT.first, COMPARISON_ARRANGEMENT.second)?.let {
            // Malformed or incompatible stored JSON is logged and read as null instead of
            // throwing.
            try {
                Json.decodeFromString<List<Pair<Int, ComparisonArrangementStatus>>?>(it)
            } catch (ex: Exception) {
                Log.warn("Failed to parse comparison arrangement", ex)
                null
            }
        }
        set(value) {
            // A null value is handed to preferences.set as null; a list is stored as a JSON array
            // of {first, second} objects.
            preferences.set(
                COMPARISON_ARRANGEMENT.first,
                value?.let { Json.encodeToString(it) }
            )
        }

    override fun clear() {
        preferences.clear()
    }

}
