/*
 * Builds the state behind a profile screen and exposes it as read-only StateFlows. The profile
 * summary, the firmware-update flag, the settings menu entries and the next-achievement progress
 * each have their own private MutableStateFlow. Only the view model writes to them, and they all
 * start filling during construction. The profile summary and the achievements are published from
 * coroutines in viewModelScope, so they can arrive after the view model has been created. The
 * navigation entries do not change screens themselves; they send ProfileEvent values through
 * sendEventSync.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.getShortLocalDateTime
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.data.achievements.TranslatedAchievement
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.feature.settings.models.ProfileData
import com.welvovia.claire.feature.settings.models.ProfileData.ProfileProperty
import com.welvovia.claire.feature.settings.models.ProfileSettingsItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Has an injected constructor. The localization and user preference dependencies are internal
 * rather than private, so other code in the module can read them through this instance.
 */
class ProfileViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val achievementRepository: AchievementRepository,
    private val allergyRepository: AllergyRepository,
    private val deviceRepository: DeviceRepository,
    internal val localizationRepository: LocalizationRepository,
    private val ovulationPreferences: OvulationPreferences,
    private val shavingRepository: ShavingRepository,
    internal val userPreferences: UserPreferences
) : EventViewModel<ProfileEvent>() {

    /**
     * Stays null until the coroutine in loadProfileData has finished. Each later call to
     * loadProfileData replaces the whole value.
     */
    private val _profileData = MutableStateFlow<ProfileData?>(null)
    val profileData = _profileData.asStateFlow()

    private val _isFirmwareUpdateAvailable = MutableStateFlow(false)
    val isFirmwareUpdateAvailable = _isFirmwareUpdateAvailable.asStateFlow()

    /**
     * The first value is the total number of achievements, and the second is the next one to
     * reach. The pair stays at 0 to null until getAchievements publishes a result, and it becomes
     * -1 to null for study participants.
     */
    private val _achievementData = MutableStateFlow<Pair<Int, NextAchievementData?>>(0 to null)
    val achievementData = _achievementData.asStateFlow()

    private val _profileSettingsItems = MutableStateFlow<List<ProfileSettingsItem>?>(null)
    val profileSettingsItems = _profileSettingsItems.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    init {
        loadProfileData()
        checkFirmwareUpdateAvailability()
        initializeProfileSettings()
        // For study participants the sentinel -1 is set at once and achievements are never loaded
        // or fetched.
        if (userPreferences.isParticipatingInStudy) _achievementData.value =
            (-1 to null)
        else
            getAchievements()
    }

    /**
     * Takes a single snapshot of the repository flag and does not observe it. It is public so the
     * screen can call it again to refresh the value.
     */
    fun checkFirmwareUpdateAvailability() {
        _isFirmwareUpdateAvailable.value = deviceRepository.hasFirmwareUpdateReminder
    }

    fun loadProfileData() {
        // The list order is the display order: weight, then contraception and menopause if shown,
        // then height, then beard style and allergies.
        val profileProperties: MutableList<ProfileProperty> = mutableListOf(
            ProfileProperty(
                iconResId = R.drawable.profile_weight,
                storedValue = userPreferences.weight,
                value = userPreferences.weightUnit.toString(),
                labelResId = R.string.profile_weight
            )
        )

        // The two cycle-related rows need all three conditions: the gender is not MALE, the
        // ovulation setup is complete, and the feature is unlocked and enabled.
        if (userPreferences.gender != Gender.MALE
            && ovulationPreferences.hasCompletedSettings
            && userPreferences.isFeatureUnlockedAndEnabled(FeatureType.OVULATION)
        )
            profileProperties += listOf(
                ProfileProperty(
                    iconResId = R.drawable.profile_contraception,
                    labelResId = R.string.profile_contraception,
                    valueResId = when {
                        // NO_ANSWER wins over any other selection. For example, [NO_ANSWER, X]
                        // shows no answer while [X] shows yes.
                        ovulationPreferences.contraceptionUsage?.contains(Contraception.NO_ANSWER) == true -> R.string.contraception_no_answer
                        // The elvis operator binds tighter than >, so a null usage list counts as
                        // size 0 and shows no, the same as an empty list.
                        ovulationPreferences.contraceptionUsage?.size ?: 0 > 0 -> R.string.profile_stat_yes
                        else -> R.string.profile_stat_no
                    }
                ),
                ProfileProperty(
                    iconResId = R.drawable.profile_menopause,
                    labelResId = R.string.profile_menopause,
                    valueResId = if (ovulationPreferences.userExperiencesMenopause)
                        R.string.profile_stat_yes else R.string.profile_stat_no
                )
            )

        profileProperties.add(
            ProfileProperty(
                iconResId = R.drawable.profile_height,
                storedValue = userPreferences.height,
                value = userPreferences.heightUnit.toString(),
                labelResId = R.string.profile_height
            )
        )

        // Beard style and allergy rows each appear only when their own feature is unlocked and
        // enabled.
        if (userPreferences.isFeatureUnlockedAndEnabled(FeatureType.SHAVING_TRACKING))
            profileProperties.add(
                ProfileProperty(
                    iconResId = R.drawable.profile_beardstyle,
                    valueResId = shavingRepository.beardStyle.getStringResId(),
                    labelResId = R.string.profile_beard_style
                )
            )

        if (userPreferences.isFeatureUnlockedAndEnabled(FeatureType.ALLERGY_TRACKING))
            profileProperties.add(
                ProfileProperty(
                    iconResId = R.drawable.profile_allergy,
                    storedValue = allergyRepository.numberOfAllergens,
                    labelResId = R.string.profile_allergy
                )
            )

        // The properties are gathered synchronously before this launch. Only the e-mail lookup
        // waits for the suspending call.
        viewModelScope.launch {
            // The profile is published even if the login user can't be loaded, then without an e-mail address
            var email: String? = null
            try {
                email = authenticator.getLoginUser()?.emailAddress
            } catch (e: Exception) {
                // The profile is then published without an e-mail address.
            } finally {
                // The fields not taken from preferences or the login user are passed as null, and
                // a missing participant id is shown as "??".
                _profileData.value = ProfileData(
                    userPreferences.firstName,
                    null,
                    email,
                    null,
                    userPreferences.participantId ?: "??",
                    profileProperties
                )
            }
        }
    }

    /**
     * The three entries have a fixed order, and each action only sends its navigation event.
     */
    private fun initializeProfileSettings() {
        val items = listOf(
            ProfileSettingsItem(
                labelResId = R.string.settings_title,
                iconResId = R.drawable.profile_item_settings,
                action = { sendEventSync(ProfileEvent.NavigateToSettings) }
            ),
            ProfileSettingsItem(
                labelResId = R.string.support_title,
                iconResId = R.drawable.profile_item_support,
                action = { sendEventSync(ProfileEvent.NavigateToSupport) }
            ),
            ProfileSettingsItem(
                labelResId = R.string.legal_notice,
                iconResId = R.drawable.profile_item_legal_notices,
                action = { sendEventSync(ProfileEvent.NavigateToLegal) }
            )
        )
        _profileSettingsItems.value = items
    }

    /** Publishes the next achievement to reach, fetching the achievements first if none are stored. */
    private fun getAchievements() {
        // The cached list is read before the coroutine starts, and the repository is only asked to
        // fetch when that list is empty.
        var achievements = achievementRepository.achievements
        viewModelScope.launch {
            try {
                if (achievements.isEmpty())
                    achievements = achievementRepository.getAchievements()
            } finally {
                // If the list is still empty, for example because the fetch failed, no candidate
                // is found and achievementData keeps its previous value.
                val nextAchievement =
                    achievements
                        .filter { !it.isShown && it.measurements != null && (it.measurements ?: Int.MIN_VALUE) > userPreferences.measurementsPerformed }
                        .minByOrNull { it.measurements ?: 0 }
                if (nextAchievement != null) {
                    val measurements = nextAchievement.measurements
                    // Continuing the example, 20 minus 12 gives 8 measurements still needed, and
                    // 12 / 20 gives a progress of 0.6.
                    val neededMeasurements = measurements?.let { it - userPreferences.measurementsPerformed }
                    val progress = measurements?.let { userPreferences.measurementsPerformed.toFloat() / it }

                    // The title and description texts are looked up by their localization keys.
                    // The accomplished date is formatted only when it is present.
                    val translatedAchievement = TranslatedAchievement(
                        id = nextAchievement.id,
                        imageUrl = nextAchievement.imageUrl,
                        isShown = nextAchievement.isShown,
                        measurements = nextAchievement.measurements,
                        translatedDescription = localizationRepository.getString(nextAchievement.descriptionKey),
                        translatedShortDescription = localizationRepository.getString(nextAchievement.shortDescriptionKey),
                        translatedTitle = localizationRepository.getString(nextAchievement.titleKey),
                        dateAccomplishedString = nextAchievement.dateAccomplished?.getShortLocalDateTime()
                    )

                    // The count is the size of the whole achievement list, not just the
                    // achievements still open.
                    _achievementData.value =
                        achievements.size to NextAchievementData(neededMeasurements, progress, translatedAchievement)
                }
            }
        }
    }
}
