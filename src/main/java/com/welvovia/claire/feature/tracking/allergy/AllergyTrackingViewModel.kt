/*
 * Drives the allergy tracking screen: it loads any saved allergy entry for the inherited date,
 * lets the user toggle severity and itch levels, and saves the result. Each answer lives in one
 * view-state flow, and checkState recomputes the save and skip flags after loads and selections.
 * setIsInMeasurementFlow starts the load, and the inherited date must be non-null before loading
 * or saving. Saving first queues the entry in the repository's unsynced days and then sends it.
 * Errors and completion are published through separate flows for the screen to observe.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.allergy.AllergyHistory
import com.welvovia.claire.data.allergy.AllergyInfo
import com.welvovia.claire.data.allergy.AllergyItch
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.allergy.AllergySeverity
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
 * The base class receives the allergy tracking type and supplies the date holder and the canceled
 * and saved analytics events used below.
 */
class AllergyTrackingViewModel @Inject constructor(
    analytics: Analytics,
    private val allergyRepository: AllergyRepository,
    private val locationRepository: LocationRepository
) : TrackingViewModel(analytics, trackingType = ToggleTrackingType.ALLERGY) {

    /**
     * Every change goes through update with copy, so observers always receive a whole new state.
     */
    private val _viewState = MutableStateFlow(AllergyTrackingViewState())
    val viewState: StateFlow<AllergyTrackingViewState> = _viewState.asStateFlow()

    /**
     * A null value means no error is pending; the screen clears a shown error through
     * resetErrorMessage.
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * Only ever set to true here, signalling that the screen should close.
     */
    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * True once a date was chosen explicitly; after that, saving leaves dateLastEnteredData alone
     * and skips the in-flow retry.
     */
    private var specificDaySet: Boolean = false

    fun setDate(date: LocalDate) {
        this.date.value = date
        specificDaySet = true
    }

    /**
     * The flag is stored before the fetch starts because the fetch's exception handler reads it to
     * decide whether to show errors.
     */
    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update {
            it.copy(
                isInMeasurementFlow = isInMeasurementFlow
            )
        }
        fetchTrackingHistory()
    }

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * The dialog is requested only when the repository reports that no allergies were provided
     * yet.
     */
    fun checkAllergenSelection() {
        _viewState.update {
            it.copy(
                shouldPresentAllergenSelectionDialog = !allergyRepository.allergiesProvided
            )
        }
    }

    fun resetAllergenSelectionDialog() {
        _viewState.update {
            it.copy(shouldPresentAllergenSelectionDialog = false)
        }
    }

    /**
     * Results from the repository fill the state; a success with a null value leaves the current
     * answers untouched.
     */
    private fun fetchTrackingHistory() {
        _viewState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            try {
                // Disabled tracking marks the screen finished, but the history is still loaded.
                if (!allergyRepository.hasEnabledTracking) {
                    _isFinished.value = true
                }
                // A null date throws here, and the catch below handles it like any other
                // exception.
                val result = allergyRepository.getAllergyHistory(date.value!!)
                when (result) {
                    is GenericResult.Success -> {
                        if (result.value != null) {
                            val allergySeverity = result.value?.allergyInfo?.severity
                            val allergyItch = result.value?.allergyInfo?.itchiness
                            val isMedicationUsed = result.value?.allergyInfo?.isMedicationUsed ?: false
                            // This value is written as canSkipAllergyHistory, but checkState in
                            // the finally block recomputes that flag from severity and itch.
                            val isEditMode = (result.value?.allergyInfo?.severity != null)

                            _viewState.update { state ->
                                state.copy(
                                    allergySeverity = allergySeverity,
                                    allergyItch = allergyItch,
                                    isMedicationUsed = isMedicationUsed,
                                    canSkipAllergyHistory = isEditMode,
                                )
                            }
                        }
                    }
                    is GenericResult.Failure -> {
                        // Failure results are shown whether or not the screen is in the
                        // measurement flow.
                        _errorMessage.value = result.throwable.getErrorMessage()
                    }
                }
            } catch (ex: Throwable) {
                // Thrown exceptions are shown only outside the measurement flow.
                if (!_viewState.value.isInMeasurementFlow) {
                    _errorMessage.value = ex.getErrorMessage()
                }
            } finally {
                _viewState.update {
                    it.copy(isLoading = false)
                }
                checkState()
            }
        }
    }

    /**
     * Tapping the selected level again clears it, and values that fromValue does not map are
     * ignored without a state change.
     */
    fun onAllergySeveritySelected(value: Int) {
        val allergySeverity = AllergySeverity.fromValue(value)
        if (allergySeverity != null) {
            if (_viewState.value.allergySeverity == allergySeverity) {
                _viewState.update {
                    it.copy(allergySeverity = null)
                }
            } else {
                _viewState.update { state ->
                    state.copy(
                        allergySeverity = allergySeverity
                    )
                }
            }
            checkState()
        }
    }

    fun onAllergyItchSelected(value: Int) {
        val itchi = AllergyItch.fromValue(value)
        if (itchi != null) {
            if (_viewState.value.allergyItch == itchi) {
                _viewState.update {
                    it.copy(allergyItch = null)
                }
            } else {
                _viewState.update {
                    it.copy(allergyItch = itchi)
                }
            }
            checkState()
        }
    }

    /**
     * With PERFECT and no itch, save is false and skip is true; with a non-PERFECT severity and no
     * itch, save is true and skip is false; with no severity but an itch set, save is false and
     * skip is true.
     */
    private fun checkState() {
        val state = _viewState.value
        val allergySeverity = state.allergySeverity
        val canSaveAllergyHistory =
            (allergySeverity != null && state.allergySeverity != AllergySeverity.PERFECT)
        val canSkipAllergyHistory =
            (state.allergySeverity == AllergySeverity.PERFECT || state.allergyItch != null)
        _viewState.update {
            it.copy(
                isSaveButtonEnabled = canSaveAllergyHistory,
                canSkipAllergyHistory = canSkipAllergyHistory
            )
        }
    }

    /**
     * This does not call checkState, so the medication answer never changes the button flags.
     */
    fun setIsMedicationUsed(isMedicationUsed: Boolean) {
        _viewState.update {
            it.copy(isMedicationUsed = isMedicationUsed)
        }
    }

    /**
     * The answers are read before the coroutine starts, so later taps do not change the entry
     * being saved.
     */
    fun onSaveTracking() {
        val allergySeverity = _viewState.value.allergySeverity
        val allergyItch = _viewState.value.allergyItch
        val isMedicationUsed = _viewState.value.isMedicationUsed
        if (allergySeverity == null) {
            _errorMessage.value = ErrorMessage.GenericMessage("No severity found!")
            return
        }

        // The location request is made before the entry is sent.
        locationRepository.fetchLocationOncePerMeasurementPeriod()

        _viewState.update {
            it.copy(isSaving = true)
        }

        viewModelScope.launch {
            val allergyHistory = AllergyHistory().apply {
                date = this@AllergyTrackingViewModel.date.value!!
                allergyInfo = AllergyInfo(
                    severity = allergySeverity,
                    itchiness = allergyItch,
                    isMedicationUsed = isMedicationUsed
                )
            }

            // Only the first queued entry for the same date is replaced, so the new entry takes
            // its place in the queue.
            val days = allergyRepository.unsyncedDays.toMutableList()
            val previousDay = days.find { it.date == date.value }
            previousDay?.let {
                days.remove(it)
            }
            days.add(allergyHistory)
            // The entry is queued before sending, so it stays recorded as unsynced if the send
            // throws.
            allergyRepository.unsyncedDays = days
            try {
                allergyRepository.sendAllergyHistory(allergyHistory)
                // dateLastEnteredData is stamped in UTC only for entries made for the default
                // date.
                if (!specificDaySet) {
                    allergyRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                }
                _isFinished.value = true
                // The saved event is sent only after a successful send.
                sendEventTrackingSaved()
            } catch (ex: Exception) {
                if (!_viewState.value.isInMeasurementFlow) {
                    // Outside the measurement flow a failed send is shown as an error and the
                    // entry is taken out of the queue, with any earlier entry for the date put
                    // back, leaving the screen open for another try.
                    days.remove(allergyHistory)
                    previousDay?.let { days.add(it) }
                    allergyRepository.unsyncedDays = days
                    _errorMessage.value = ex.getErrorMessage()
                } else {
                    // In the measurement flow the entry stays queued as unsynced; retry once for the current day
                    if (!specificDaySet) {
                        try {
                            allergyRepository.sendAllergyHistory(allergyHistory)
                        } catch (retryEx: Exception) {
                            // The entry stays queued as unsynced.
                        }
                    }
                    // The screen finishes in the measurement flow even if the retry also failed.
                    _isFinished.value = true
                }
            } finally {
                // isSaving is cleared on success, on failure and after the retry.
                _viewState.update {
                    it.copy(isSaving = false)
                }
            }
        }
    }
}
