/*
 * Persists the ovulation feature's cycle-tracking settings as key-value entries in the injected
 * Preferences store, with one property per key. Each key and its fallback value are kept together
 * as a Pair in the companion object, and the accessors read them through .first and .second.
 * Booleans and numbers go straight through get/set. Enums and some dates are saved as text and
 * parsed back on read, while other dates and lists are saved with setObject and read with a Gson
 * TypeToken. Two properties, hasCompletedSettings and userExperiencesMenopause, have no key of
 * their own and are derived from hormoneStatus.
 */
package com.welvovia.claire.data.ovulation

import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.OffsetDateTime

class OvulationPreferencesImpl(val preferences: Preferences) : OvulationPreferences {

    override var hasEnabledCycleTracking: Boolean
        get() = preferences.get(HAS_ENABLED_CYCLE_TRACKING.first, HAS_ENABLED_CYCLE_TRACKING.second)
        set(value) {
            preferences.set(HAS_ENABLED_CYCLE_TRACKING.first, value)
        }

    override var isCycleTrackingPartOfMeasurement: Boolean
        get() = preferences.get(IS_CYCLE_TRACKING_PART_OF_MEASUREMENT.first, IS_CYCLE_TRACKING_PART_OF_MEASUREMENT.second)
        set(value) {
            preferences.set(IS_CYCLE_TRACKING_PART_OF_MEASUREMENT.first, value)
        }

    override var nextCycleStartDate: OffsetDateTime?
        get() = preferences.getObject(
            NEXT_CYCLE_START_DATE.first,
            NEXT_CYCLE_START_DATE.second,
            object : TypeToken<OffsetDateTime>() {}.type
        )
        set(value) {
            preferences.setObject(NEXT_CYCLE_START_DATE.first, value)
        }

    override var isMenopause: Boolean
        get() = preferences.get(IS_MENOPAUSE.first, IS_MENOPAUSE.second)
        set(value) {
            preferences.set(IS_MENOPAUSE.first, value)
        }

    override var averageCycleLength: Int?
        get() {
            // The key is checked first because an Int read cannot show absence. The 0 passed as
            // fallback is never returned when the key is missing, because that case returns null
            // instead.
            return if (preferences.has(AVERAGE_CYCLE_LENGTH.first)) {
                preferences.get(AVERAGE_CYCLE_LENGTH.first, 0)
            } else {
                null
            }
        }
        set(value) {
            if (value != null) {
                preferences.set(AVERAGE_CYCLE_LENGTH.first, value)
            } else {
                // Assigning null deletes the key, so the next read takes the has() branch and
                // returns null rather than 0.
                preferences.remove(AVERAGE_CYCLE_LENGTH.first)
            }
        }

    override var useHormonalContraception: Boolean
        get() = preferences.get(USE_HORMONAL_CONTRACEPTION.first, USE_HORMONAL_CONTRACEPTION.second)
        set(value) {
            preferences.set(USE_HORMONAL_CONTRACEPTION.first, value)
        }

    override var hormoneStatus: HormoneStatus?
        get() = preferences.get(HORMONE_STATUS_PREF.first, HORMONE_STATUS_PREF.second)?.let { HormoneStatus.valueOf(it) }
        set(value) {
            // Assigning null writes nothing and leaves any earlier status in place.
            value?.let {
                preferences.set(HORMONE_STATUS_PREF.first, value.toString())
            }
        }

    override var hormoneReplacementTherapy: List<HormoneReplacementTherapy>?
        get() = preferences.getObject(
            HORMONE_REPLACEMENT_THERAPY_PREF.first,
            HORMONE_REPLACEMENT_THERAPY_PREF.second,
            object : TypeToken<List<HormoneReplacementTherapy>>() {}.type
        )
        set(value) {
            preferences.setObject(HORMONE_REPLACEMENT_THERAPY_PREF.first, value)
        }

    override var cycleInfluence: CycleInfluence?
        get() = preferences.get(CYCLE_INFLUENCE_PREF.first, CYCLE_INFLUENCE_PREF.second)?.let { CycleInfluence.valueOf(it) }
        set(value) {
            value?.let {
                preferences.set(CYCLE_INFLUENCE_PREF.first, value.toString())
            }
        }

