/*
 * Backs each MeasurementPreferences property with one key in the injected Preferences store,
 * reading with a fallback default and writing straight through. Every getter and setter goes to
 * the store, so nothing is cached here and a value written elsewhere under the same key shows up
 * on the next read. Values the store is not given directly are converted on the way in and out:
 * flows are kept as ordinals and dates as formatted strings. The nullable Boolean is encoded by
 * whether its key exists at all.
 */
package com.welvovia.claire.data.measurements

import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.preferences.Preferences

import java.time.LocalDate

class MeasurementPreferencesImpl(private val preferences: Preferences) : MeasurementPreferences {

    /**
     * Each pair, apart from the plain string key at the end, holds the store key and the value its
     * getter returns when that key was never written.
     */
    companion object {
        private val COMPLETED_FIRST_MEASUREMENT_PREF =
            "COMPLETED_FIRST_MEASUREMENT_PREF" to false

        private val MEASUREMENT_FLOW_PREF =
            "MEASUREMENT_FLOW_PREF" to MeasurementFlow.default()

        private val LAST_PERIODIC_MEASUREMENT_INSTRUCTION_CHECK_PREF =
            "LAST_PERIODIC_MEASUREMENT_INSTRUCTION_CHECK_PREF" to 0L

        private val CURRENT_PERIODIC_MEASUREMENT_INSTRUCTION_QUARTER_PREF =
            "CURRENT_PERIODIC_MEASUREMENT_INSTRUCTION_QUARTER_PREF" to (null as String?)

        private val REMAINING_PERIODIC_MEASUREMENT_INSTRUCTIONS_PREF =
            "REMAINING_PERIODIC_MEASUREMENT_INSTRUCTIONS_PREF" to 0

        private val SHOULD_SHOW_MEASUREMENT_REMINDER_PREF =
            "SHOULD_SHOW_MEASUREMENT_REMINDER_PREF" to false

        private const val USE_SIMPLIFIED_MEASUREMENT_PREF = "USE_SIMPLIFIED_MEASUREMENT_PREF"
    }

    override var completedFirstMeasurement: Boolean
        get() = preferences.get(
            COMPLETED_FIRST_MEASUREMENT_PREF.first,
            COMPLETED_FIRST_MEASUREMENT_PREF.second
        )
        set(value) {
            preferences.set(COMPLETED_FIRST_MEASUREMENT_PREF.first, value)
        }

    /**
     * Persisted as the enum ordinal, so reordering or inserting MeasurementFlow entries silently
     * changes which flow an already saved number reads back as.
     */
    override var measurementFlow: MeasurementFlow
        get() {
            val ordinal = preferences.get(
                MEASUREMENT_FLOW_PREF.first,
                MEASUREMENT_FLOW_PREF.second.ordinal
            )

            // An ordinal with no entry, for example 7 when only four flows exist, yields
            // WITH_ALL_INSTRUCTIONS instead of throwing.
            return MeasurementFlow.entries.getOrNull(ordinal) ?: MeasurementFlow.default()
        }
        set(value) {
            preferences.set(MEASUREMENT_FLOW_PREF.first, value.ordinal)
        }

    /**
     * Reads 0 until a value has been stored.
     */
    override var lastPeriodicMeasurementInstructionCheck: Long
        get() = preferences.get(
            LAST_PERIODIC_MEASUREMENT_INSTRUCTION_CHECK_PREF.first,
            LAST_PERIODIC_MEASUREMENT_INSTRUCTION_CHECK_PREF.second,
        )
        set(value) {
            preferences.set(LAST_PERIODIC_MEASUREMENT_INSTRUCTION_CHECK_PREF.first, value)
        }

    /**
     * Kept as text in DateTimeFormat.DATE_FORMATTER's pattern; an absent key gives null, while
     * stored text that does not match the pattern makes LocalDate.parse throw
     * DateTimeParseException.
     */
    override var currentPeriodicMeasurementInstructionQuarter: LocalDate?
        get() = preferences.get(
            CURRENT_PERIODIC_MEASUREMENT_INSTRUCTION_QUARTER_PREF.first,
            CURRENT_PERIODIC_MEASUREMENT_INSTRUCTION_QUARTER_PREF.second,
        )?.let { dateString -> LocalDate.parse(dateString, DateTimeFormat.DATE_FORMATTER) }
        set(value) {
            preferences.set(
                CURRENT_PERIODIC_MEASUREMENT_INSTRUCTION_QUARTER_PREF.first,
                value?.format(DateTimeFormat.DATE_FORMATTER)
            )
        }

    /**
     * Reads 0 until a count has been stored.
     */
    override var remainingPeriodicMeasurementInstructions: Int
        get() = preferences.get(
            REMAINING_PERIODIC_MEASUREMENT_INSTRUCTIONS_PREF.first,
            REMAINING_PERIODIC_MEASUREMENT_INSTRUCTIONS_PREF.second
        )
        set(value) {
            preferences.set(REMAINING_PERIODIC_MEASUREMENT_INSTRUCTIONS_PREF.first, value)
        }

    override var shouldShowMeasurementReminder: Boolean
        get() = preferences.get(
            SHOULD_SHOW_MEASUREMENT_REMINDER_PREF.first,
            SHOULD_SHOW_MEASUREMENT_REMINDER_PREF.second
        )
        set(value) {
            preferences.set(SHOULD_SHOW_MEASUREMENT_REMINDER_PREF.first, value)
        }

    /**
     * Key presence, not the stored value, separates null from false; the fallback false is only
     * reached when the key exists.
     */
    override var useSimplifiedMeasurement: Boolean?
        get() = if (preferences.has(USE_SIMPLIFIED_MEASUREMENT_PREF)) preferences.get(USE_SIMPLIFIED_MEASUREMENT_PREF, false) else null
        set(value) {
            // Removing the key is what lets the getter report null again, since any stored Boolean
            // would read back as true or false.
            if (value == null) {
                preferences.remove(USE_SIMPLIFIED_MEASUREMENT_PREF)
            } else {
                preferences.set(USE_SIMPLIFIED_MEASUREMENT_PREF, value)
            }
        }
}
