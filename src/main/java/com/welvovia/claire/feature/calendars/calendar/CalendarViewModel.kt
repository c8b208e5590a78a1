/*
 * Builds the state for a scrollable month-by-month calendar that shows one tracked metric per day,
 * with one list entry per month from the account's registration month up to the current month.
 * Construction works out which calendar types are available, seeds every month with an empty day
 * list, hides the calendars when a study has ended, and then loads recent measurement data. Tab
 * clicks, swipes, scrolling and history edits all lead to fetchHistoryData, which picks a
 * repository-specific fetch for the selected type. Each fetch launches a coroutine, turns the
 * records into CalendarDayData and merges them into _viewState through updateCalendarData. An
 * empty day list means a month has not been loaded yet, so it can be fetched when it scrolls into
 * view; failures go to the error channel and navigation leaves through CalendarEvent.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.TrackingHistoryChanges
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.allergy.AllergyHistory
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.calendars.CalendarPreferences
import com.welvovia.claire.data.daysy.DaysyHistory
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.mood.MoodHistory
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.ovulation.models.BleedingType
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.sleep.SleepHistory
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.steps.StepsHistory
import com.welvovia.claire.data.steps.StepsHistoryRepository
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.currentPhase
import com.welvovia.claire.feature.calendars.R
import com.welvovia.claire.feature.calendars.extensions.isStatic
import com.welvovia.claire.feature.calendars.models.CalendarDayData
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds two kinds of state. Everything the UI renders lives in _viewState, while indexVisibleMonth
 * is private and is shared between scrolling and tab switching so a new tab can reload the data
 * around the month the user is looking at.
 */