    override var contraceptionUsage: List<Contraception>?
        get() =
            preferences.getObject(
                CONTRACEPTION_USAGE_PREF.first,
                CONTRACEPTION_USAGE_PREF.second,
                object : TypeToken<List<Contraception>>() {}.type
            )
        set(value) {
            preferences.setObject(CONTRACEPTION_USAGE_PREF.first, value)
        }

    /**
     * Unlike the other object-backed properties, this one passes emptyList() as the fallback
     * instead of the companion's null, so a missing key reads as an empty list.
     */
    override var  unsyncedFlowIntensities: List<FlowIntensityDay>
        get() = preferences.getObject(
            UNSYNCED_FLOW_INTENSITIES.first,
            emptyList(),
            object : TypeToken<List<FlowIntensityDay>>() {}.type
        )
        set(value) {
            preferences.setObject(UNSYNCED_FLOW_INTENSITIES.first, value)
        }

    override var dateLastEnteredCycleData: OffsetDateTime?
        get() = preferences.get(DATE_LAST_ENTERED_CYCLE_DATA.first, DATE_LAST_ENTERED_CYCLE_DATA.second)?.let { OffsetDateTime.parse(it) }
        set(value) {
            // Keeps the later of the new and the stored date
            val timestamp = listOfNotNull(value, dateLastEnteredCycleData).maxOrNull()
            // If null is assigned, only the stored date survives listOfNotNull and it is written
            // back unchanged. If neither value exists, nothing is written.
            timestamp?.let { preferences.set(DATE_LAST_ENTERED_CYCLE_DATA.first, it.toString()) }
        }

    /**
     * Both checks read and parse the stored status separately, so a missing status and UNKNOWN
     * both count as incomplete.
     */
    override val hasCompletedSettings: Boolean
        get() = hormoneStatus != null && hormoneStatus != HormoneStatus.UNKNOWN

    /**
     * When nothing is stored, the getter returns yesterday's date, so a comparison against today
     * treats the question as not yet asked.
     */
    override var askedSettingsUpdateToday: LocalDate
        get() = preferences.get(ASKED_SETTINGS_UPDATE_TODAY.first, ASKED_SETTINGS_UPDATE_TODAY.second)?.let { LocalDate.parse(it) }
            ?: LocalDate.now().minusDays(1)
        set(value) {
            preferences.set(ASKED_SETTINGS_UPDATE_TODAY.first, value.toString())
        }

    override fun clear() {
        preferences.clear()
    }

    override val userExperiencesMenopause: Boolean
        get() = hormoneStatus == HormoneStatus.PRE_MENOPAUSE

    companion object {
        /**
         * In each pair, the first element is the storage key and the second is the fallback passed
         * to get or getObject.
         */
        private val HAS_ENABLED_CYCLE_TRACKING = "HAS_ENABLED_CYCLE_TRACKING" to false
        private val USE_HORMONAL_CONTRACEPTION = "USE_HORMONAL_CONTRACEPTION" to false
        /**
         * The fallback here is never read, because the getter decides absence with has().
         */
        private val AVERAGE_CYCLE_LENGTH = "AVERAGE_CYCLE_LENGTH" to null as Int?
        private val IS_CYCLE_TRACKING_PART_OF_MEASUREMENT = "IS_CYCLE_TRACKING_PART_OF_MEASUREMENT" to true
        private val NEXT_CYCLE_START_DATE = "NEXT_CYCLE_START_DATE" to null as OffsetDateTime?
        private val IS_MENOPAUSE = "IS_MENOPAUSE" to false
        private val HORMONE_STATUS_PREF = "HORMONE_STATUS_PREF" to null as String?
        private val HORMONE_REPLACEMENT_THERAPY_PREF = "HORMONE_REPLACEMENT_THERAPY_PREF" to emptyList<HormoneReplacementTherapy>()
        private val CYCLE_INFLUENCE_PREF = "CYCLE_INFLUENCE_PREF" to null as String?
        private val CONTRACEPTION_USAGE_PREF = "CONTRACEPTION_USAGE_PREF" to emptyList<Contraception>()
        private val UNSYNCED_FLOW_INTENSITIES = "UNSYNCED_FLOW_INTENSITIES" to null as List<FlowIntensityDay>?
        private val DATE_LAST_ENTERED_CYCLE_DATA = "DATE_LAST_ENTERED_CYCLE_DATA" to null as String?
        private val ASKED_SETTINGS_UPDATE_TODAY = "ASKED_SETTINGS_UPDATE_TODAY" to null as String?
    }
}
