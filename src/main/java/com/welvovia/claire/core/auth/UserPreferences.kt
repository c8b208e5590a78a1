/*
 * Defines the contract for a user's stored profile, settings and onboarding flags, and derives
 * access and display flags from that state. An implementation supplies the mutable properties plus
 * isFeatureEnabled and isFeatureUnlocked. Many of the derived flags, such as the graph, report,
 * highlights and card-history checks, call those two functions for one FeatureType and require
 * both to be true. Other default getters combine parentUserId, country, participantType, groups
 * and isParticipatingInStudy. The private members have bodies inside the interface and only feed
 * the public defaults, so implementers cannot override them.
 */
package com.welvovia.claire.core.auth

import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ParticipantType
import com.welvovia.claire.core.utils.models.TargetGroup
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.core.utils.models.WeightUnit
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Locale

interface UserPreferences {

    var gender: Gender
    var height: Int
    var weight: Int
    var dateOfBirth: Calendar
    var deviceNumber: String?
    var firstName: String
    /**
     * A value of 0 marks a main user. isMainUser, shouldEnterDeviceNumber and canInviteGuestUser
     * each compare it with 0 directly, so any non-zero id is treated as a sub-user.
     */
    var parentUserId: Int
    val isMainUser: Boolean
        get() = parentUserId == 0
    /**
     * This is true only for a main user whose deviceNumber is null or an empty string. A sub-user
     * with parentUserId 5 is never asked, even when it has no device number.
     */
    val shouldEnterDeviceNumber: Boolean
        get() = parentUserId == 0 && deviceNumber.isNullOrEmpty()
    /**
     * This follows the enabled-and-unlocked pattern: if either part is false, the product graph
     * counts as off.
     */
    val isProductGraphEnabled: Boolean
        get() = isProductGraphFeatureEnabled && isProductGraphFeatureUnlocked
    val isSkinReportEnabled: Boolean
        get() = isSkinReportFeatureEnabled && isSkinReportFeatureUnlocked
    val isExplorationModeEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.EXPLORATION_MODE)
    var askedAddressToday: LocalDate
    var shouldShowCalendarHint: Boolean
    var country: Country?
    var didSelectFavouriteParameters: Boolean
    var didRegisterDeviceNumber: Boolean
    var measurementsPerformed: Int
    /**
     * The default getters in this interface do not call this function. They combine
     * isFeatureEnabled and isFeatureUnlocked themselves, so an implementation of it does not
     * change those flags.
     */
    fun isFeatureUnlockedAndEnabled(feature: FeatureType): Boolean
    fun isFeatureEnabled(feature: FeatureType): Boolean
    fun isFeatureUnlocked(feature: FeatureType): Boolean
    val isHighlightsAvailable: Boolean
        get() = getHighlightsFeatureEnabled() && getHighlightsFeatureUnlocked()
    val isCardHistoryAvailable: Boolean
        get() = getCardHistoryFeatureEnabled() && getCardHistoryFeatureUnlocked()
    var participantType: ParticipantType?


    var groups: Array<TargetGroup>
    var shouldShowExplorationIntroduction: Boolean
    var userCompletedStepTrackingGoal: Boolean
    var isRegisteredForStepTracking: Boolean
    var userCompletedRegisterForStepTracking: Boolean
    var isRegisteredForGpsTracking: Boolean
    var userCompletedRegisterForGpsTracking: Boolean
    var userCompletedFitbitOnboarding: Boolean
    var addressUpdateRequired: Boolean
    /**
     * Both the SLEEP_GRAPH enabled check and its unlocked check must pass.
     */
    val isSleepGraphEnabled: Boolean
        get() = isSleepGraphFeatureEnabled && isSleepGraphFeatureUnlocked
    val isStepsGraphEnabled: Boolean
        get() = isStepsGraphFeatureEnabled && isStepsGraphFeatureUnlocked
    /**
     * This only checks whether GPS is enabled. Unlike the graph flags, it does not check whether
     * the feature is unlocked.
     */
    val isLocationTrackingFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.GPS)
    val isStepsTrackingFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.STEPS_TRACKING)
    fun clear()
    var avatarUrl: String?
    var badgeExplanationDialogShown: Boolean
    var accountRegistrationDate: OffsetDateTime
    var didSeeFirstStartupHint: Boolean
    var hasInvitedGuest: Boolean?
    var weightUnit: WeightUnit
    var heightUnit: HeightUnit
    var participantId: String?
    var volunteerNumber: String?
    var isConnectedToFitbit: Boolean
    /**
     * This has no default. Both isSkipSelfieAllowed and canInviteGuestUser require it to be false.
     */
    val isParticipatingInStudy: Boolean
    var isSkinlyAccountProfileCompleted: Boolean?
    var isIAMAccountEmailAddressConfirmed: Boolean?
    var isActivated: Boolean?

    val theme: Theme
        get() = if (country == Country.THAILAND) Theme.RED else Theme.BLUE

    var userFeatures: List<UserFeature>
    var unlockedFeatures: List<FeatureType>

    val countryOrDefault: Country

    val isProductScanningAvailable: Boolean
        get() = !isProductScanningEnabled

    val needsEmailAddressConfirmation: Boolean

    /**
     * The loop scans groups in order and stops at the first match. An empty array leaves the
     * result false.
     */
    val isPartOfSupportGroup: Boolean
        get() {
            var isInSupportGroup = false
            for (group in groups) {
                // Lowercasing with Locale.ROOT keeps the match independent of the device language.
                // With it, "Support" and "SUPPORT" both become "support" and equal the constant.
                val sysName = group.sysName.lowercase(Locale.ROOT)
                val supportGroup = sysName == sysNameSupportGroup
                if (supportGroup) {
                    isInSupportGroup = true
                    break
                }
            }
            return isInSupportGroup
        }
    /**
     * Identity comparison is enough here because enum constants are singletons. A null
     * participantType or country makes the result false.
     */
    val showUpdateAddress: Boolean
        get() = participantType === ParticipantType.SKINLY
                && country === Country.GERMANY
                && addressUpdateRequired

    /**
     * Every private member below wraps a single isFeatureEnabled or isFeatureUnlocked call for one
     * FeatureType. Only the public combined getters read them.
     */
    private val isProductScanningEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.PRODUCT_PHOTO)

    private val isProductGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.PRODUCT_GRAPH)

    private val isProductGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.PRODUCT_GRAPH)

    private val isStepsGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.STEPS_GRAPH)

    private val isStepsGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.STEPS_GRAPH)

    private val isSleepGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.SLEEP_GRAPH)

    private val isSleepGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.SLEEP_GRAPH)

    /**
     * A graph is reported as available only when its feature is enabled on the server side and
     * also unlocked for this user.
     */
    val isOvulationGraphEnabled: Boolean
        get() = isOvulationGraphFeatureEnabled && isOvulationGraphFeatureUnlocked

    private val isOvulationGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.OVULATION_GRAPH)

    private val isOvulationGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.OVULATION_GRAPH)

    val isMoodGraphEnabled: Boolean
        get() = isMoodGraphFeatureEnabled && isMoodGraphFeatureUnlocked

    private val isMoodGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.MOOD_GRAPH)

    private val isMoodGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.MOOD_GRAPH)

    private val isTanningGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.TANNING_GRAPH)

    private val isTanningGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.TANNING_GRAPH)

    val isTanningGraphEnabled: Boolean
        get() = isTanningGraphFeatureEnabled && isTanningGraphFeatureUnlocked

    private val isAllergyGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.ALLERGY_GRAPH)

    private val isAllergyGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.ALLERGY_GRAPH)

    val isAllergyGraphEnabled: Boolean
        get() = isAllergyGraphFeatureEnabled && isAllergyGraphFeatureUnlocked

    private val isAirQualityGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.AIR_QUALITY_GRAPH)

    private val isAirQualityGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.AIR_QUALITY_GRAPH)

    val isAirQualityGraphEnabled: Boolean
        get() = isAirQualityGraphFeatureEnabled && isAirQualityGraphFeatureUnlocked

    private val isUVIndexGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.UV_GRAPH)

    private val isUVIndexGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.UV_GRAPH)

    val isUVIndexGraphEnabled: Boolean
        get() = isUVIndexGraphFeatureEnabled && isUVIndexGraphFeatureUnlocked

    /**
     * These are written as functions rather than getters, but they follow the same one-call
     * pattern. They are combined in isHighlightsAvailable and isCardHistoryAvailable.
     */
    private fun getHighlightsFeatureEnabled(): Boolean {
        return isFeatureEnabled(FeatureType.HIGHLIGHTS)
    }

    private fun getHighlightsFeatureUnlocked(): Boolean {
        return isFeatureUnlocked(FeatureType.HIGHLIGHTS)
    }

    private fun getCardHistoryFeatureEnabled(): Boolean {
        return isFeatureEnabled(FeatureType.CARD_HISTORY)
    }

    private fun getCardHistoryFeatureUnlocked(): Boolean {
        return isFeatureUnlocked(FeatureType.CARD_HISTORY)
    }

    private val isSkinReportFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.REPORTS)

    private val isSkinReportFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.REPORTS)

    /**
     * Three conditions must all hold: the user is not in a study, and ALLOW_SKIP_SELFIE is both
     * enabled and unlocked.
     */
    val isSkipSelfieAllowed: Boolean
        get() = !isParticipatingInStudy && isSkipSelfieFeatureEnabled && isSkipSelfieFeatureUnlocked

    private val isSkipSelfieFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.ALLOW_SKIP_SELFIE)

    private val isSkipSelfieFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.ALLOW_SKIP_SELFIE)

    // Main users who have not invited a guest yet and are not in a study; additionally gated by SHARE_DEVICE when that feature is enabled
    val canInviteGuestUser: Boolean
        get() {
            // The check hasInvitedGuest == false treats null like true. A user whose invite state
            // is unknown is therefore not valid.
            val isValid = parentUserId == 0 && hasInvitedGuest == false && !isParticipatingInStudy
            // Suppose isValid is true. If SHARE_DEVICE is not enabled, the result is true. If it
            // is enabled but not unlocked, the result is false. If it is both enabled and
            // unlocked, the result is true.
            return if (isFeatureEnabled(FeatureType.SHARE_DEVICE)) isFeatureUnlocked(FeatureType.SHARE_DEVICE) && isValid else isValid
        }

    private val isMultiYearHistoryGraphFeatureEnabled: Boolean
        get() = isFeatureEnabled(FeatureType.MULTI_YEAR_HG)

    private val isMultiYearHistoryGraphFeatureUnlocked: Boolean
        get() = isFeatureUnlocked(FeatureType.MULTI_YEAR_HG)

    /**
     * Both the MULTI_YEAR_HG enabled check and its unlocked check must pass.
     */
    val isMultiYearHistoryGraphEnabled: Boolean
        get() = isMultiYearHistoryGraphFeatureEnabled && isMultiYearHistoryGraphFeatureUnlocked

    companion object {
        /**
         * Group sysNames are lowercased before they are compared with this value. It must
         * therefore stay lowercase, or no group will ever match.
         */
        private const val sysNameSupportGroup = "support"
    }
}
