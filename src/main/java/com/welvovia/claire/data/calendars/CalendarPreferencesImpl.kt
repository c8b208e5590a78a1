/*
 * Persists two calendar settings through the injected Preferences store, with each key held in the
 * companion as a pair of name and default value. The Boolean flag is read and written directly.
 * The arrangement list is written as JSON text and parsed back on every read, so callers never
 * handle the JSON.
 */
package com.welvovia.claire.data.calendars

import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.data.calendars.models.CalendarTypeArrangementStatus
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class CalendarPreferencesImpl(
    private val preferences: Preferences,
) : CalendarPreferences {

    override var shouldPresentCalendarImprovement: Boolean
        get() = preferences.get(SHOULD_PRESENT_CALENDAR_IMPROVEMENT.first, SHOULD_PRESENT_CALENDAR_IMPROVEMENT.second)
        set(value) { preferences.set(SHOULD_PRESENT_CALENDAR_IMPROVEMENT.first, value) }

    /**
     * The getter returns null when nothing is stored or when the stored text will not decode.
     */
    override var calendarArrangement: List<Pair<Int, CalendarTypeArrangementStatus>>?
        get() = preferences.get(CALENDAR_ARRANGEMENT.first, CALENDAR_ARRANGEMENT.second)
            ?.let { defaultArrangementJson ->
                try {
                    // The nullable wrapper turns stored JSON null into a null list instead of an
                    // error, while the setter's serializer encodes non-null lists only.
                    Json.decodeFromString(
                        deserializer = ListSerializer(
                            PairSerializer(
                                Int.serializer(),
                                CalendarTypeArrangementStatus.serializer()
                            )
                        ).nullable,
                        string = defaultArrangementJson
                    )
                } catch (e: Exception) {
                    // Stored JSON that cannot be decoded counts as no arrangement
                    null
                }
            }
        set(value) {
            // A null value skips encoding and hands null to the store instead of JSON text.
            val jsonString = value?.let {
                Json.encodeToString(
                    serializer = ListSerializer(
                        PairSerializer(
                            Int.serializer(),
                            CalendarTypeArrangementStatus.serializer()
                        )
                    ),
                    value = it
                )
            }
            preferences.set(CALENDAR_ARRANGEMENT.first, jsonString)
        }

    override fun clear() {
        // Delegates to the injected Preferences as a whole rather than resetting only these two
        // keys.
        preferences.clear()
    }

    companion object {
        /**
         * Default true, so the prompt counts as pending until something sets false.
         */
        private val SHOULD_PRESENT_CALENDAR_IMPROVEMENT = "SHOULD_PRESENT_CALENDAR_IMPROVEMENT" to true
        /**
         * Default null, so the arrangement reads as null until a list has been stored.
         */
        private val CALENDAR_ARRANGEMENT = "CALENDAR_ARRANGEMENT" to null
    }
}
