/*
 * Maps a user's profile, onboarding flags and feature settings onto a key-value Preferences store,
 * with one property per stored key. Each key sits in the companion object paired with its default,
 * and every getter passes both parts of the pair to preferences.get or getObject, while each
 * setter writes the converted value back under the same key. Enums, dates and lists are kept as
 * text or serialized objects and converted on every access, and nothing is cached, so every read
 * goes to the store. Feature checks combine the stored feature JSON with the unlocked list and the
 * constructor's forced features, and clear wipes the whole store at once.
 */
package com.welvovia.claire.core.auth

import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ParticipantType
import com.welvovia.claire.core.utils.models.TargetGroup
import com.welvovia.claire.core.utils.models.WeightUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Calendar

/**
 * The two constructor flags are fixed for the instance and never written to the store, so clear
 * leaves forced study participation and forced features in effect.
 */
class UserPreferencesImpl(
  val preferences: Preferences,
  private val forceEnableStudyUser: Boolean = false,
  private val forcedUserFeatures: List<UserFeature>
) : UserPreferences {

  /**
   * The type of each pair's second element picks the value type read back, so changing a default
   * from 0 to a String or to null changes what preferences.get returns for that key.
   */
  companion object {
    private val PARTICIPANT_ID_PREF = "PARTICIPANT_ID_PREF" to null as String?
    private val PARTICIPANT_TYPE_PREF = "PARTICIPANT_TYPE_PREF" to null as String?
    private val ACCOUNT_REGISTRATION_DATE_PREF =
      "ACCOUNT_REGISTRATION_DATE_PREF" to OffsetDateTime.now().toString()
    private val FIRST_NAME_PREF = "FIRST_NAME_PREF" to ""
    private val COUNTRY_PREF = "COUNTRY_PREF" to null as String?
    private val AVATAR_URL_PREF = "AVATAR_URL_PREF" to null as String?
    private val GENDER_PREF = "GENDER_PREF" to "FEMALE"
    /**
     * This default uses the same text form that DateHelper.dateToShortDateString writes in the
     * setter, because the getter hands either one to DateHelper.shortDateStringToDate.
     */
    private val DATE_OF_BIRTH_PREF = "DATE_OF_BIRTH_PREF" to "1985-1-1"
    private val HEIGHT_PREF = "HEIGHT_PREF" to 0
    private val HEIGHT_UNIT_PREF = "HEIGHT_UNIT_PREF" to "CM"
    private val WEIGHT_PREF = "WEIGHT_PREF" to 0
    private val WEIGHT_UNIT_PREF = "WEIGHT_UNIT_PREF" to "KG"
    /**
     * This default is never passed to get: the tri-state getters below test has first and then
     * read with false, so null only ever means the key is absent.
     */
    private val IS_ACTIVATED_PREF = "IS_ACTIVATED_PREF" to null as Boolean?
    private val IS_CONNECTED_TO_FITBIT_PREF = "IS_CONNECTED_TO_FITBIT_PREF" to false
    private val DEVICE_NUMBER_PREF = "DEVICE_NUMBER_PREF" to null as String?
    private val DID_REGISTER_DEVICE_NUMBER = "DID_REGISTER_DEVICE_NUMBER" to false
    private val VOLUNTEER_NUMBER_PREF = "VOLUNTEER_NUMBER_PREF" to null as String?
    private val GROUPS_PREF = "GROUPS_PREF" to arrayOf<TargetGroup>()
    private val MEASUREMENTS_PERFORMED_PREF = "MEASUREMENTS_PERFORMED_PREF" to 0
    private val PARENT_USER_ID = "PARENT_USER_ID" to 0
    private val HAS_INVITED_GUEST = "HAS_INVITED_GUEST_PREF" to null as Boolean?
    private val IS_IAM_ACCOUNT_EMAIL_ADDRESS_CONFIRMED =
      "IS_IAM_ACCOUNT_EMAIL_ADDRESS_CONFIRMED" to null as Boolean?
    private val IS_SKINLY_ACCOUNT_PROFILE_COMPLETED =
      "IS_SKINLY_ACCOUNT_PROFILE_COMPLETED" to null as Boolean?
    private val DID_SELECT_FAVOURITE_PARAMETERS =
      "DID_SELECT_FAVOURITE_PARAMETERS" to false
    private val DID_SEE_FIRST_STARTUP_HINT = "DID_SEE_FIRST_STARTUP_HINT" to false
    private val ADDRESS_UPDATED_REQUIRED = "ADDRESS_UPDATED_REQUIRED" to false
    /**
     * Holds a LocalDate in ISO text form, as written by LocalDate.toString in the setter and read
     * back with LocalDate.parse.
     */
    private val ASKED_ADDRESS_TODAY = "ASKED_ADDRESS_TODAY" to null as String?
    private val SHOULD_SHOW_EXPLORATION_INTRODUCTION = "SHOULD_SHOW_EXPLORATION_INTRODUCTION" to true
    /**
     * The key text differs from the constant name, and the key text is what gets stored, so
     * renaming the string would leave values already saved under the old key unread.
     */
    private val SHOULD_SHOW_CALENDAR_HINT = "SHOULD_SHOW_CYCLE_CALENDAR_HINT" to true
    private val COMPLETED_GOAL_FOR_STEP_TRACKING_PREF = "COMPLETED_GOAL_FOR_STEP_TRACKING_PREF" to false
    private val REGISTERED_FOR_STEP_TRACKING_PREF = "REGISTERED_FOR_STEP_TRACKING_PREF" to false
    private val COMPLETED_REGISTER_FOR_STEP_TRACKING_PREF =
      "COMPLETED_REGISTER_FOR_STEP_TRACKING_PREF" to false
    private val REGISTERED_FOR_GPS_PREF = "REGISTERED_FOR_GPS_PREF" to false
    private val COMPLETED_REGISTER_FOR_GPS_PREF =
      "COMPLETED_REGISTER_FOR_GPS_PREF" to false
    private val COMPLETED_FITBIT_ONBOARDING_PREF =
      "COMPLETED_FITBIT_ONBOARDING_PREF" to false
    private val BADGE_EXPLANATION_DIALOG_SHOWN_PREF =
      "BADGE_EXPLANATION_DIALOG_SHOWN_PREF" to false
    private val UNLOCKED_FEATURES_PREF =
      "UNLOCKED_FEATURES_PREF" to listOf<FeatureType>()
    /**
     * Unlike UNLOCKED_FEATURES_PREF, this key holds a raw JSON string built with Gson in this
     * class rather than going through setObject.
     */
    private val USER_FEATURES_PREF =
      "USER_FEATURES_PREF" to null as String?
  }

  override var participantId: String?
    get() = preferences.get(PARTICIPANT_ID_PREF.first, PARTICIPANT_ID_PREF.second)
    set(value) {
      preferences.set(PARTICIPANT_ID_PREF.first, value)
    }

  /**
   * Stored as the enum's string and rebuilt with valueOf, so stored text that matches no
   * ParticipantType constant makes the getter throw IllegalArgumentException, while a null value
   * stays null.
   */
  override var participantType: ParticipantType?
    get() = preferences.get(PARTICIPANT_TYPE_PREF.first, PARTICIPANT_TYPE_PREF.second)?.let { ParticipantType.valueOf(it) }
    set(value) {
      preferences.set(PARTICIPANT_TYPE_PREF.first, value?.toString())
    }

  /**
   * With nothing stored, the fallback string is OffsetDateTime.now() captured once when the
   * companion object is initialized, so repeated reads return that same instant rather than the
   * current time. The setter stores the ISO text that parse reads back.
   */
  override var accountRegistrationDate: OffsetDateTime
    get() = OffsetDateTime.parse(preferences.get(ACCOUNT_REGISTRATION_DATE_PREF.first, ACCOUNT_REGISTRATION_DATE_PREF.second))
    set(value) {
      preferences.set(ACCOUNT_REGISTRATION_DATE_PREF.first, value.toString())
    }

  override var firstName: String
    get() = preferences.get(FIRST_NAME_PREF.first, FIRST_NAME_PREF.second) ?: FIRST_NAME_PREF.second
    set(value) {
      preferences.set(FIRST_NAME_PREF.first, value)
    }

  override var country: Country?
    get() = preferences.get(COUNTRY_PREF.first, COUNTRY_PREF.second)?.let { Country.valueOf(it) }
    set(value) {
      preferences.set(COUNTRY_PREF.first, value?.toString())
    }

  /**
   * Falls back to GERMANY only when no country is stored; a stored country is returned as it is.
   */
  override val countryOrDefault: Country
    get() = country ?: Country.GERMANY

  override var avatarUrl: String?
    get() = preferences.get(AVATAR_URL_PREF.first, AVATAR_URL_PREF.second)
    set(value) {
      preferences.set(AVATAR_URL_PREF.first, value)
    }

  /**
   * Follows the same enum-name rule as participantType, but the elvis fallback to "FEMALE" keeps
   * the result non-null when the store yields null.
   */
  override var gender: Gender
    get() = Gender.valueOf(preferences.get(GENDER_PREF.first, GENDER_PREF.second) ?: GENDER_PREF.second)
    set(value) {
      preferences.set(GENDER_PREF.first, value.toString())
    }

  override var dateOfBirth: Calendar
    get() = DateHelper.shortDateStringToDate(preferences.get(DATE_OF_BIRTH_PREF.first, DATE_OF_BIRTH_PREF.second) ?: DATE_OF_BIRTH_PREF.second)
    set(value) {
      preferences.set(DATE_OF_BIRTH_PREF.first, DateHelper.dateToShortDateString(value))
    }

  /**
   * Defaults to 0 when unset. The unit lives under its own key, so a number and its unit are
   * written by separate setters, and a reader sees whichever value was last written to each key.
   */
  override var height: Int
    get() = preferences.get(HEIGHT_PREF.first, HEIGHT_PREF.second)
    set(value) {
      preferences.set(HEIGHT_PREF.first, value)
    }

  override var heightUnit: HeightUnit
    get() = HeightUnit.valueOf(preferences.get(HEIGHT_UNIT_PREF.first, HEIGHT_UNIT_PREF.second) ?: HEIGHT_UNIT_PREF.second)
    set(value) {
      preferences.set(HEIGHT_UNIT_PREF.first, value.toString())
    }

  override var weight: Int
    get() = preferences.get(WEIGHT_PREF.first, WEIGHT_PREF.second)
    set(value) {
      preferences.set(WEIGHT_PREF.first, value)
    }

  override var weightUnit: WeightUnit
    get() = WeightUnit.valueOf(preferences.get(WEIGHT_UNIT_PREF.first, WEIGHT_UNIT_PREF.second) ?: WEIGHT_UNIT_PREF.second)
    set(value) {
      preferences.set(WEIGHT_UNIT_PREF.first, value.toString())
    }

  /**
   * Tri-state flag: setting null removes the key, so has turns false and the getter returns null
   * again, while true or false are stored as they are.
   */
  override var isActivated: Boolean?
    get() = if (preferences.has(IS_ACTIVATED_PREF.first)) preferences.get(IS_ACTIVATED_PREF.first, false) else null
    set(value) {
      if (value == null) {
        preferences.remove(IS_ACTIVATED_PREF.first)
      } else {
        preferences.set(IS_ACTIVATED_PREF.first, value)
      }
    }

  /**
   * Setting a non-null number also makes didRegisterDeviceNumber read true, whatever its own
   * stored flag holds.
   */
  override var deviceNumber: String?
    get() = preferences.get(DEVICE_NUMBER_PREF.first, DEVICE_NUMBER_PREF.second)
    set(value) {
      preferences.set(DEVICE_NUMBER_PREF.first, value)
    }

  // A stored device number counts as registered
  override var didRegisterDeviceNumber: Boolean
    get() = deviceNumber != null || preferences.get(DID_REGISTER_DEVICE_NUMBER.first, DID_REGISTER_DEVICE_NUMBER.second)
    set(value) {
      // Writing false here does not make the getter return false while a device number is stored;
      // deviceNumber must also be null.
      preferences.set(DID_REGISTER_DEVICE_NUMBER.first, value)
    }

  override var volunteerNumber: String?
    get() = preferences.get(VOLUNTEER_NUMBER_PREF.first, VOLUNTEER_NUMBER_PREF.second)
    set(value) {
      preferences.set(VOLUNTEER_NUMBER_PREF.first, value)
    }

  /**
   * The setter is the only code here that writes this key, so changes to an element of the
   * returned array reach the store only when a whole array is assigned back.
   */
  override var groups: Array<TargetGroup>
    get() = preferences.getObject(GROUPS_PREF.first, GROUPS_PREF.second, object : TypeToken<Array<TargetGroup>>() {}.type)
    set(value) {
      preferences.setObject(GROUPS_PREF.first, value)
    }

  override var isConnectedToFitbit: Boolean
    get() = preferences.get(IS_CONNECTED_TO_FITBIT_PREF.first, IS_CONNECTED_TO_FITBIT_PREF.second)
    set(value) {
      preferences.set(IS_CONNECTED_TO_FITBIT_PREF.first, value)
    }

  override var measurementsPerformed: Int
    get() = preferences.get(MEASUREMENTS_PERFORMED_PREF.first, MEASUREMENTS_PERFORMED_PREF.second)
    set(value) {
      preferences.set(MEASUREMENTS_PERFORMED_PREF.first, value)
    }

  override var parentUserId: Int
    get() = preferences.get(PARENT_USER_ID.first, PARENT_USER_ID.second)
    set(value) {
      preferences.set(PARENT_USER_ID.first, value)
    }

  /**
   * Uses the same remove-on-null pattern as isActivated, applied to the guest-invite flag.
   */
  override var hasInvitedGuest: Boolean?
    get() = if (preferences.has(HAS_INVITED_GUEST.first)) preferences.get(HAS_INVITED_GUEST.first, false) else null
    set(value) {
      if (value == null) {
        preferences.remove(HAS_INVITED_GUEST.first)
      } else {
        preferences.set(HAS_INVITED_GUEST.first, value)
      }
    }

  override var isIAMAccountEmailAddressConfirmed: Boolean?
    get() = if (preferences.has(IS_IAM_ACCOUNT_EMAIL_ADDRESS_CONFIRMED.first)) preferences.get(IS_IAM_ACCOUNT_EMAIL_ADDRESS_CONFIRMED.first, false) else null
    set(value) {
      if (value == null) {
        preferences.remove(IS_IAM_ACCOUNT_EMAIL_ADDRESS_CONFIRMED.first)
      } else {
        preferences.set(IS_IAM_ACCOUNT_EMAIL_ADDRESS_CONFIRMED.first, value)
      }
    }

  override var isSkinlyAccountProfileCompleted: Boolean?
    get() = if (preferences.has(IS_SKINLY_ACCOUNT_PROFILE_COMPLETED.first)) preferences.get(IS_SKINLY_ACCOUNT_PROFILE_COMPLETED.first, false) else null
    set(value) {
      if (value == null) {
        preferences.remove(IS_SKINLY_ACCOUNT_PROFILE_COMPLETED.first)
      } else {
        preferences.set(IS_SKINLY_ACCOUNT_PROFILE_COMPLETED.first, value)
      }
    }

  /**
   * Returns false while neither account flag has been stored; once either one is stored, the
   * result is true unless the email flag is exactly true. For example, email null with profile
   * false gives true, and email true gives false whatever the profile flag holds.
   */
  override val needsEmailAddressConfirmation: Boolean
    get() {
      if (isIAMAccountEmailAddressConfirmed != null || isSkinlyAccountProfileCompleted != null) {
        return isIAMAccountEmailAddressConfirmed != true
      } else {
        return false
      }
    }

  override var didSelectFavouriteParameters: Boolean
    get() = preferences.get(DID_SELECT_FAVOURITE_PARAMETERS.first, DID_SELECT_FAVOURITE_PARAMETERS.second)
    set(value) {
      preferences.set(DID_SELECT_FAVOURITE_PARAMETERS.first, value)
    }

  /**
   * forceEnableStudyUser makes this true even when participantType is null or a different type.
   */
  override val isParticipatingInStudy: Boolean
    get() = forceEnableStudyUser || participantType == ParticipantType.CLAIMS

  override var didSeeFirstStartupHint: Boolean
    get() = preferences.get(DID_SEE_FIRST_STARTUP_HINT.first, DID_SEE_FIRST_STARTUP_HINT.second)
    set(value) {
      preferences.set(DID_SEE_FIRST_STARTUP_HINT.first, value)
    }

  override var addressUpdateRequired: Boolean
    get() = preferences.get(ADDRESS_UPDATED_REQUIRED.first, ADDRESS_UPDATED_REQUIRED.second)
    set(value) {
      preferences.set(ADDRESS_UPDATED_REQUIRED.first, value)
    }

  // Defaults to yesterday when nothing is stored
  override var askedAddressToday: LocalDate
    get() = preferences.get(ASKED_ADDRESS_TODAY.first, ASKED_ADDRESS_TODAY.second)?.let { LocalDate.parse(it) } ?: LocalDate.now().minusDays(1)
    set(value) {
      // Until the setter stores today's date, the getter's fallback is one day before today, so
      // comparing the getter with LocalDate.now() is false on a fresh store.
      preferences.set(ASKED_ADDRESS_TODAY.first, value.toString())
    }

  override var shouldShowExplorationIntroduction: Boolean
    get() = preferences.get(SHOULD_SHOW_EXPLORATION_INTRODUCTION.first, SHOULD_SHOW_EXPLORATION_INTRODUCTION.second)
    set(value) {
      preferences.set(SHOULD_SHOW_EXPLORATION_INTRODUCTION.first, value)
    }

  override var shouldShowCalendarHint: Boolean
    get() = preferences.get(SHOULD_SHOW_CALENDAR_HINT.first, SHOULD_SHOW_CALENDAR_HINT.second)
    set(value) {
      preferences.set(SHOULD_SHOW_CALENDAR_HINT.first, value)
    }

  override var userCompletedStepTrackingGoal: Boolean
    get() = preferences.get(COMPLETED_GOAL_FOR_STEP_TRACKING_PREF.first, COMPLETED_GOAL_FOR_STEP_TRACKING_PREF.second)
    set(value) {
      preferences.set(COMPLETED_GOAL_FOR_STEP_TRACKING_PREF.first, value)
    }

  override var userCompletedRegisterForStepTracking: Boolean
    get() = preferences.get(COMPLETED_REGISTER_FOR_STEP_TRACKING_PREF.first, COMPLETED_REGISTER_FOR_STEP_TRACKING_PREF.second)
    set(value) {
      preferences.set(COMPLETED_REGISTER_FOR_STEP_TRACKING_PREF.first, value)
    }

  override var isRegisteredForStepTracking: Boolean
    get() = preferences.get(REGISTERED_FOR_STEP_TRACKING_PREF.first, REGISTERED_FOR_STEP_TRACKING_PREF.second)
    set(value) {
      preferences.set(REGISTERED_FOR_STEP_TRACKING_PREF.first, value)
    }

  override var userCompletedRegisterForGpsTracking: Boolean
    get() = preferences.get(COMPLETED_REGISTER_FOR_GPS_PREF.first, COMPLETED_REGISTER_FOR_GPS_PREF.second)
    set(value) {
      preferences.set(COMPLETED_REGISTER_FOR_GPS_PREF.first, value)
    }

  override var userCompletedFitbitOnboarding: Boolean
    get() = preferences.get(COMPLETED_FITBIT_ONBOARDING_PREF.first, COMPLETED_FITBIT_ONBOARDING_PREF.second)
    set(value) {
      preferences.set(COMPLETED_FITBIT_ONBOARDING_PREF.first, value)
    }

  override var isRegisteredForGpsTracking: Boolean
    get() = preferences.get(REGISTERED_FOR_GPS_PREF.first, REGISTERED_FOR_GPS_PREF.second)
    set(value) {
      preferences.set(REGISTERED_FOR_GPS_PREF.first, value)
    }

  override var badgeExplanationDialogShown: Boolean
    get() = preferences.get(BADGE_EXPLANATION_DIALOG_SHOWN_PREF.first, BADGE_EXPLANATION_DIALOG_SHOWN_PREF.second)
    set(value) {
      preferences.set(BADGE_EXPLANATION_DIALOG_SHOWN_PREF.first, value)
    }

  /**
   * Written via setObject and read back as a List<FeatureType> through the TypeToken;
   * isFeatureUnlocked and the userFeatures merge both read it.
   */
  override var unlockedFeatures: List<FeatureType>
    get() = preferences.getObject(UNLOCKED_FEATURES_PREF.first, UNLOCKED_FEATURES_PREF.second, object:TypeToken<List<FeatureType>>(){}.type)
    set(value) {
      preferences.setObject(UNLOCKED_FEATURES_PREF.first, value)
    }

  // Stored features, plus unlocked and forced features whose type is not stored yet
  override var userFeatures: List<UserFeature>
    get() {
      // When no feature JSON is stored, an empty stored list is assumed and the unlocked and
      // forced features are still merged in.
      return (preferences.get(USER_FEATURES_PREF.first, USER_FEATURES_PREF.second) ?: "[]").let {
        // Entries whose featureType is null are dropped before toUserFeature runs, so such entries
        // never reach the result or the set of stored types.
        val list = Gson().fromJson<List<SerializeUserFeature>>(it, object:TypeToken<List<SerializeUserFeature>>(){}.type).filter {
          it.featureType != null
        }.map {
          it.toUserFeature()
        }.toMutableList()

        // The set is built from stored entries only, so a type that is both unlocked and forced
        // but not stored is added twice: once as a bare UserFeature from the unlocked list and
        // once as the forced object. For example, stored [A], unlocked [A, B] and forced [C] gives
        // [A, B, C].
        val types = list.map {
          it.featureType
        }.toSet()

        unlockedFeatures.forEach {
          if (!types.contains(it)) {
            // Features that are only unlocked get null for the other two constructor arguments.
            list.add(UserFeature(it, null , null))
          }
        }

        // A forced feature never replaces a stored one of the same type, so the stored entry wins.
        forcedUserFeatures.forEach {
          if (!types.contains(it.featureType)) {
            list.add(it)
          }
        }

        list
      }

    }
    set(value) {
      // Writes the whole list as JSON, which the getter later reads back as SerializeUserFeature
      // entries. Assigning the getter's result back therefore stores the merged unlocked and
      // forced entries too, after which they count as stored types.
      val json = Gson().toJson(value)
      preferences.set(USER_FEATURES_PREF.first, json)
    }

  /**
   * Checks only the unlocked list, so a forced feature that is not unlocked returns false here
   * even though isFeatureEnabled reports it.
   */
  override fun isFeatureUnlocked(featureType: FeatureType): Boolean = unlockedFeatures.contains(featureType)
  /**
   * This re-reads and parses the stored JSON on every call. Before a feature list has been saved,
   * only unlocked and forced features count.
   */
  override fun isFeatureEnabled(featureType: FeatureType): Boolean = userFeatures.any { it.featureType == featureType }
  /**
   * The && short-circuits, so the feature JSON is parsed only when the unlocked check passes.
   */
  override fun isFeatureUnlockedAndEnabled(featureType: FeatureType): Boolean = isFeatureUnlocked(featureType) && isFeatureEnabled(featureType)

  /**
   * After clearing, getters fall back to their companion defaults and the tri-state flags return
   * null, while the constructor flags still apply.
   */
  override fun clear() {
    preferences.clear()
  }
}