class CalendarViewModel @Inject constructor(
    private val analytics: Analytics,
    private val allergyRepository: AllergyRepository,
    private val calendarPreferences: CalendarPreferences,
    private val daysyRepository: DaysyRepository,
    private val measurementRepository: MeasurementRepository,
    private val moodRepository: MoodRepository,
    private val nutritionRepository: NutritionRepository,
    private val ovulationRepository: OvulationRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val sleepRepository: SleepRepository,
    private val stepsHistoryRepository: StepsHistoryRepository,
    private val stepSettingsRepository: StepSettingsRepository,
    studyRepository: StudyRepository,
    private val userPreferences: UserPreferences
) : EventViewModel<CalendarEvent>() {

    /**
     * Every change goes through update with copy, so the UI always sees a whole new
     * CalendarViewState rather than a state that is changed in place.
     */
    private val _viewState = MutableStateFlow(CalendarViewState())
    val viewState: StateFlow<CalendarViewState> = _viewState.asStateFlow()

    /**
     * A Channel created with default arguments is rendezvous, so send suspends the fetch coroutine
     * until a collector takes the message; receiveAsFlow hands each message to exactly one
     * collector, which suits one-shot error messages.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    /**
     * Size of the prefetch window in months. It is used for the initial load, for the lookahead in
     * onIndexVisibleMonthChanged and for the range on either side of the visible month when the
     * tab changes.
     */
    private val maxOffsetMonths = 3L
    /**
     * Position in _viewState.value.months, where 0 is the registration month (the oldest) and the
     * last index is the current month. The UI reports it through onIndexVisibleMonthChanged.
     */
    private var indexVisibleMonth = 0

    init {
        initializeCalendarTypes()
        initializeViewState()

        // check if ended study
        var showCalendars = true
        // Only a participant with a cached study config whose current phase is ENDED gets the
        // calendars hidden. A missing config or a null phase leaves showCalendars true, because
        // null?.phaseType is not equal to ENDED.
        if (userPreferences.isParticipatingInStudy) {
            val studyConfigCache = studyRepository.getStudyConfigCache()
            if (studyConfigCache != null) {
                val currentPhase = studyConfigCache.currentPhase
                showCalendars = currentPhase?.phaseType != PhaseType.ENDED
            }
        }

        // calendarTypes is always filled with every CalendarType entry, while
        // calendarTypesAvailable holds only the enabled subset set by initializeCalendarTypes.
        _viewState.update {
            it.copy(
                isCalendarAvailable = showCalendars,
                calendarTypesAll = CalendarType.entries.toList()
            )
        }

        // The first load calls fetchMeasurementData directly instead of fetchHistoryData, so it
        // loads measurements whatever type is selected. If the current month is M, the range is
        // M-3 through M, including today.
        if (showCalendars) {
            fetchMeasurementData(
                fromYearMonth = YearMonth.now().minusMonths(maxOffsetMonths),
                toYearMonth = YearMonth.now()
            )
        }
    }

    /**
     * Re-reads the arrangement and the feature toggles on every resume. If the selected type is no
     * longer available, initializeCalendarTypes switches to MEASUREMENTS, which also clears and
     * reloads the month data.
     */
    fun onResume() {
        initializeCalendarTypes()
    }

    /**
     * A left swipe moves to the next type in calendarTypesAvailable and a right swipe to the
     * previous one; at either end nothing happens.
     */
    fun onSwipeDetected(direction: SwipeDirection) {
        when (direction) {
            SwipeDirection.LEFT -> onSelectNextCalendarType()
            SwipeDirection.RIGHT -> onSelectPreviousCalendarType()
        }
    }

    /**
     * The analytics event depends on whether the day already has a marker. If the month is not
     * loaded, the day is absent or imageResId is null, EditEmpty is tracked. A day mapped to
     * R.drawable.none still has a non-null id and counts as EditExisting. The navigation event is
     * sent in every case.
     */
    fun onCalendarDateClicked(calendarType: CalendarType, date: LocalDate) {
        val yearMonth = YearMonth.of(date.year, date.monthValue)
        val days = _viewState.value.months.find { it.first == yearMonth }?.second
        val dayData = days?.find { it.date == date }
        if (dayData?.imageResId == null) {
            analytics.trackEvent(AnalyticsEvent.Calendar.EditEmpty(calendarType.analyticsName, date))
        } else {
            analytics.trackEvent(AnalyticsEvent.Calendar.EditExisting(calendarType.analyticsName, date))
        }
        sendEventSync(CalendarEvent.CalendarDateClicked(calendarType, date))
    }

    /**
     * Reloads the changed range only for the currently selected type.
     */
    fun processHistoryChanges(historyChanges: TrackingHistoryChanges) {

        val trackingDate = historyChanges.trackingDate
        val modifiedHistoryStartDate = historyChanges.modifiedHistoryStartDate
        val modifiedHistoryEndDate = historyChanges.modifiedHistoryEndDate

        // A single trackingDate takes priority and reloads just its own month. A modified range is
        // used only when both ends are present; if exactly one end is null, nothing is reloaded.
        if (trackingDate != null) {
            val newYearMonth = YearMonth.of(trackingDate.year, trackingDate.monthValue)
            clearCalendarData(newYearMonth, newYearMonth)
            fetchHistoryData(newYearMonth, newYearMonth)
        } else if (modifiedHistoryStartDate != null && modifiedHistoryEndDate != null) {
            // For example, a change from the 28th of one month to the 3rd of the next reloads both
            // months completely, from the first day of the start month to the last day of the end
            // month, clamped by getFromToDates.
            val startYearMonth = YearMonth.of(
                modifiedHistoryStartDate.year,
                modifiedHistoryStartDate.monthValue
            )
            val endYearMonth = YearMonth.of(modifiedHistoryEndDate.year, modifiedHistoryEndDate.monthValue)

            clearCalendarData(startYearMonth, endYearMonth)
            fetchHistoryData(startYearMonth, endYearMonth)
        }
    }

    private fun clearCalendarData(fromYearMonth: YearMonth, toYearMonth: YearMonth) {
        _viewState.update {
            it.copy(
                months = it.months.map { month ->
                    if (month.first < fromYearMonth || month.first > toYearMonth) month
                    else Pair(month.first, emptyList())
                }
            )
        }
    }

    /**
     * Only opens the sheet; the preference is written when the sheet is dismissed.
     */
    fun onInfoButtonClicked() {
        _viewState.update {
            it.copy(
                shouldPresentBottomSheet = true
            )
        }
    }

    /**
     * Persisting false here means initializeViewState will read false on the next construction, so
     * the improvement sheet is not opened again automatically.
     */
    fun onModalBottomSheetDismissed() {
        calendarPreferences.shouldPresentCalendarImprovement = false
        _viewState.update {
            it.copy(
                shouldPresentBottomSheet = false,
            )
        }
    }

    /**
     * Stores the index so a later tab switch reloads around this month. Looks at most three months
     * starting at the visible one and issues at most one fetch, for the first month that has not
     * been loaded.
     */
    fun onIndexVisibleMonthChanged(index: Int) {
        indexVisibleMonth = index
        // loop through the visible and the next months within maxOffsetMonths and check if data exists
        // if data is missing fetch data from that month up to the last month of that range
        for (offset in 0 until maxOffsetMonths) {
            // Indexes past the end of the list, which lie beyond the current month, are skipped by
            // getOrNull. offset is a Long because the range is built from maxOffsetMonths.
            val (yearMonth, days) = _viewState.value.months.getOrNull(index + offset.toInt()) ?: continue
            if (days.isEmpty()) {
                val startYearMonth = yearMonth
                // The end month is always the visible month plus 2, the last month of the window.
                // For example, if the visible month is loaded and the next one is empty (offset
                // 1), the fetch covers that month and the one after it (2 - 1 = 1 more month). A
                // window month that has no records stays empty and is asked for again on the next
                // visibility change.
                val endYearMonth = yearMonth.plusMonths(2 - offset)
                fetchHistoryData(startYearMonth, endYearMonth)
                break
            }
        }
    }

    /**
     * Choosing the type that is already selected returns early, so no analytics event is sent and
     * nothing is reloaded.
     */
    fun onCalendarTypeClick(calendarType: CalendarType) {
        if (calendarType == _viewState.value.selectedCalendarType) return

        // The selection must be written before the fetch below, because fetchHistoryData reads
        // selectedCalendarType from _viewState to pick the repository.
        _viewState.update {
            it.copy(
                selectedCalendarType = calendarType
            )
        }

        analytics.trackEvent(AnalyticsEvent.Calendar.ShowCalendarTab(calendarType.analyticsName))

        // Clear current calendar data
        resetAllCalendarData()

        // Fetch new data for maxOffsetMonths past and maxOffset future months
        val currentYearMonth = _viewState.value.months[indexVisibleMonth].first
        // Needs months to contain indexVisibleMonth; an empty list would throw here. The same
        // month at the same index also has to survive resetAllCalendarData, which keeps the month
        // keys.
        val (startYearMonth, endYearMonth) = getPeriodToFetchDataFor(currentYearMonth)

        fetchHistoryData(startYearMonth, endYearMonth)
    }

    /**
     * indexOf returns -1 when the selected type is not in the list; then index - 1 is -2 and the
     * lookup throws. Like any other failure here, that exception is logged and not thrown on.
     */
    fun onSelectPreviousCalendarType() {
        try {
            val selectedCalendarType = _viewState.value.selectedCalendarType
            val types = _viewState.value.calendarTypesAvailable
            val index = types.indexOf(selectedCalendarType)

            if (index == 0) {
                // We are at the first calendar type
                // Do nothing
                return
            }

            val previousCalendarType = types[index - 1]

            onCalendarTypeClick(previousCalendarType)
        } catch (e: Throwable) {
            Log.error(e)
        }
    }

    /**
     * If the selected type is missing from the list, index is -1 and index + 1 is 0, so the first
     * available type is selected. With an empty list, size - 1 is also -1, so the early return
     * applies.
     */
    fun onSelectNextCalendarType() {
        try {
            val selectedCalendarType = _viewState.value.selectedCalendarType
            val types = _viewState.value.calendarTypesAvailable
            val index = types.indexOf(selectedCalendarType)

            if (index == types.size - 1) {
                // We are at the last calendar type
                // Do nothing
                return
            }

            val nextCalendarType = types[index + 1]

            onCalendarTypeClick(nextCalendarType)
        } catch (e: Throwable) {
            Log.error(e)
        }
    }

    /**
     * Keeps every month key and empties every day list. This hides markers of the previous type
     * and also marks every month as not loaded, so onIndexVisibleMonthChanged will fetch them
     * again.
     */
    private fun resetAllCalendarData() {
        val newData = _viewState.value.months.map {
            Pair(it.first, emptyList<CalendarDayData>())
        }
        _viewState.update {
            it.copy(
                months = newData,
            )
        }
    }

    /**
     * Chooses a window of up to seven months. If the window would run past the current month, the
     * last three months up to now are taken instead. Example with current month M: a visible month
     * of M-1 gives M-1+3 > M, so the range is M-3..M; a visible month of M-5 gives M-2, which is
     * not after M, so the range is M-8..M-2. The visible month is inside the range in both cases.
     */
    private fun getPeriodToFetchDataFor(visibleYearMonth: YearMonth): Pair<YearMonth, YearMonth> {
        return if (visibleYearMonth.plusMonths(maxOffsetMonths) > YearMonth.now()) {
            Pair(YearMonth.now().minusMonths(maxOffsetMonths), YearMonth.now())
        } else {
            Pair(
                visibleYearMonth.minusMonths(maxOffsetMonths),
                visibleYearMonth.plusMonths(maxOffsetMonths)
            )
        }
    }

    /**
     * With a stored arrangement, the static types come first in enum order, followed by the
     * arrangement entries that are both visible and enabled in settings, in their stored order.
     * Without one, a fixed order is used, and each type needs its feature unlocked and tracking
     * enabled. STEPS needs only tracking enabled, and sleep adds two types, length and quality.
     */
    private fun initializeCalendarTypes() {
        val calendarArrangement = calendarPreferences.calendarArrangement

        val enabledCalendars = if (calendarArrangement != null) {
            CalendarType.entries.filter { it.isStatic() } + calendarArrangement
                .filter { it.second.isVisible && it.second.isEnabledInSettings }
                .map { it.second.calendarType }
        } else {
            mutableListOf<CalendarType>().apply {
                add(CalendarType.MEASUREMENTS)
                if (productUsageRepository.isFeatureUnlocked() && productUsageRepository.isTrackingEnabled()) {
                    add(CalendarType.PRODUCT_USAGE)
                }
                if (ovulationRepository.isFeatureUnlocked() && ovulationRepository.isTrackingEnabled()) {
                    add(CalendarType.FEMALE_HEALTH)
                }
                if (
                    daysyRepository.isFeatureUnlocked()
                    && daysyRepository.isTrackingEnabled()
                ) {
                    add(CalendarType.FERTILITY)
                }
                if (nutritionRepository.isFeatureUnlocked() && nutritionRepository.isTrackingEnabled()) {
                    add(CalendarType.NUTRITION)
                }
                if (sleepRepository.isFeatureUnlocked() && sleepRepository.isTrackingEnabled()) {
                    add(CalendarType.SLEEP_LENGTH)
                    add(CalendarType.SLEEP_QUALITY)
                }
                if (allergyRepository.isFeatureUnlocked() && allergyRepository.isTrackingEnabled()) {
                    add(CalendarType.ALLERGY)
                }
                if (moodRepository.isFeatureUnlocked() && moodRepository.isTrackingEnabled()) {
                    add(CalendarType.MOOD)
                }
                if (stepSettingsRepository.isTrackingEnabled()) {
                    add(CalendarType.STEPS)
                }
            }.toList()
        }

        _viewState.update { currentState ->
            currentState.copy(
                calendarTypesAvailable = enabledCalendars
            )
        }

        // Feature switched to off, use measurements
        if (enabledCalendars.none { it == _viewState.value.selectedCalendarType }) {
            // onCalendarTypeClick also sends the tab analytics event, clears the month data and
            // fetches the range around indexVisibleMonth.
            onCalendarTypeClick(CalendarType.MEASUREMENTS)
        }
    }

    /**
     * Builds the list of months from the registration month through the current month inclusive,
     * oldest first, each paired with an empty day list that means not loaded. An account
     * registered this month gets a single entry; a future registration date would give an empty
     * list.
     */
    private fun initializeViewState() {
        val months = mutableListOf<Pair<YearMonth, List<CalendarDayData>>>()
        val startYearMonth = userPreferences.accountRegistrationDate
            .let { YearMonth.of(it.year, it.monthValue) }

        var currentYearMonth = startYearMonth
        while (currentYearMonth <= YearMonth.now()) {
            months.add(Pair(currentYearMonth, emptyList()))
            currentYearMonth = currentYearMonth.plusMonths(1)
        }
        _viewState.update {
            // selectedCalendarType is copied back unchanged, and the sheet flag comes from the
            // stored preference written in onModalBottomSheetDismissed.
            it.copy(
                months = months,
                selectedCalendarType = _viewState.value.selectedCalendarType,
                shouldPresentBottomSheet = calendarPreferences.shouldPresentCalendarImprovement
            )
        }
    }

    /**
     * Dispatches on the type selected at the moment of the call. Both sleep types share one fetch
     * and differ only in how a day is turned into an image. Types without a branch fall into the
     * empty else and load nothing.
     */
    private fun fetchHistoryData(fromYearMonth: YearMonth, toYearMonth: YearMonth) {
        val selectedCalendarType = _viewState.value.selectedCalendarType

        when (selectedCalendarType) {
            CalendarType.MEASUREMENTS -> {
                fetchMeasurementData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.PRODUCT_USAGE -> {
                fetchProductData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.FEMALE_HEALTH -> {
                fetchFemaleHealthData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.FERTILITY -> {
                fetchDaysyData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.NUTRITION -> {
                fetchNutritionData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.SLEEP_LENGTH -> {
                fetchSleepData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth,
                    calendarType = CalendarType.SLEEP_LENGTH
                )
            }

            CalendarType.SLEEP_QUALITY -> {
                fetchSleepData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth,
                    calendarType = CalendarType.SLEEP_QUALITY
                )
            }

            CalendarType.ALLERGY -> {
                fetchAllergyData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.MOOD -> {
                fetchMoodData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            CalendarType.STEPS -> {
                fetchStepsData(
                    fromYearMonth = fromYearMonth,
                    toYearMonth = toYearMonth
                )
            }

            else -> {

            }
        }
    }

    /**
     * Turns a month range into inclusive dates: the first day of fromYearMonth through the last
     * day of toYearMonth, cut back to today. Unless today is requested, it is cut further to
     * yesterday. Example with today as the 15th of the current month: a range ending this month
     * ends on the 14th, or on the 15th with includeDataForToday. Only the measurement fetch passes
     * true.
     */
    private fun getFromToDates(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth,
        includeDataForToday: Boolean = false
    ): Pair<LocalDate, LocalDate> {
        val startDate = LocalDate.of(fromYearMonth.year, fromYearMonth.monthValue, 1)
        // Month.length with the leap-year flag of toYearMonth gives 29 for February in leap years
        // and 28 otherwise.
        val lastDayInToYearMonth = LocalDate.of(toYearMonth.year, toYearMonth.monthValue, 1).month.length(
            toYearMonth.isLeapYear
        )

        var endDate = LocalDate.of(toYearMonth.year, toYearMonth.monthValue, lastDayInToYearMonth)

        if (endDate > LocalDate.now()) {
            endDate = LocalDate.now()
        }

        if (!includeDataForToday && endDate > LocalDate.now().minusDays(1)) {
            endDate = LocalDate.now().minusDays(1)
        }

        return Pair(startDate, endDate)
    }

    /**
     * Both measurements give the complete image and one measurement gives the matching half. null
     * means no marker, which the date click analytics count as an empty day.
     */
    @DrawableRes
    private fun getMeasurementImageResId(day: MeasurementsDay): Int? {
        return when {
            day.hasMorningMeasurement && day.hasNightMeasurement -> R.drawable.measure_complete
            day.hasMorningMeasurement -> R.drawable.measure_morning
            day.hasNightMeasurement -> R.drawable.measure_evening
            else -> null
        }
    }

    /**
     * The text is white only on a day with both measurements, where the complete image is drawn;
     * every other day gets greyish brown.
     */
    private fun getMeasurementTextColor(day: MeasurementsDay): Color {
        return when {
            day.hasMorningMeasurement && day.hasNightMeasurement -> Color.White
            else -> color_greyish_brown
        }
    }

    /**
     * Unlike the GenericResult-based fetches, this one calls a repository that signals failure by
     * throwing, so any Throwable is caught and turned into an error message.
     */
    private fun fetchMeasurementData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val (startDate, endDate) = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth,
            includeDataForToday = true
        )

        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            try {
                val measurementsForPeriod = measurementRepository.getMeasurementsForPeriod(
                    startDate,
                    endDate
                )

                if (_viewState.value.selectedCalendarType != calendarType) return@launch

                // Produces one entry per record the repository returns; updateCalendarData then
                // sorts them into their months.
                val calendarDayData = measurementsForPeriod.map {
                    CalendarDayData(
                        date = it.date,
                        imageResId = getMeasurementImageResId(it),
                        textColor = getMeasurementTextColor(it)
                    )
                }

                updateCalendarData(calendarDayData)
            } catch (e: Throwable) {
                _errorMessage.send(e.getErrorMessage())
            }
        }
    }

    /**
     * Excludes today through the default of getFromToDates.
     */
    private fun fetchProductData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val (startDate, endDate) = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )

        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            when (val productHistoryResponse = productUsageRepository.getHistory(
                    startDate,
                    endDate
                )) {
                is GenericResult.Success -> {
                    val productsHistory = productHistoryResponse.value.map {
                        // The flag is true when any product in any category of the day's history
                        // is marked used, whatever the category.
                        val isMorningUsed = it.history.any { category ->
                            category.products.any { product ->
                                product.used
                            }
                        }

                        // A day with no used product still gets R.drawable.none and not null, so
                        // it counts as existing for the date click analytics.
                        val imageResId = if (isMorningUsed) {
                            R.drawable.complete_products
                        } else {
                            R.drawable.none
                        }

                        CalendarDayData(
                            date = it.date,
                            imageResId = imageResId,
                            textColor = if (isMorningUsed) Color.White else color_greyish_brown
                        )
                    }

                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(productsHistory)
                }

                is GenericResult.Failure -> {
                    _errorMessage.send(productHistoryResponse.throwable.getErrorMessage())
                }
            }
        }
    }

    /**
     * Uses the same exception-based error handling as the measurement fetch, over dates that end
     * at yesterday at the latest.
     */
    private fun fetchFemaleHealthData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val dates = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )
        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            try {
                val femaleHealthHistoryResponse = ovulationRepository.getFlowIntensities(
                    startDate = dates.first,
                    endDate = dates.second
                )

                val femaleHealthHistory = femaleHealthHistoryResponse.map {
                    // Bleeding types without a branch, including null, give no image, while the
                    // text colour is greyish brown in every case.
                    val imageRes = when (it.bleedingType) {
                        BleedingType.BLEEDING -> R.drawable.ic_cal_fh_bleeding
                        BleedingType.NO_BLEEDING -> R.drawable.ic_cal_fh_no_bleeding
                        BleedingType.PREGNANT -> R.drawable.ic_cal_fh_pregnant
                        BleedingType.SPOTTING -> R.drawable.ic_cal_fh_spotting
                        else -> null
                    }

                    CalendarDayData(
                        date = it.date,
                        imageResId = imageRes,
                        textColor = color_greyish_brown
                    )
                }

                if (_viewState.value.selectedCalendarType != calendarType) return@launch
                updateCalendarData(femaleHealthHistory)
            } catch (e: Throwable) {
                _errorMessage.send(e.getErrorMessage())
            }
        }
    }

    /**
     * A missing info object or an LED value without a branch gives null, meaning no marker.
     */
    @DrawableRes
    private fun getDaysyImageResId(history: DaysyHistory): Int? {
        val daysyLed = history.daysyInfo?.daysyLed

        return when (daysyLed) {
            DaysyLed.RED -> R.drawable.daysy_red
            DaysyLed.YELLOW -> R.drawable.daysy_yellow
            DaysyLed.GREEN -> R.drawable.daysy_green
            DaysyLed.ALL -> R.drawable.daysy_all
            else -> null
        }
    }

    private fun fetchDaysyData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val dates = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )

        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            when (val daysyHistoryResponse = daysyRepository.getHistory(
                startDate = dates.first,
                endDate = dates.second
            )) {
                is GenericResult.Success -> {
                    val daysyHistory = daysyHistoryResponse.value.map {
                        CalendarDayData(
                            date = it.date,
                            imageResId = getDaysyImageResId(it),
                            textColor = if (getDaysyImageResId(it) == null) color_warm_grey else null,
                            timeBasedColors = false
                        )
                    }
                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(daysyHistory)
                }

                is GenericResult.Failure -> _errorMessage.send(daysyHistoryResponse.throwable.getErrorMessage())
            }
        }
    }

    /**
     * A day counts as complete when at least one item in at least one group is marked consumed.
     */
    private fun fetchNutritionData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val dates = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )

        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            when (val nutritionResponse = nutritionRepository.getHistory(
                startDate = dates.first,
                endDate = dates.second
            )) {
                is GenericResult.Success -> {
                    val nutritionHistory = nutritionResponse.value.map {
                        val nutritionConsumedList = it.groupHistoryList.map { group ->
                            group.items.any { nutrition ->
                                nutrition.consumed
                            }
                        }.any { it }

                        // The when covers both Boolean values, so every record gets an image, none
                        // when nothing was consumed, and white text goes with the complete image.
                        val imageResId = when (nutritionConsumedList) {
                            true -> R.drawable.complete_nutrition
                            false -> R.drawable.none
                        }

                        CalendarDayData(
                            date = it.date,
                            imageResId = imageResId,
                            textColor = if (imageResId != R.drawable.none) Color.White else color_greyish_brown
                        )
                    }

                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(nutritionHistory)
                }

                is GenericResult.Failure -> _errorMessage.send(nutritionResponse.throwable.getErrorMessage())
            }
        }
    }

    /**
     * Compares the time slept with the goal in one-hour steps. Example with an 8-hour goal (480
     * min): 350 min is below 360 and gives 25; 400 min gives 50; 450 min gives 75; 480 min or more
     * gives 100. A duration that comes out negative also falls into 25.
     */
    private fun getSleepGoalPercentage(history: SleepHistory, sleepGoalHours: Int): Int {
        val targetMinutesOfRest = (sleepGoalHours * 60)
        return try {
            // If sleepInfo or either of its dates is null, Duration.between throws; the catch
            // turns that into 0, which getSleepImageResId draws as none.
            val totalMinutesOfRest = Duration.between(
                history.sleepInfo?.startDate,
                history.sleepInfo?.endDate
            ).toMinutes()

            when {
                totalMinutesOfRest < (targetMinutesOfRest - 120) -> 25
                totalMinutesOfRest < targetMinutesOfRest - 60 && totalMinutesOfRest >= targetMinutesOfRest - 120 -> 50
                totalMinutesOfRest < targetMinutesOfRest && totalMinutesOfRest >= targetMinutesOfRest - 60 -> 75
                else -> 100
            }
        } catch (exception: Exception) {
            0
        }
    }

    @DrawableRes
    private fun getSleepImageResId(
        type: CalendarType,
        history: SleepHistory,
        sleepGoalHours: Int
    ): Int {
        return when (type) {
            CalendarType.SLEEP_LENGTH -> {
                // getSleepGoalPercentage only ever returns 0, 25, 50, 75 or 100, so the else
                // branch cannot be reached from here. The full goal uses the quality_1 image.
                when (getSleepGoalPercentage(history, sleepGoalHours)) {
                    100 -> R.drawable.quality_1
                    75 -> R.drawable.length_75_level
                    50 -> R.drawable.length_50_level
                    25 -> R.drawable.length_25_level
                    0 -> R.drawable.none
                    else -> R.drawable.quality_1
                }
            }

            CalendarType.SLEEP_QUALITY -> {
                // The quality scale skips smiley3 and smiley1, so AVERAGE maps to smiley2. A null
                // sleepInfo or quality gives none.
                when (history.sleepInfo?.quality) {
                    SleepQuality.EXCELLENT -> R.drawable.smiley5_active
                    SleepQuality.GOOD -> R.drawable.smiley4_active
                    SleepQuality.AVERAGE -> R.drawable.smiley2_active
                    SleepQuality.BAD -> R.drawable.smiley0_active
                    else -> R.drawable.none
                }
            }

            else -> R.drawable.none
        }
    }

    /**
     * The sleep goal is read once, before the coroutine starts, so every day in one response is
     * compared with the same goal.
     */
    private fun fetchSleepData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth,
        calendarType: CalendarType
    ) {
        val goalHours = sleepRepository.sleepGoalHours
        val (startDate, endDate) = getFromToDates(
            fromYearMonth,
            toYearMonth
        )
        viewModelScope.launch {
            val sleepHistory = try { GenericResult.Success(sleepRepository.getSleepHistory(startDate, endDate)) } catch (e: Throwable) { GenericResult.Failure(e) }

            when (sleepHistory) {
                is GenericResult.Success -> {
                    val sleepData = sleepHistory.value.map {
                        val imageResId = getSleepImageResId(
                            type = calendarType,
                            history = it,
                            sleepGoalHours = goalHours
                        )

                        // The text colour is null on days with a real image and greyish brown on
                        // days with none. Time-based colours are switched on only for the length
                        // calendar.
                        CalendarDayData(
                            date = it.date,
                            imageResId = imageResId,
                            textColor = if (imageResId != R.drawable.none) null else color_greyish_brown,
                            timeBasedColors = calendarType == CalendarType.SLEEP_LENGTH
                        )
                    }
                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(sleepData)
                }

                is GenericResult.Failure -> {
                    _errorMessage.send(sleepHistory.throwable.getErrorMessage())
                }
            }
        }
    }

    /**
     * A five-step severity scale mapped to the smiley images from best to worst. A missing
     * allergyInfo or severity gives none, which still counts as an existing entry for the click
     * analytics.
     */
    @DrawableRes
    private fun getAllergyImageResId(history: AllergyHistory): Int {
        return when (history.allergyInfo?.severity) {
            AllergySeverity.PERFECT -> R.drawable.smiley5_active
            AllergySeverity.GOOD -> R.drawable.smiley4_active
            AllergySeverity.OKAY -> R.drawable.smiley3_active
            AllergySeverity.NOT_WELL -> R.drawable.smiley1_active
            AllergySeverity.BAD -> R.drawable.smiley0_active
            else -> R.drawable.none
        }
    }

    /**
     * Same shape as the other GenericResult fetches: the dates end at yesterday at the latest, and
     * a failure sends the error message without touching the calendar data.
     */
    private fun fetchAllergyData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val dates = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )

        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            when (val allergyResponse = allergyRepository.getHistory(
                startDate = dates.first,
                endDate = dates.second
            )) {
                is GenericResult.Success -> {
                    val allergyHistory = allergyResponse.value.map {
                        CalendarDayData(
                            date = it.date,
                            imageResId = getAllergyImageResId(it),
                            textColor = color_greyish_brown,
                            timeBasedColors = false
                        )
                    }

                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(allergyHistory)
                }
                is GenericResult.Failure -> _errorMessage.send(allergyResponse.throwable.getErrorMessage())
            }
        }
    }

    /**
     * Same five smiley images as the allergy scale, in the same order from best to worst; a
     * missing moodInfo or quality gives none.
     */
    @DrawableRes
    private fun getMoodImageResId(history: MoodHistory): Int {
        return when (history.moodInfo?.quality) {
            MoodQuality.EXCITED -> R.drawable.smiley5_active
            MoodQuality.HAPPY -> R.drawable.smiley4_active
            MoodQuality.OKAY -> R.drawable.smiley3_active
            MoodQuality.STRESSED -> R.drawable.smiley1_active
            MoodQuality.SAD -> R.drawable.smiley0_active
            else -> R.drawable.none
        }
    }

    private fun fetchMoodData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        val dates = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )
        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            when (val moodResponse = moodRepository.getHistory(
                startDate = dates.first,
                endDate = dates.second
            )) {
                is GenericResult.Success -> {
                    val moodHistory = moodResponse.value.map {
                        CalendarDayData(
                            date = it.date,
                            imageResId = getMoodImageResId(it),
                            textColor = color_greyish_brown,
                            timeBasedColors = false
                        )
                    }

                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(moodHistory)
                }

                is GenericResult.Failure -> _errorMessage.send(moodResponse.throwable.getErrorMessage())
            }
        }
    }

    /**
     * Maps progress toward the step goal to an image, with each image one level behind the
     * percentage. Example with a goal of 10000: 2000 steps (20%) gives calendar_no_data, 4000
     * gives the 25 level, 6000 the 50 level, 9000 the 75 level, and 10000 or more quality_1. With
     * zero or negative steps no division happens. A goal of 0 with steps above 0 divides to
     * Infinity in Double arithmetic and gives quality_1.
     */
    @DrawableRes
    private fun getStepsImageResId(history: StepsHistory, stepGoal: Int): Int {
        return if (history.numberOfSteps > 0) {
            val goal = (history.numberOfSteps.toDouble().div(stepGoal.toDouble()).times(100))
            when {
                goal <= 25.0 -> R.drawable.calendar_no_data
                goal <= 50.0 -> R.drawable.length_25_level
                goal <= 75.0 -> R.drawable.length_50_level
                goal < 100.0 -> R.drawable.length_75_level
                else -> R.drawable.quality_1
            }
        } else {
            R.drawable.calendar_no_data
        }
    }

    private fun fetchStepsData(
        fromYearMonth: YearMonth,
        toYearMonth: YearMonth
    ) {
        // The goal is read once per fetch and is used both for the image and for the text that
        // shows steps against the goal.
        val stepGoal = stepSettingsRepository.stepGoal
        val dates = getFromToDates(
            fromYearMonth = fromYearMonth,
            toYearMonth = toYearMonth
        )

        val calendarType = _viewState.value.selectedCalendarType
        viewModelScope.launch {
            when (val stepsResponse = stepsHistoryRepository.getHistory(
                startDate = dates.first,
                endDate = dates.second
            )) {
                is GenericResult.Success -> {
                    val stepsHistory = stepsResponse.value.map {
                        CalendarDayData(
                            date = it.date,
                            imageResId = getStepsImageResId(it, stepGoal),
                            textColor = color_greyish_brown,
                            markerText = UiText.StringResource(
                                R.string.calendar_marker_steps_goals,
                                it.numberOfSteps,
                                stepGoal
                            )
                        )
                    }

                    if (_viewState.value.selectedCalendarType != calendarType) return@launch
                    updateCalendarData(stepsHistory)
                }

                is GenericResult.Failure -> _errorMessage.send(stepsResponse.throwable.getErrorMessage())
            }
        }
    }

    /**
     * Merges a fetch result into the existing months. A month that has at least one incoming
     * record has its whole day list replaced by those records, sorted by date. A month with none
     * keeps its previous list, so months left empty stay marked as not loaded. Records outside the
     * months list are dropped.
     */
    private fun updateCalendarData(calendarDayData: List<CalendarDayData>) {
        val newData: MutableList<Pair<YearMonth, List<CalendarDayData>>> =
            mutableListOf()

        // map is used only for its side effect of filling newData; its result is discarded. Every
        // month in the state is visited, so one result spanning several months updates all of them
        // in a single state write.
        _viewState.value.months.map { month ->
            val monthData = calendarDayData.filter {
                it.date.year == month.first.year && it.date.monthValue == month.first.monthValue
            }.sortedBy { it.date }

            if (monthData.isNotEmpty()) {
                newData.add(Pair(month.first, monthData))
            } else {
                newData.add(month)
            }
        }

        // Reading _viewState.value above and writing here happen without a suspension point in
        // between, so no other coroutine in viewModelScope can change months in that gap.
        _viewState.update {
            it.copy(
                months = newData
            )
        }
    }
}
