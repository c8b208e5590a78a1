/*
 * Backs the calendars screen by deciding which tracker calendars are offered, whether calendars
 * are available at all and whether to show the calendar hint, and it sends calendar analytics.
 * Availability is set once at construction from the cached study config, while each per-tracker
 * check queries its repository on every call. shouldShowHint combines the stored hint preference
 * with the current page, and dismissing the hint clears both the preference and the live value.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.currentPhase
import javax.inject.Inject

class CalendarsViewModel @Inject constructor(
    private val analytics: Analytics,
    private val allergyRepository: AllergyRepository,
    private val daysyRepository: DaysyRepository,
    private val moodRepository: MoodRepository,
    private val nutritionRepository: NutritionRepository,
    private val ovulationRepository: OvulationRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val sleepRepository: SleepRepository,
    private val stepSettingsRepository: StepSettingsRepository,
    private val studyRepository: StudyRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    val shouldShowHint = MutableLiveData(false)
    val isCalendarsAvailable = MutableLiveData(true)

    init {
        // Non-participants, and participants with no cached config, keep the default of true. With
        // a config, calendars are off only when the current phase is ENDED, so a null current
        // phase also leaves them on.
        if (userPreferences.isParticipatingInStudy) {
            val studyConfig = studyRepository.getStudyConfigCache()

            studyConfig?.let { config ->
                isCalendarsAvailable.value = config.currentPhase?.phaseType != PhaseType.ENDED
            }
        }
    }

    /**
     * Updates whether the calendar hint is shown for the given page position, and logs analytics.
     */
    fun updatePagePosition(position: Int, analyticsCalendarScreen: CalendarScreen) {
        // The hint never shows on the first page: position 0 gives false even if the preference is
        // still set, while position 2 gives the preference value.
        shouldShowHint.value = userPreferences.shouldShowCalendarHint && position > 0
        analytics.trackEvent(AnalyticsEvent.Calendar.ShowCalendarTab(analyticsCalendarScreen.analyticsName))
    }

    /**
     * Hide the calendar hint box and remember that it was dismissed.
     */
    fun dismissHintBox() {
        // Clearing the preference first keeps the hint hidden on later page changes in
        // updatePagePosition.
        userPreferences.shouldShowCalendarHint = false
        shouldShowHint.value = false
    }

    /**
     * Each feature check needs tracking enabled and the feature unlocked, and if either is false
     * that calendar is not available.
     */
    fun isProductTrackingAvailable(): Boolean {
        return productUsageRepository.isTrackingEnabled() && productUsageRepository.isFeatureUnlocked()
    }

    fun isOvulationTrackingAvailable(): Boolean {
        return ovulationRepository.isTrackingEnabled() && ovulationRepository.isFeatureUnlocked()
    }

    fun isFertilityTrackingAvailable(): Boolean {
        return daysyRepository.isTrackingEnabled() && daysyRepository.isFeatureUnlocked()
    }

    fun isNutritionTrackingAvailable(): Boolean {
        return nutritionRepository.isTrackingEnabled() && nutritionRepository.isFeatureUnlocked()
    }

    fun isSleepTrackingAvailable(): Boolean {
        return sleepRepository.isTrackingEnabled() && sleepRepository.isFeatureUnlocked()
    }

    fun isAllergyTrackingAvailable(): Boolean {
        return allergyRepository.isTrackingEnabled() && allergyRepository.isFeatureUnlocked()
    }

    fun isMoodTrackingAvailable(): Boolean {
        return moodRepository.isTrackingEnabled() && moodRepository.isFeatureUnlocked()
    }

    /**
     * Steps differ from the other checks: only whether tracking is enabled is checked.
     */
    fun isStepTrackingAvailable(): Boolean {
        return stepSettingsRepository.isTrackingEnabled()
    }

    fun logOpenedEvent() {
        analytics.trackEvent(AnalyticsEvent.Calendar.Opened)
    }

    fun logClosedEvent() {
        analytics.trackEvent(AnalyticsEvent.Calendar.Closed)
    }
}
