/*
 * Backs a screen that records one day's flow intensity, menopause flag and two complaints (cramps,
 * skin changes). UI input updates an immutable state held in a StateFlow. Turning the
 * measurement-flow flag on or off loads any existing entry for the tracked date. Saving queues the
 * entry in preferences and then sends it. Errors reach errorMessage only outside the measurement
 * flow, and isFinished tells the screen to close. The tracked date is read with !!, so it must be
 * non-null before loading or saving.
 */
package com.welvovia.claire.feature.tracking.ovulation

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.ovulation.FemaleHealthComplaint
import com.welvovia.claire.data.ovulation.FemaleHealthComplaints
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.data.ovulation.FlowIntensityDay
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.OvulationRepository
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FlowIntensityViewModel @Inject constructor(
    analytics: Analytics,
    private val locationRepository: LocationRepository,
    private val ovulationRepository: OvulationRepository,
    private val ovulationPreferences: OvulationPreferences,
) : TrackingViewModel(analytics, ToggleTrackingType.CYCLE) {
    /**
     * The menopause flag starts from preferences, read once at construction; setIsMenopause can
     * override it later.
     */
    private val _viewState = MutableStateFlow(
        FlowIntensityViewState(
            isMenopause = ovulationPreferences.isMenopause,
        ),
    )
    val viewState: StateFlow<FlowIntensityViewState> = _viewState.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * Stays false unless setDate was called. When false, a successful save stamps
     * dateLastEnteredCycleData, and a failed save in the measurement flow gets one extra send.
     */
    private var specificDaySet = false


    /**
     * Sets both the inherited date and thisTrackingDate, so later loads and saves use this day.
     */
    fun setDate(date: LocalDate) {
        this.date.value = date
        this.thisTrackingDate.value = date
        specificDaySet = true
    }


    /**
     * This is the only path to fetchTrackingHistory. Each call starts a new load for the current
     * date.
     */
    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update {
            it.copy(isInMeasurementFlow = isInMeasurementFlow)
        }
        fetchTrackingHistory()
    }

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    /**
     * If fromNumValue yields null, the selection is ignored and the previous intensity stays.
     */
    fun onFlowIntensitySelected(value: Int) {
        FlowIntensity.fromNumValue(value)?.let { intensity ->
            _viewState.update {
                it.copy(flowIntensity = intensity)
            }
        }
    }

    fun setIsMenopause(isMenopause: Boolean) {
        _viewState.update {
            it.copy(isMenopause = isMenopause)
        }
    }

    /**
     * Only CRAMPS and SKIN_CHANGES are kept in state; any other complaint is a no-op.
     */
    fun onToggleComplaint(complaint: FemaleHealthComplaint) {
        when (complaint) {
            FemaleHealthComplaint.CRAMPS -> _viewState.update {
                it.copy(hasCramps = !it.hasCramps)
            }

            FemaleHealthComplaint.SKIN_CHANGES -> _viewState.update {
                it.copy(hasSkinChanges = !it.hasSkinChanges)
            }

            else -> {}
        }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Loads the whole month from the date's year and monthValue, then picks the entry whose date
     * matches. If no entry matches, the current selections stay as they are.
     */
    private fun fetchTrackingHistory() {
        _viewState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            runCatching {
                val curDays = ovulationRepository.getFlowIntensities(date.value!!.year, date.value!!.monthValue)
                val day = curDays.firstOrNull { it.date == date.value!! }
                if (day != null) {
                    _viewState.update {
                        it.copy(
                            flowIntensity = day.bleedingType,
                            hasCramps = day.complaints.isCramps,
                            hasSkinChanges = day.complaints.isSkinChanges,
                        )
                    }
                }

            }.onFailure {
                // Load failures stay silent inside the measurement flow.
                if (!_viewState.value.isInMeasurementFlow) {
                    _errorMessage.value = it.getErrorMessage()
                }
            }.also {
                // also runs after success and after failure, so isLoading is always cleared.
                _viewState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onSaveTracking() {
        locationRepository.fetchLocationOncePerMeasurementPeriod()
        // Captured before isSaving changes; only the form fields are read from it.
        val curState = _viewState.value
        _viewState.update { it.copy(isSaving = true) }

        val day = FlowIntensityDay(
            date = date.value!!,
            bleedingType = curState.flowIntensity,
            isMenopause = curState.isMenopause,
            complaints = FemaleHealthComplaints(curState.hasCramps, curState.hasSkinChanges),
        )
        // The entry is appended to the persisted unsynced list before the network call is made.
        val unsyncedEntries = ovulationPreferences.unsyncedFlowIntensities.toMutableList()
        unsyncedEntries.add(day)
        ovulationPreferences.unsyncedFlowIntensities = unsyncedEntries

        viewModelScope.launch {
            try {
                ovulationRepository.sendFlowIntensity(arrayOf(day))
                if (!specificDaySet) {
                    ovulationPreferences.dateLastEnteredCycleData = OffsetDateTime.now(ZoneOffset.UTC)
                }

                _isFinished.value = true
                sendEventTrackingSaved()
            } catch (e: Exception) {
                if (!_viewState.value.isInMeasurementFlow) {
                    // Outside the measurement flow, the queued entry is removed again and the
                    // error is shown; the screen stays open for a retry.
                    unsyncedEntries.remove(day)
                    ovulationPreferences.unsyncedFlowIntensities = unsyncedEntries
                    _errorMessage.value = e.getErrorMessage()
                } else {
                    // In the measurement flow the entry stays in the unsynced list
                    if (!specificDaySet) {
                        // Makes one more attempt and ignores its outcome; the flow finishes either
                        // way.
                        runCatching { ovulationRepository.sendFlowIntensity(arrayOf(day)) }
                    }

                    _isFinished.value = true
                }
            } finally {
                // Runs on every outcome, so the saving indicator never stays on.
                _viewState.update { it.copy(isSaving = false) }
            }
        }
    }
}
