/*
 * Backs a one-day survey screen. It keeps a mutable tracking date, loads that day's measurements
 * and tracking info, and publishes one view state. The view state lists the tracking features that
 * are unlocked and enabled, marks whether each was filled in that day, and says whether the user
 * can swipe to a neighbouring day. Both entry points, onResume and onProcessEndOfSwipe, end in
 * getMeasurementsAndTrackingInfo. That method runs measurements, then tracking info, then
 * processTrackingInfo in one coroutine and finishes with a single state update. Errors travel
 * separately through a channel as one-off messages. The date moves only through swipes, each one
 * checked against the registration date and today.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.extensions.hoursToSeconds
import com.welvovia.claire.core.android.extensions.secondsToDigitalClock
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.calendars.CalendarPreferences
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.trackinginfo.TrackingInfoRepository
import com.welvovia.claire.data.trackinginfo.models.TrackingInfo
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.models.SwipeDirection
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is not stored. It is read once in init to pick the starting date, and all
 * later date changes come from swipes.
 */
class CalendarDaySurveyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val allergyRepository: AllergyRepository,
    private val calendarPreferences: CalendarPreferences,
    private val daysyRepository: DaysyRepository,
    private val dermatitisRepository: DermatitisRepository,
    private val measurementRepository: MeasurementRepository,
    private val moodRepository: MoodRepository,
    private val nutritionRepository: NutritionRepository,
    private val ovulationRepository: OvulationRepository,
    private val ovulationPreferences: OvulationPreferences,
    private val productUsageRepository: ProductUsageRepository,
    private val sleepRepository: SleepRepository,
    private val trackingInfoRepository: TrackingInfoRepository,
    private val skinStatusRepository: SkinStatusRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Written only inside getMeasurementsAndTrackingInfo, through update and copy. Each load
     * therefore replaces measurements, tracking types and both day flags together.
     */
    private val _viewState = MutableStateFlow(CalendarDaySurveyViewState())
    val viewState: StateFlow<CalendarDaySurveyViewState> = _viewState.asStateFlow()

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until a
     * collector takes the message. receiveAsFlow hands each message to a single collector and does
     * not replay it.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    /**
     * The only state shared by the load and swipe methods. It starts at DateHelper.getClaireDate
     * and is replaced in init when a navigation argument is present.
     */
    private var trackingDate: LocalDate = DateHelper.getClaireDate()

    private var loadJob: Job? = null

    init {
        // LocalDate.parse expects ISO yyyy-MM-dd text. A malformed argument throws
        // DateTimeParseException while the view model is being constructed.
        savedStateHandle.get<String>("trackingDate")?.let {
            trackingDate = LocalDate.parse(it)
        }
    }

    /**
     * Each call starts a fresh load coroutine, and nothing is cached between resumes.
     */
    fun onResume() {
        getMeasurementsAndTrackingInfo()
    }

    /**
     * The time part of the registration date is dropped, so the registration day itself is a valid
     * tracking day.
     */
    private fun hasPreviousDay(): Boolean {
        val minimumAllowedTrackingDate =
            userPreferences.accountRegistrationDate.toLocalDate()
        // With registration on the 10th, a tracking date of the 11th gives 10 >= 10, which is
        // true. A tracking date of the 10th gives 9 >= 10, which is false.
        return trackingDate.minusDays(1) >= minimumAllowedTrackingDate
    }

    private fun hasNextDay(): Boolean {
        // The check uses the system clock in the default zone. With today the 20th, a tracking
        // date of the 18th can move forward (19 < 20). A date of the 19th cannot (20 is not < 20),
        // so forward swipes stop at yesterday.
        return trackingDate.plusDays(1) < LocalDate.now()
    }

    /**
     * LEFT advances the date and RIGHT goes back. A swipe past either bound returns early, so no
     * reload happens and the state is left as it was.
     */
    fun onProcessEndOfSwipe(swipeDirection: SwipeDirection) {
        when (swipeDirection) {
            SwipeDirection.LEFT -> {
                if (!hasNextDay()) {
                    return
                } else {
                    trackingDate = trackingDate.plusDays(1)
                }
            }
            SwipeDirection.RIGHT -> {
                if (!hasPreviousDay()) {
                    return
                } else {
                    trackingDate = trackingDate.minusDays(1)
                }
            }
        }
        // Reached only after the date actually changed.
        getMeasurementsAndTrackingInfo()
    }

    /**
     * Measurements are read for a one-day period, so firstOrNull picks that day or null when the
     * list is empty. The finally block makes the tracking info load and the state update run even
     * when the measurement call throws. In that case measurements stays null.
     */
    private fun getMeasurementsAndTrackingInfo() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            var measurements: MeasurementsDay? = null
            try {
                measurements = measurementRepository.getMeasurementsForPeriod(
                    trackingDate,
                    trackingDate
                ).firstOrNull()
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                // Because the channel is rendezvous, this send waits for the error to be collected
                // before the finally block continues.
                _errorMessage.send(throwable.getErrorMessage())
            } finally {
                val trackingInfoResult = getTrackingInfo()
                val trackingTypes = processTrackingInfo(trackingInfoResult)
                ensureActive()

                // isLoading is always cleared here. The day flags are recomputed from the current
                // trackingDate, so they match the date just loaded.
                _viewState.update {
                    it.copy(
                        isLoading = false,
                        measurementsDay = measurements,
                        trackingTypes = trackingTypes,
                        hasPreviousDay = hasPreviousDay(),
                        hasNextDay = hasNextDay()
                    )
                }
            }
        }
    }

    /**
     * Turns the repository result into a nullable value. A failure reports its error message and
     * returns null, which processTrackingInfo turns into an empty list.
     */
    private suspend fun getTrackingInfo(): TrackingInfo? {
        return when (val result = trackingInfoRepository.getTrackingInfo(trackingDate)) {
            is GenericResult.Success -> result.value
            is GenericResult.Failure -> {
                _errorMessage.send(result.throwable.getErrorMessage())
                null
            }
        }
    }

    /**
     * Each feature is added only when its repository reports it both unlocked and enabled.
     * isSurveyCompleted is true when that day's list for the feature is non-empty, and a null list
     * counts as not completed. Without a saved arrangement, the order of the blocks below is the
     * order shown.
     */
    private suspend fun processTrackingInfo(trackingInfo: TrackingInfo?): List<CalendarTrackingType> {
        if (trackingInfo == null) {
            return emptyList()
        }
        val trackingTypes = mutableListOf<CalendarTrackingType>()
        if (productUsageRepository.isFeatureUnlocked() &&
            productUsageRepository.isTrackingEnabled()
        ) {
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.PRODUCT_USAGE,
                    titleResId = R.string.product_usage_tracking_section_label,
                    subtitle = UiText.StringResource(R.string.home_product_usage_tracking_subtitle),
                    isTrackingCompleted = trackingInfo.productUsageDays?.isNotEmpty() ?: false
                )
            )
        }

        if (ovulationRepository.isFeatureUnlocked() &&
            ovulationRepository.isTrackingEnabled()
        ) {
            // The configure subtitle shows when settings are incomplete or no next cycle date is
            // stored. Otherwise the subtitle carries the day count from
            // DateHelper.numberOfDaysBetween, and it is empty text when that count is zero or
            // negative.
            val subtitle = if (ovulationPreferences.hasCompletedSettings) {
                val nextCycleStartDate = ovulationPreferences.nextCycleStartDate?.toLocalDate()
                if (nextCycleStartDate == null) {
                    UiText.StringResource(R.string.home_cycle_tracking_configure_subtitle)
                } else {
                    val today = LocalDate.now()
                    // Counted from the real current day, not from trackingDate, so the subtitle is
                    // the same for every day swiped to.
                    val daysUntilNextCycle =
                        DateHelper.numberOfDaysBetween(today, nextCycleStartDate)

                    if (daysUntilNextCycle <= 0) {
                        UiText.empty
                    } else {
                        UiText.StringResource(
                            R.string.home_cycle_tracking_subtitle,
                            daysUntilNextCycle
                        )
                    }
                }
            } else {
                UiText.StringResource(R.string.home_cycle_tracking_configure_subtitle)
            }
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.FEMALE_HEALTH,
                    titleResId = R.string.cycle_tracking_section_label,
                    subtitle = subtitle,
                    isTrackingCompleted = trackingInfo.ovulationDays?.ovulationDayList?.isNotEmpty() ?: false
                )
            )
        }

        if (daysyRepository.isFeatureUnlocked() &&
            daysyRepository.isTrackingEnabled()
        ) {
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.DAYSY,
                    titleResId = R.string.settings_daysy_tracking_title,
                    subtitle = UiText.StringResource(R.string.home_daysy_tracking_subtitle),
                    isTrackingCompleted = trackingInfo.daysyHistoryDays?.daysyHistory?.isNotEmpty() ?: false
                )
            )
        }

        if (nutritionRepository.isFeatureUnlocked() &&
            nutritionRepository.isTrackingEnabled()
        ) {
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.NUTRITION,
                    titleResId = R.string.nutrition_tracking_section_label,
                    subtitle = UiText.StringResource(R.string.home_nutrition_tracking_subtitle),
                    isTrackingCompleted = trackingInfo.nutritionDays?.isNotEmpty() ?: false
                )
            )
        }

        if (sleepRepository.isFeatureUnlocked() &&
            sleepRepository.isTrackingEnabled()
        ) {
            // The weekly sleep average comes from skinStatusRepository. It is converted from hours
            // to seconds, for example 7.5 hours gives 27000 seconds, and the seconds are formatted
            // as a clock string. A null average falls back to the generic sleep subtitle.
            val subtitle = skinStatusRepository.getSleepAverageForThisWeek()?.let {
                val sleepHours = it.toDouble()
                val sleepDuration = sleepHours.hoursToSeconds().secondsToDigitalClock()
                UiText.StringResource(
                    R.string.home_sleep_tracking_subtitle_average,
                    sleepDuration
                )
            } ?: UiText.StringResource(R.string.home_sleep_tracking_subtitle)

            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.SLEEP,
                    titleResId = R.string.settings_sleep_tracking_title,
                    subtitle = subtitle,
                    isTrackingCompleted = trackingInfo.sleepHistoryDays?.sleepHistory?.isNotEmpty() ?: false
                )
            )
        }

        if (allergyRepository.isFeatureUnlocked() &&
            allergyRepository.isTrackingEnabled()
        ) {
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.ALLERGY,
                    titleResId = R.string.settings_allergy_tracking_title,
                    subtitle = UiText.StringResource(R.string.home_allergy_tracking_subtitle),
                    isTrackingCompleted = trackingInfo.allergyHistoryDays?.allergyHistory?.isNotEmpty() ?: false
                )
            )
        }

        if (moodRepository.isFeatureUnlocked() &&
            moodRepository.isTrackingEnabled()
        ) {
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.MOOD,
                    titleResId = R.string.settings_mood_tracking_title,
                    subtitle = UiText.StringResource(R.string.home_mood_tracking_subtitle),
                    isTrackingCompleted = trackingInfo.moodHistoryDays?.moodHistory?.isNotEmpty() ?: false
                )
            )
        }

        if (dermatitisRepository.isFeatureUnlocked() &&
            dermatitisRepository.isTrackingEnabled()
        ) {
            trackingTypes.add(
                CalendarTrackingType(
                    trackingType = TrackingType.DERMATITIS,
                    titleResId = R.string.settings_dermatitis_tracking_title,
                    subtitle = UiText.StringResource(R.string.home_dermatitis_tracking_subtitle),
                    isTrackingCompleted = trackingInfo.dermatitisHistoryDays?.dermatitisHistory?.isNotEmpty() == true
                )
            )
        }

        // No saved arrangement means the fixed insertion order above is returned unchanged.
        val calendarArrangement = calendarPreferences.calendarArrangement ?: return trackingTypes

        // Orders the tracking types as arranged by the user, keeping one entry per tracking type
        return calendarArrangement.mapNotNull { (_, day) ->
            val tracking = getTrackingTypeFromCalendarType(day.calendarType)
            // Only features that appear in the arrangement survive, and enabled features missing
            // from it are dropped. MEASUREMENTS maps to null and STEPS has no built entry, so both
            // yield nothing. SLEEP_LENGTH and SLEEP_QUALITY both find the same SLEEP entry. For
            // example, the arrangement [SLEEP_LENGTH, MOOD, SLEEP_QUALITY] gives [SLEEP, MOOD,
            // SLEEP], and distinct reduces that to [SLEEP, MOOD].
            trackingTypes.firstOrNull { it.trackingType == tracking }
        }.distinct()
    }

    /**
     * The when is exhaustive over CalendarType, so a new enum value will not compile until it gets
     * a branch here. Several calendars may share one TrackingType, and null means the calendar has
     * no survey entry.
     */
    private fun getTrackingTypeFromCalendarType(calendarType: CalendarType): TrackingType? =
        when (calendarType) {
            CalendarType.MEASUREMENTS -> null
            CalendarType.PRODUCT_USAGE -> TrackingType.PRODUCT_USAGE
            CalendarType.FEMALE_HEALTH -> TrackingType.FEMALE_HEALTH
            CalendarType.FERTILITY -> TrackingType.DAYSY
            CalendarType.NUTRITION -> TrackingType.NUTRITION
            CalendarType.SLEEP_LENGTH -> TrackingType.SLEEP
            CalendarType.SLEEP_QUALITY -> TrackingType.SLEEP
            CalendarType.ALLERGY -> TrackingType.ALLERGY
            CalendarType.MOOD -> TrackingType.MOOD
            CalendarType.STEPS -> TrackingType.STEPS
        }
}
