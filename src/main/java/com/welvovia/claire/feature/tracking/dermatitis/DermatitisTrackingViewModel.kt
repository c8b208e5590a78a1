/*
 * Drives a dermatitis tracking screen where the user picks a state, an itch level and a forecast
 * for one date and then saves them. setIsInMeasurementFlow starts a load that fills the selections
 * from that date's stored entry or, failing that, from the last saved selection. Each selection
 * handler updates the shared viewState and then recomputes whether Save is enabled. Saving first
 * queues the entry in the repository's unsynced list and then sends it, with failure handled
 * differently inside and outside the measurement flow. The load reads the date held by the base
 * class, so setDate, when used, should run before setIsInMeasurementFlow.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.dermatitis.DermatitisForecast
import com.welvovia.claire.data.dermatitis.DermatitisHistory
import com.welvovia.claire.data.dermatitis.DermatitisInfo
import com.welvovia.claire.data.dermatitis.DermatitisItch
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.dermatitis.DermatitisState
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
 * Screen logic for dermatitis tracking; the tracked date and the analytics events come from
 * TrackingViewModel.
 */
class DermatitisTrackingViewModel @Inject constructor(
    analytics: Analytics,
    private val dermatitisRepository: DermatitisRepository,
    private val locationRepository: LocationRepository,
) : TrackingViewModel(analytics, ToggleTrackingType.DERMATITIS) {

    /**
     * Holds the three selections, the loading and saving flags, the measurement-flow flag and
     * whether Save is enabled.
     */
    private val _viewState = MutableStateFlow(DermatitisTrackingViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * Null means there is nothing to show; the screen calls resetErrorMessage after it displays a
     * message.
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * Becomes true when the screen should close: on skip, on a successful save, or after a failed
     * save inside the measurement flow.
     */
    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * True once setDate picked an explicit day; it then stops saves from updating
     * dateLastEnteredData and stops the extra send retry in the measurement flow.
     */
    private var specificDaySet = false

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Sets both date fields of the base class so that loading and saving use the chosen day.
     */
    fun setDate(date: LocalDate) {
        this.date.value = date
        this.thisTrackingDate.value = date
        specificDaySet = true
    }

    /**
     * The flag is stored before the fetch starts because the fetch's error handling reads it.
     */
    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update { state ->
            state.copy(isInMeasurementFlow = isInMeasurementFlow)
        }
        fetchTrackingHistory()
    }

    private fun fetchTrackingHistory() {
        _viewState.update { state ->
            state.copy(isLoading = true)
        }

        viewModelScope.launch {
            try {
                // Read before the request so it can prefill the selections when the chosen day has
                // no entry.
                val lastEnteredSelection = dermatitisRepository.dataLastEnteredSelection

                // The same date is passed as both start and end, so the result covers only that
                // day and the first item is used.
                val dermatitisHistoryResult =
                    dermatitisRepository.getDermatitisHistory(date.value!!, date.value!!)

                if (dermatitisHistoryResult is GenericResult.Success) {
                    val dermatitisHistoryEntry = dermatitisHistoryResult.value.firstOrNull()
                    if (dermatitisHistoryEntry != null) {
                        _viewState.update { state ->
                            state.copy(
                                dermatitisState = dermatitisHistoryEntry.dermatitisInfo?.state,
                                dermatitisItch = dermatitisHistoryEntry.dermatitisInfo?.itchiness,
                                dermatitisForecast = dermatitisHistoryEntry.dermatitisInfo?.forecast,
                            )
                        }
                    } else {
                        // With no entry for the day, state and itch are prefilled from the last
                        // saved selection, while forecast keeps its current value and must still
                        // be picked.
                        _viewState.update { state ->
                            state.copy(
                                dermatitisState = lastEnteredSelection?.dermatitisInfo?.state,
                                dermatitisItch = lastEnteredSelection?.dermatitisInfo?.itchiness,
                            )
                        }
                    }
                } else if (dermatitisHistoryResult is GenericResult.Failure) {
                    // A Failure result always shows an error, whereas a thrown exception below
                    // stays silent in the measurement flow.
                    _errorMessage.value = getErrorMessage(dermatitisHistoryResult.throwable)
                }
            } catch (e: Throwable) {
                if (!viewState.value.isInMeasurementFlow) {
                    _errorMessage.value = getErrorMessage(e)
                }
            } finally {
                // Runs on every path, so loading always ends and Save is re-evaluated against
                // whatever selections were loaded.
                _viewState.update { state ->
                    state.copy(isLoading = false)
                }
                determineStateSaveButton()
            }
        }
    }

    /**
     * Tapping the value that is already selected clears it, so the control toggles; a value that
     * fromValue does not map leaves the selection unchanged but still rechecks Save.
     */
    fun onDermatitisStateSelected(value: Int) {
        val dermatitisState = DermatitisState.fromValue(value)
        if (dermatitisState != null) {
            if (viewState.value.dermatitisState == dermatitisState) {
                _viewState.update { state ->
                    state.copy(
                        dermatitisState = null,
                    )
                }
            } else {
                _viewState.update { state ->
                    state.copy(
                        dermatitisState = dermatitisState,
                    )
                }
            }
        }
        determineStateSaveButton()
    }

    /**
     * Same toggle rule as the state handler, applied to itchiness.
     */
    fun onDermatitisItchSelected(value: Int) {
        val dermatitisItch = DermatitisItch.fromValue(value)
        if (dermatitisItch != null) {
            if (viewState.value.dermatitisItch == dermatitisItch) {
                _viewState.update { state ->
                    state.copy(
                        dermatitisItch = null,
                    )
                }
            } else {
                _viewState.update { state ->
                    state.copy(
                        dermatitisItch = dermatitisItch,
                    )
                }
            }
        }
        determineStateSaveButton()
    }

    /**
     * Same toggle rule again, applied to the forecast.
     */
    fun onDermatitisForecastSelected(value: Int) {
        val dermatitisForecast = DermatitisForecast.fromValue(value)
        if (dermatitisForecast != null) {
            if (viewState.value.dermatitisForecast == dermatitisForecast) {
                _viewState.update { state ->
                    state.copy(
                        dermatitisForecast = null,
                    )
                }
            } else {
                _viewState.update { state ->
                    state.copy(
                        dermatitisForecast = dermatitisForecast,
                    )
                }
            }
        }
        determineStateSaveButton()
    }

    private fun determineStateSaveButton() {
        val currentViewState = viewState.value
        // Save needs all three selections; for example, a set state and itch with a null forecast
        // gives false.
        val isSaveEnabled = currentViewState.dermatitisState != null &&
                currentViewState.dermatitisItch != null &&
                currentViewState.dermatitisForecast != null
        _viewState.update { state ->
            state.copy(
                isSaveButtonEnabled = isSaveEnabled,
            )
        }
    }

    /**
     * These guards repeat the Save-button rule, so a save triggered while a value is missing sets
     * an error message instead of saving.
     */
    fun onSaveTracking() {
        val currentViewState = viewState.value

        val dermatitisState = currentViewState.dermatitisState
        if (dermatitisState == null) {
            _errorMessage.value = ErrorMessage.GenericMessage("No state found!")
            return
        }

        val dermatitisItch = currentViewState.dermatitisItch
        if (dermatitisItch == null) {
            _errorMessage.value = ErrorMessage.GenericMessage("No itchiness found!")
            return
        }

        val dermatitisForecast = currentViewState.dermatitisForecast
        if (dermatitisForecast == null) {
            _errorMessage.value = ErrorMessage.GenericMessage("No forecast found!")
            return
        }

        // Called synchronously before any saving starts.
        locationRepository.fetchLocationOncePerMeasurementPeriod()

        _viewState.update { state ->
            state.copy(isSaving = true)
        }

        viewModelScope.launch {
            try {
                // The entry is built from values captured before launch, so later taps cannot
                // change what gets saved.
                val dermatitisHistory = DermatitisHistory().apply {
                    date = this@DermatitisTrackingViewModel.date.value!!
                    dermatitisInfo = DermatitisInfo(
                        state = dermatitisState,
                        itchiness = dermatitisItch,
                        forecast = dermatitisForecast,
                    )
                }

                // Works on a copy; only the first unsynced entry with the same date is replaced,
                // which keeps one queued entry per day.
                val unsyncedDaysList = dermatitisRepository.unsyncedDays.toMutableList()

                // Remove item with the same date
                val entryWithSameDate =
                    unsyncedDaysList.firstOrNull { it.date == this@DermatitisTrackingViewModel.date.value }
                if (entryWithSameDate != null) {
                    unsyncedDaysList.remove(entryWithSameDate)
                }

                unsyncedDaysList.add(dermatitisHistory)

                // Persisted before sending, so in the measurement flow a failed send leaves the
                // entry queued as unsynced.
                dermatitisRepository.unsyncedDays = unsyncedDaysList

                try {
                    dermatitisRepository.sendDermatitisHistory(dermatitisHistory)
                    // If data was successfully stored on backend, keep it stored on device
                    dermatitisRepository.dataLastEnteredSelection = dermatitisHistory
                    // Only saves for the default day record the time of the last entry, in UTC.
                    if (!specificDaySet) {
                        dermatitisRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                    }

                    _isFinished.value = true

                    sendEventTrackingSaved()
                } catch (e: Exception) {
                    // Outside the measurement flow a failure restores the earlier list by dropping
                    // the new entry and appending back the one it replaced, then shows the error
                    // and keeps the screen open.
                    if (!viewState.value.isInMeasurementFlow) {
                        unsyncedDaysList.remove(dermatitisHistory)
                        entryWithSameDate?.let { unsyncedDaysList.add(it) }
                        dermatitisRepository.unsyncedDays = unsyncedDaysList

                        _errorMessage.value = getErrorMessage(e)
                    } else {
                        // Inside the measurement flow the entry stays queued, and for the default
                        // day one more send is tried with any error ignored before the screen
                        // closes.
                        if (!specificDaySet) {
                            runCatching { dermatitisRepository.sendDermatitisHistory(dermatitisHistory) }
                        }
                        _isFinished.value = true
                    }
                }
            } finally {
                // Clears the saving flag whether the save succeeded, failed, or threw.
                _viewState.update { state ->
                    state.copy(isSaving = false)
                }
            }
        }
    }
}
