/*
 * Drives the sleep entry screen: it keeps the chosen bed time, wake-up time, sleep duration,
 * quality and sleep goal in a single view-state flow, and exposes picker, error and finished flows
 * alongside it. On creation it derives default times from the current clock and the stored goal.
 * The screen's setters call fetchTrackingHistory, which loads any stored entry for the tracking
 * date, and setDate, which pins that date. Picker callbacks rebuild bed and wake times from
 * separate hour and minute fields and recompute the duration. onVerifySleepDuration either saves
 * directly or asks for confirmation first, and onSaveTracking queues the entry as unsynced before
 * sending it.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.sleep.SleepHistory
import com.welvovia.claire.data.sleep.SleepInfo
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.feature.tracking.sleep.models.SleepGoalPickerData
import com.welvovia.claire.feature.tracking.sleep.models.SleepTimePickerData
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Tracking view model for sleep; date and thisTrackingDate come from TrackingViewModel and start
 * as yesterday, because a night's sleep is usually entered the morning after.
 */
class SleepTrackingViewModel @Inject constructor(
    analytics: Analytics,
    private val locationRepository: LocationRepository,
    private val sleepRepository: SleepRepository
) : TrackingViewModel(
    analytics = analytics,
    trackingType = ToggleTrackingType.SLEEP
) {

    companion object {
        /**
         * Used when the repository reports -1, which this class treats as no goal stored.
         */
        const val DEFAULT_SLEEP_GOAL = 8 // hours

        /**
         * Durations from 1 up to, but not including, 4 hours ask for confirmation as short sleep;
         * below 1 hour is rejected.
         */
        val MIN_SLEEP_RANGE = IntRange(1, 4) // hours

        /**
         * From 12 hours a long-sleep confirmation is shown; 16 or more hours with a non-zero
         * minute part is rejected.
         */
        val MAX_SLEEP_RANGE = IntRange(12, 16) // hours

        const val MAX_SLEEP_GOAL_HOURS = 12
        const val MIN_SLEEP_GOAL_HOURS = 4
        /**
         * Matches the 15-minute steps in minuteValues, so the rounded default always has a
         * selectable minute.
         */
        const val DEFAULT_MINUTE_INTERVAL = 15
    }

    // Current time rounded down to the minute interval
    private var defaultWakeDateTime: LocalDateTime = LocalDateTime.now().let { current ->
        current.minusMinutes(current.minute % DEFAULT_MINUTE_INTERVAL.toLong())
    }
    /**
     * Set when no stored entry exists, so that closing the bed-time picker opens the wake-up
     * picker next.
     */
    private var shouldAutoSelectBedTimeAndSleepTime = false
    /**
     * Once true, refreshDate no longer moves the date, and setWakeUpTime builds times on the given
     * date instead of today.
     */
    private var specificDaySet = false

    /**
     * Goal choices 4..12; a picker index maps straight into this list.
     */
    private val sleepGoalValues = IntRange(MIN_SLEEP_GOAL_HOURS, MAX_SLEEP_GOAL_HOURS).toList()

    /**
     * Pairs of hour value and two-digit label, 0..23, so an index equals the hour.
     */
    private val hourValues =
        IntRange(0, 23).toList().map { it to String.format("%02d", it) }

    private val minuteValues = listOf(0, 15, 30, 45).map {
        it to String.format("%02d", it)
    }

    private val _viewState: MutableStateFlow<SleepTrackingViewState> =
        MutableStateFlow(SleepTrackingViewState())
    val viewState: StateFlow<SleepTrackingViewState> = _viewState.asStateFlow()

    private val _pickerDataSleepGoal = MutableStateFlow<SleepGoalPickerData?>(null)
    val pickerDataSleepGoal: StateFlow<SleepGoalPickerData?> = _pickerDataSleepGoal.asStateFlow()

    private val _pickerData = MutableStateFlow<SleepTimePickerData?>(null)
    val pickerData: StateFlow<SleepTimePickerData?> = _pickerData.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * Hour and minute fields hold the picker selection separately from the view state;
     * setSleepTime and setWakeUpTime combine them into full date-times.
     */
    private var currentSleepHours = 0
    private var currentWakeHours = defaultWakeDateTime.hour
    private var currentSleepMinutes = 0
    private var currentWakeMinutes = defaultWakeDateTime.minute
    /**
     * Assigned in init, after the wake default is known, as wake minus the goal hours.
     */
    private var defaultSleepDateTime: LocalDateTime
    private var sleepGoal = DEFAULT_SLEEP_GOAL
    private var isSleepGoalSet = false

    /**
     * Worked example: at 07:38 with no stored goal, the wake default is 07:30 and the bed default
     * is 23:30 on the previous day, an 8-hour duration, and the goal dialog is shown.
     */
    init {
        date.value = LocalDate.now().minusDays(1)
        thisTrackingDate.value = LocalDate.now().minusDays(1)
        sleepGoal = if (sleepRepository.sleepGoalHours != -1) {
            sleepRepository.sleepGoalHours
        } else DEFAULT_SLEEP_GOAL
        isSleepGoalSet = sleepRepository.sleepGoalHours != -1
        defaultSleepDateTime = defaultWakeDateTime.minusHours(sleepGoal.toLong())
        currentSleepHours = defaultSleepDateTime.hour
        currentSleepMinutes = defaultSleepDateTime.minute
        // The goal dialog is requested only while the repository still reports -1.
        _viewState.value = _viewState.value.copy(
            shouldPresentDialogForSleepGoal = sleepRepository.sleepGoalHours == -1,
            bedTime = defaultSleepDateTime,
            wakeUpTime = defaultWakeDateTime
        )
        updateSleepDuration()
    }

    /**
     * Moves the default wake time onto the given day while keeping its time of day, and shifts the
     * bed default by the goal to match.
     */
    fun setDate(date: LocalDate) {
        this.date.value = date
        thisTrackingDate.value = date

        specificDaySet = true
        defaultWakeDateTime = LocalDateTime.of(
            date.year,
            date.month,
            date.dayOfMonth,
            defaultWakeDateTime.hour,
            defaultWakeDateTime.minute,
            defaultWakeDateTime.second,
            defaultWakeDateTime.nano
        )
        defaultSleepDateTime = defaultWakeDateTime.minusHours(sleepGoal.toLong())
        _viewState.update {
            it.copy(
                bedTime = defaultSleepDateTime,
                wakeUpTime = defaultWakeDateTime,
            )
        }
        // With specificDaySet already true, refreshDate leaves the date as set here.
        refreshDate()
    }

    /**
     * Setting this flag also starts loading the stored entry, so the flag is in place before any
     * load error is either shown or suppressed.
     */
    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update {
            it.copy(isInMeasurementFlow = isInMeasurementFlow)
        }
        fetchTrackingHistory()
    }

    fun onDismissDialogSleepQuality() {
        _viewState.update { it.copy(shouldPresentDialogForMissingSleepQuality = false) }
    }

    /**
     * Closing the goal dialog opens the goal picker at the current goal; indexOf gives -1 if the
     * goal lies outside 4..12.
     */
    fun onDismissDialogSleepGoal() {
        _viewState.update { it.copy(shouldPresentDialogForSleepGoal = false) }
        _pickerDataSleepGoal.value = SleepGoalPickerData(
            titleResId = R.string.sleep_goal_hours_title,
            values = sleepGoalValues,
            selectedIndex = sleepGoalValues.indexOf(sleepGoal)
        )
    }

    /**
     * The dialog is cleared first; a confirmed dialog then continues to onSaveTracking, which may
     * still stop on missing quality.
     */
    fun onDismissDialogConfirmationForSleepDuration(shouldSaveTracking: Boolean) {
        _viewState.update {
            it.copy(dialogConfirmationForSleepDuration = null)
        }
        if (shouldSaveTracking) {
            onSaveTracking()
        }
    }

    /**
     * index is a position in sleepGoalValues, not an hour count; the goal is stored only by
     * onSaveSleepGoal.
     */
    fun onPickerSleepGoalSelected(index: Int) {
        sleepGoal = sleepGoalValues[index]
    }

    /**
     * The picker is cleared in finally, so it closes whether the save succeeds or fails.
     */
    fun onSaveSleepGoal() {
        viewModelScope.launch {
            try {
                sleepRepository.saveSleepGoal(sleepGoal)
            } catch (error: Exception) {
                _errorMessage.value = error.getErrorMessage()
            } finally {
                _pickerDataSleepGoal.value = null
            }
        }
    }

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    /**
     * After the bed-time picker closes on a day without a stored entry, the wake-up picker opens
     * half a second later; the flag is cleared first so this happens only once.
     */
    fun resetPickerData() {
        _pickerData.value = null
        if (shouldAutoSelectBedTimeAndSleepTime) {
            shouldAutoSelectBedTimeAndSleepTime = false
            viewModelScope.launch {
                delay(500)
                onTimeClicked(SleepTrackingType.WAKEUP)
            }
        }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Opens the time picker preset to the current bed or wake time; indexOfFirst yields -1 when
     * the minute is not 0, 15, 30 or 45.
     */
    fun onTimeClicked(sleepTrackingType: SleepTrackingType) {
        val previouslySetDate = when (sleepTrackingType) {
            SleepTrackingType.SLEEP -> _viewState.value.bedTime
            SleepTrackingType.WAKEUP -> _viewState.value.wakeUpTime
        }
        val hourIndex = hourValues.indexOfFirst { it.first == previouslySetDate.hour }
        val minuteIndex = minuteValues.indexOfFirst { it.first == previouslySetDate.minute }
        _pickerData.value = SleepTimePickerData(
            type = sleepTrackingType,
            titleResId = sleepTrackingType.bottomSheetTitleResId,
            hourValues = hourValues,
            minuteValues = minuteValues,
            hourSelectedIndex = hourIndex,
            minuteSelectedIndex = minuteIndex,
        )
    }

    /**
     * Selecting the quality already chosen clears it; values that fromValue does not map to leave
     * the state unchanged.
     */
    fun onSleepQualitySelected(value: Int) {
        SleepQuality.fromValue(value)?.let {
            if (_viewState.value.quality == it) {
                _viewState.update { value -> value.copy(quality = null) }
            } else {
                _viewState.update { value -> value.copy(quality = it) }
            }
        }
    }

    /**
     * value is an index into hourValues, which is equal to the hour itself.
     */
    fun onPickerItemHourSelected(type: SleepTrackingType, value: Int) {
        when (type) {
            SleepTrackingType.SLEEP -> {
                currentSleepHours = hourValues[value].first
                setSleepTime()
            }

            SleepTrackingType.WAKEUP -> {
                currentWakeHours = hourValues[value].first
                setWakeUpTime()
            }
        }
    }

    /**
     * value is an index into minuteValues, so index 2 means 30 minutes.
     */
    fun onPickerItemMinuteSelected(type: SleepTrackingType, value: Int) {
        when (type) {
            SleepTrackingType.SLEEP -> {
                currentSleepMinutes = minuteValues[value].first
                setSleepTime()
            }

            SleepTrackingType.WAKEUP -> {
                currentWakeMinutes = minuteValues[value].first
                setWakeUpTime()
            }
        }
    }

    /**
     * Builds the bed time on the wake-up day and moves it back a day when it would fall after the
     * wake-up time: with wake 07:00, bed 23:00 becomes 23:00 the day before, and bed 01:00 stays
     * on the same day.
     */
    private fun setSleepTime() {
        val wakeUpTime = _viewState.value.wakeUpTime
        val currentSelectedHour = wakeUpTime.hour
        val currentSelectedMinute = wakeUpTime.minute

        val sleepTime =
            if (currentSleepHours < currentSelectedHour ||
                (currentSleepHours == currentSelectedHour && currentSleepMinutes <= currentSelectedMinute)
            ) {
                LocalDateTime.of(
                    wakeUpTime.year,
                    wakeUpTime.monthValue,
                    wakeUpTime.dayOfMonth,
                    currentSleepHours,
                    currentSleepMinutes,
                    0
                )
            } else {
                // a bed time later than the wake-up time belongs to the day before
                LocalDateTime.of(
                    wakeUpTime.year,
                    wakeUpTime.monthValue,
                    wakeUpTime.dayOfMonth,
                    currentSleepHours,
                    currentSleepMinutes,
                    0
                ).minusDays(1)
            }

        _viewState.update {
            it.copy(bedTime = sleepTime)
        }
        // The duration is recomputed before the date is refreshed, because refreshDate reads the
        // new bed time from the state.
        updateSleepDuration()
        refreshDate()
    }

    /**
     * Only when no day was set explicitly: an evening bed time with both times at or before the
     * current clock time counts as today. At 22:30, bed 21:00 and wake 22:00 give today; bed 23:00
     * gives yesterday.
     */
    private fun refreshDate() {
        if (!specificDaySet) {
            val currentDate = OffsetDateTime.now()
            val selectedBedtime = _viewState.value.bedTime
            val selectedWakeup = _viewState.value.wakeUpTime

            // bed time after noon and both times already passed today -> today, otherwise yesterday
            if (
                selectedBedtime.hour >= 12 &&
                selectedBedtime.hour <= currentDate.hour &&
                (selectedBedtime.hour != currentDate.hour || selectedBedtime.minute <= currentDate.minute) &&
                selectedWakeup.hour <= currentDate.hour &&
                (selectedWakeup.hour != currentDate.hour || selectedWakeup.minute <= currentDate.minute)
            ) {
                date.value = LocalDate.now()
            } else {
                date.value = LocalDate.now().minusDays(1)
            }
        }
    }

    /**
     * Builds the wake-up time on today's date, or on the set date, and moves it back a day if its
     * clock time is later than now: at 10:20, wake 07:00 stays on that date, and wake 11:00 goes
     * to the day before.
     */
    private fun setWakeUpTime() {
        val calendar = Calendar.getInstance().apply {
            time = Instant.now().let { Date.from(it) }
        }
        val currentSelectedHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentSelectedMinute = calendar.get(Calendar.MINUTE)

        val currentDate = if (specificDaySet) {
            // Not null here, because init and setDate both assign date before specificDaySet can
            // become true.
            date.value!!
        } else {
            LocalDate.now()
        }
        val wakeUpTime =
            if (currentWakeHours < currentSelectedHour ||
                (currentWakeHours == currentSelectedHour && currentWakeMinutes <= currentSelectedMinute)
            ) {
                LocalDateTime.of(
                    currentDate.year,
                    currentDate.monthValue,
                    currentDate.dayOfMonth,
                    currentWakeHours,
                    currentWakeMinutes,
                    0
                )
            } else {
                // a wake-up time later than the current time belongs to the day before
                LocalDateTime.of(
                    currentDate.year,
                    currentDate.monthValue,
                    currentDate.dayOfMonth,
                    currentWakeHours,
                    currentWakeMinutes,
                    0
                ).minusDays(1)
            }
        _viewState.update {
            it.copy(wakeUpTime = wakeUpTime)
        }
        updateSleepDuration()
    }

    /**
     * Takes the absolute gap between the two times as UTC epoch seconds, so their order does not
     * matter. For example, 23:30 to 07:15 is 27900 seconds, which gives 7 hours 45 minutes. The
     * hour count wraps at 24.
     */
    private fun updateSleepDuration() {
        val currentSnapshot = _viewState.value
        val bedTimeSeconds = currentSnapshot.wakeUpTime.toEpochSecond(ZoneOffset.UTC)
        val wakeUpTimeSeconds = currentSnapshot.bedTime.toEpochSecond(ZoneOffset.UTC)
        val difference = abs(bedTimeSeconds - wakeUpTimeSeconds)
        val hours = difference / 3600 % 24
        val minutes = difference / 60 % 60
        _viewState.update {
            it.copy(
                sleepDurationHours = hours.toInt(),
                sleepDurationMinutes = minutes.toInt(),
            )
        }
    }

    /**
     * Loads the entry for the current tracking date, using it as both start and end of the query.
     * It shows the loading flag for the whole call, including the fallbacks in finally.
     */
    private fun fetchTrackingHistory() {
        _viewState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            var sleepHistory: SleepHistory? = null
            try {
                val date = date.value!!
                sleepHistory = sleepRepository.getSleepHistory(date, date).firstOrNull()

                // Missing start, end or quality in the stored entry fall back to the defaults, and
                // the quality falls back to none.
                sleepHistory?.let {
                    _viewState.update { viewState ->
                        viewState.copy(
                            bedTime = it.sleepInfo?.startDate ?: defaultSleepDateTime,
                            wakeUpTime = it.sleepInfo?.endDate ?: defaultWakeDateTime,
                            quality = it.sleepInfo?.quality
                        )
                    }
                    updateSleepDuration()
                }

                // With no stored entry, the bed-time picker opens at once and resetPickerData
                // chains the wake-up picker after it.
                if (sleepHistory == null) {
                    shouldAutoSelectBedTimeAndSleepTime = true
                    onTimeClicked(SleepTrackingType.SLEEP)
                }
            } catch (error: Throwable) {
                // Load errors are shown only outside the measurement flow.
                if (!_viewState.value.isInMeasurementFlow) {
                    _errorMessage.value = error.getErrorMessage()
                }
            } finally {
                // Also runs after a failed load, since sleepHistory is then still null; the bed
                // default is rebuilt from the stored goal, which may have changed through
                // onSaveSleepGoal.
                if (isSleepGoalSet && sleepHistory == null) {
                    sleepGoal = sleepRepository.sleepGoalHours
                    defaultSleepDateTime = defaultWakeDateTime.minusHours(sleepRepository.sleepGoalHours.toLong())
                    _viewState.update { viewState ->
                        viewState.copy(bedTime = defaultSleepDateTime)
                    }

                    currentSleepHours = defaultSleepDateTime.hour
                    currentSleepMinutes = defaultSleepDateTime.minute
                }

                // Syncs the picker fields with the final state, so a later picker change starts
                // from what is displayed.
                setSleepAndWakeTime()

                _viewState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    private fun setSleepAndWakeTime() {
        val selectedSleepAndWakeTime = _viewState.value
        currentSleepMinutes = selectedSleepAndWakeTime.bedTime.minute
        currentSleepHours = selectedSleepAndWakeTime.bedTime.hour
        currentWakeMinutes = selectedSleepAndWakeTime.wakeUpTime.minute
        currentWakeHours = selectedSleepAndWakeTime.wakeUpTime.hour

        refreshDate()
    }

    /**
     * Worked cases: 2h30 asks for short-sleep confirmation; 0h45 is rejected as too low; 7h00
     * saves directly; 13h00 asks for long-sleep confirmation; 17h10 is rejected as too high; 16h00
     * asks for long-sleep confirmation, because the high branch needs a non-zero minute.
     */
    fun onVerifySleepDuration() {
        val sleepDurationHours = _viewState.value.sleepDurationHours
        val sleepDurationMinutes = _viewState.value.sleepDurationMinutes
        val message = when {
            sleepDurationHours >= MIN_SLEEP_RANGE.first && sleepDurationHours < MIN_SLEEP_RANGE.last -> {
                R.string.sleep_confirm_message_short
            }

            // The minute check always holds, so every duration under one hour is rejected.
            sleepDurationHours < MIN_SLEEP_RANGE.first && sleepDurationMinutes >= 0 -> {
                _errorMessage.value =
                    ErrorMessage.GenericMessageById(R.string.sleep_invalid_hours_low)
                return
            }

            sleepDurationHours >= MAX_SLEEP_RANGE.last && sleepDurationMinutes > 0 -> {
                _errorMessage.value =
                    ErrorMessage.GenericMessageById(R.string.sleep_invalid_hours_high)
                return
            }

            sleepDurationHours >= MIN_SLEEP_RANGE.last && sleepDurationHours < MAX_SLEEP_RANGE.first -> {
                null
            }

            sleepDurationHours >= MAX_SLEEP_RANGE.first -> {
                R.string.sleep_confirm_message_long
            }

            else -> null
        }

        // A null message means a normal duration, saved without a dialog.
        if (message == null) {
            onSaveTracking()
        } else {
            val confirmation = DialogConfirmation(
                titleResId = R.string.sleep_confirm_title,
                messageResId = message,
                actionButtonResId = R.string.general_ok_button
            )
            _viewState.update {
                it.copy(dialogConfirmationForSleepDuration = confirmation)
            }
        }
    }

    /**
     * Saving requires a quality; without one, only the quality dialog is requested and nothing is
     * sent.
     */
    private fun onSaveTracking() {
        val currentSnapshot = _viewState.value
        if (currentSnapshot.quality == null) {
            // We need to set a quality of sleep
            _viewState.update {
                it.copy(shouldPresentDialogForMissingSleepQuality = true)
            }
            return
        }
        locationRepository.fetchLocationOncePerMeasurementPeriod()

        _viewState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val date = date.value!!
            val sleepHistory = SleepHistory().apply {
                setDate(date)
            }
            val sleepInfo = SleepInfo().apply {
                // The full times are compared, so only a time still equal to its default counts
                // as a preselection.
                isPreselectionEnd = currentSnapshot.wakeUpTime == defaultWakeDateTime
                isPreselectionStart =
                    currentSnapshot.bedTime == defaultSleepDateTime
                setStartDate(currentSnapshot.bedTime)
                setEndDate(currentSnapshot.wakeUpTime)
                quality = currentSnapshot.quality
            }
            sleepHistory.sleepInfo = sleepInfo

            // The entry replaces any unsynced entry for the same date and is stored before
            // sending, so it stays queued if the request fails.
            val unsyncedDays = sleepRepository.unsyncedDays.toMutableList()
            val existingSleepHistory = unsyncedDays.firstOrNull {
                it.date == date
            }
            existingSleepHistory?.let {
                unsyncedDays.remove(it)
            }
            unsyncedDays.add(sleepHistory)
            sleepRepository.unsyncedDays = unsyncedDays

            try {
                sleepRepository.sendSleepHistory(sleepHistory)
                // Only a save for the default date updates dateLastEnteredData, as an explicitly
                // chosen day does not count.
                if (!specificDaySet) {
                    sleepRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                }
                _isFinished.value = true
                sendEventTrackingSaved()
            } catch (error: Exception) {
                // Outside the measurement flow a failed send restores the previous unsynced list
                // and shows the error; inside it the entry stays queued and the screen finishes
                // anyway.
                if (!_viewState.value.isInMeasurementFlow) {
                    unsyncedDays.remove(sleepHistory)
                    existingSleepHistory?.let { unsyncedDays.add(it) }
                    sleepRepository.unsyncedDays = unsyncedDays

                    _errorMessage.value = error.getErrorMessage()
                } else {
                    if (!specificDaySet) {
                        sleepRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                    }
                    _isFinished.value = true
                }
            } finally {
                // The saving flag is cleared on success and on failure alike.
                _viewState.update { it.copy(isSaving = false) }
            }
        }
    }
}
