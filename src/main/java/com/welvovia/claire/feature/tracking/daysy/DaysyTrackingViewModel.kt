/*
 * Lets the user mark which Daysy LEDs (red, green, yellow, purple) applied to a day, loads any
 * stored selection for that day and saves the result. A screen may call setDate first, then
 * setIsInMeasurementFlow, which starts the history load. After that, setDaysyState toggles LEDs
 * and the user calls onSave. Because the load and save both read the inherited date with `!!`, it
 * must be non-null before either runs. All UI state goes through viewState, and errorMessage and
 * isFinished carry one-off outcomes back to the screen.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.daysy.DaysyHistory
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.data.daysy.DaysyLightsInfo
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.location.LocationRepository
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Passes ToggleTrackingType.DAYSY to the base class, which supplies the date fields and the
 * tracking events used here.
 */
class DaysyTrackingViewModel @Inject constructor(
    analytics: Analytics,
    private val daysyRepository: DaysyRepository,
    private val locationRepository: LocationRepository
) : TrackingViewModel(analytics, ToggleTrackingType.DAYSY) {

    private val _viewState = MutableStateFlow(DaysyTrackingViewState())
    val viewState: StateFlow<DaysyTrackingViewState> = _viewState.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * Becomes true after a skip or a completed save, so the screen can close.
     */
    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * Set only by setDate. When it is true, onSave leaves dateLastEnteredData untouched and skips
     * the retry in the measurement flow.
     */
    private var specificDaySet = false

    /**
     * The initial state takes the dialog flags from the repository, so an earlier choice not to
     * show a dialog again still holds.
     */
    init {
        _viewState.update {
            it.copy(
                canPresentRedLedDialog = daysyRepository.canPresentRedLedDialog,
                canPresentPurpleLedDialog = daysyRepository.canPresentPurpleLedDialog
            )
        }
    }

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Opens daysy tracking for a specific day
     */
    fun setDate(date: LocalDate) {
        // Both date fields get the same day, and later reads in this class use date.
        this.date.value = date
        thisTrackingDate.value = date
        specificDaySet = true
    }

    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update { it.copy(isInMeasurementFlow = isInMeasurementFlow) }
        // The flag is stored before the load starts, because the load's exception handler reads it
        // to decide whether to show an error.
        fetchTrackingHistory()
    }

    fun onInformationDialogDismiss(led: DaysyLed, doNotShowAgain: Boolean) {
        // Only the red and purple dialogs can be turned off. Each one updates the view state and
        // the repository, so the choice lasts beyond this screen.
        if (doNotShowAgain) {
            if (led == DaysyLed.RED) {
                _viewState.update { it.copy(canPresentRedLedDialog = false) }
                daysyRepository.canPresentRedLedDialog = false
            } else if (led == DaysyLed.PURPLE) {
                _viewState.update { it.copy(canPresentPurpleLedDialog = false) }
                daysyRepository.canPresentPurpleLedDialog = false
            }
        }
    }

    /**
     * Loads the stored LED selection for the current date
     */
    private fun fetchTrackingHistory() {
        _viewState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            try {
                // Start and end are the same day, so at most one entry is expected. An empty list
                // leaves the current selection unchanged, and a missing daysyInfo reads as all
                // LEDs off.
                val result = daysyRepository.getHistory(date.value!!, date.value!!)

                if (result is GenericResult.Success) {
                    result.value.firstOrNull()?.let { daysyHistory ->
                        _viewState.update {
                            it.copy(
                                isRedLedSelected = daysyHistory.daysyInfo?.red ?: false,
                                isGreenLedSelected = daysyHistory.daysyInfo?.green ?: false,
                                isYellowLedSelected = daysyHistory.daysyInfo?.yellow ?: false,
                                isPurpleLedSelected = daysyHistory.daysyInfo?.purple ?: false
                            )
                        }
                    }
                } else if (result is GenericResult.Failure) {
                    // A Failure result always shows an error, while a thrown exception shows one
                    // only outside the measurement flow.
                    _errorMessage.value = getErrorMessage(result.throwable)
                }
            } catch (e: Throwable) {
                if (!_viewState.value.isInMeasurementFlow) {
                    _errorMessage.value = getErrorMessage(e)
                }
            } finally {
                _viewState.update { it.copy(isLoading = false) }
                // The save button is re-evaluated after every load, whether it succeeded, failed
                // or threw.
                determineStateSaveButton()
            }
        }
    }

    fun setDaysyState(led: DaysyLed) {
        when (led) {
            DaysyLed.RED -> _viewState.update { it.copy(isRedLedSelected = !it.isRedLedSelected) }
            DaysyLed.GREEN -> _viewState.update { it.copy(isGreenLedSelected = !it.isGreenLedSelected) }
            DaysyLed.YELLOW -> _viewState.update { it.copy(isYellowLedSelected = !it.isYellowLedSelected) }
            DaysyLed.PURPLE -> _viewState.update { it.copy(isPurpleLedSelected = !it.isPurpleLedSelected) }
            // ALL changes no LED, but the save button is still recomputed.
            DaysyLed.ALL -> Unit
        }

        determineStateSaveButton()
    }

    private fun determineStateSaveButton() {
        // Purple plays no part in whether saving is allowed.
        val stable = viewState.value.run {
            isRedLedSelected && isGreenLedSelected && isYellowLedSelected
        }

        // True when exactly one of red, green and yellow is on. For example, red plus green gives
        // false here and false for stable, so saving stays disabled; no LEDs at all also disables
        // it.
        val unstable = viewState.value.run {
            isRedLedSelected && !isGreenLedSelected && !isYellowLedSelected
                    || !isRedLedSelected && isGreenLedSelected && !isYellowLedSelected
                    || !isRedLedSelected && !isGreenLedSelected && isYellowLedSelected
        }

        val state = unstable || stable
        _viewState.update { it.copy(isSaveButtonEnabled = state) }
    }

    @Suppress("CyclomaticComplexMethod")
    fun onSave() {
        locationRepository.fetchLocationOncePerMeasurementPeriod()

        _viewState.update { it.copy(isSavingLoading = true) }
        viewModelScope.launch {
            val day = date.value!!

            val localUpdatedDaysyHistory = DaysyHistory().apply {
                date = day
                daysyInfo = DaysyLightsInfo(
                    green = viewState.value.isGreenLedSelected,
                    red = viewState.value.isRedLedSelected,
                    yellow = viewState.value.isYellowLedSelected,
                    purple = viewState.value.isPurpleLedSelected
                )
            }

            // Any entry for the same date is replaced, not duplicated. find removes only the first
            // match, and the new entry is appended at the end.
            val updatedDays = daysyRepository.unsyncedDays.toMutableList()
            val previousDay = updatedDays.find { it.date == this@DaysyTrackingViewModel.date.value }
            previousDay?.let {
                updatedDays.remove(it)
            }

            updatedDays.add(localUpdatedDaysyHistory)
            daysyRepository.unsyncedDays = updatedDays

            try {
                daysyRepository.sendHistory(localUpdatedDaysyHistory)

                // persist selected states
                daysyRepository.dataLastEnteredSelection = localUpdatedDaysyHistory

                // persist time of most recent tracking
                if (!specificDaySet) {
                    // Stored in UTC, and only for the default date, not a day opened through
                    // setDate.
                    daysyRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                }

                _isFinished.value = true
                sendEventTrackingSaved()
            } catch (e: Exception) {
                // the values are already stored locally as unsynced days
                if (!_viewState.value.isInMeasurementFlow) {
                    // outside the measurement flow the local entry is rolled back and the error shown
                    updatedDays.remove(localUpdatedDaysyHistory)
                    previousDay?.let { updatedDays.add(it) }
                    daysyRepository.unsyncedDays = updatedDays
                    _errorMessage.value = getErrorMessage(e)
                    // Returning here leaves isFinished false, so the screen stays open with the
                    // error.
                    return@launch
                }

                // in the measurement flow sending is retried once
                if (!specificDaySet) {
                    try {
                        daysyRepository.sendHistory(localUpdatedDaysyHistory)
                    } catch (retryError: Exception) {
                        // the entry stays stored locally as an unsynced day
                    }
                }

                _isFinished.value = true
            } finally {
                // Also runs after the early return, so the saving spinner is always cleared.
                _viewState.update { it.copy(isSavingLoading = false) }
            }
        }
    }
}
