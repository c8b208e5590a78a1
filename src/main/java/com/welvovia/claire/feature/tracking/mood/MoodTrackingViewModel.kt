/*
 * Drives a mood entry screen: it loads any saved mood for the current date, lets the user pick a
 * quality and a sick flag, and saves the entry. State reaches the UI through three flows: the view
 * state, a nullable error message, and a finished flag that tells the screen to close. setDate
 * should come before setIsInMeasurementFlow, because the latter starts the history fetch, which
 * reads date.value. Saving first queues the entry in the repository's unsynced days and then sends
 * it, so the measurement-flow flag decides whether a failed send keeps the entry queued.
 */
package com.welvovia.claire.feature.tracking.mood

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.mood.MoodHistory
import com.welvovia.claire.data.mood.MoodInfo
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.mood.MoodRepository
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MoodTrackingViewModel @Inject constructor(
    analytics: Analytics,
    private val locationRepository: LocationRepository,
    private val moodRepository: MoodRepository,
) : TrackingViewModel(analytics, ToggleTrackingType.MOOD) {
    private val _viewState = MutableStateFlow(MoodTrackingViewState())
    val viewState: StateFlow<MoodTrackingViewState> = _viewState.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * True once setDate has picked a day. While true, a successful save leaves dateLastEnteredData
     * untouched and a failed save in the measurement flow skips the retry.
     */
    private var specificDaySet = false

    /**
     * Sets both the inherited date and thisTrackingDate to the same day.
     */
    fun setDate(date: LocalDate) {
        this.date.value = date
        thisTrackingDate.value = date
        specificDaySet = true
    }

    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update { it.copy(isInMeasurementFlow = isInMeasurementFlow) }
        // Loads the stored entry for date.value, so date must already be set. Otherwise the
        // non-null assertion throws and the catch in fetchTrackingHistory handles it.
        fetchTrackingHistory()
    }

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    private fun fetchTrackingHistory() {
        _viewState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // Disabled tracking closes the screen, but the fetch below still runs.
                if (!moodRepository.hasEnabledTracking) {
                    _isFinished.value = true
                }

                when (val result = moodRepository.getMoodHistory(date.value!!)) {
                    is GenericResult.Success<MoodHistory?> -> {
                        // A null history keeps the current selection, and a stored entry without a
                        // quality disables saving.
                        result.value?.let { trackingHistory ->
                            val quality: MoodQuality? = trackingHistory.moodInfo?.quality
                            val isSick = trackingHistory.moodInfo?.isSick ?: false
                            val isSaveButtonEnabled = quality != null
                            _viewState.update {
                                it.copy(
                                    quality = quality,
                                    isSick = isSick,
                                    isSaveButtonEnabled = isSaveButtonEnabled,
                                )
                            }
                        }
                    }

                    is GenericResult.Failure -> {
                        _errorMessage.value = result.throwable.getErrorMessage()
                    }
                }
            } catch (t: Throwable) {
                // Thrown exceptions are reported only outside the measurement flow, whereas
                // Failure results above are reported in both cases.
                if (!_viewState.value.isInMeasurementFlow) {
                    _errorMessage.value = t.getErrorMessage()
                }
            } finally {
                _viewState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onMoodQualitySelected(value: Int) {
        // Values that fromValue does not map are ignored.
        val quality = MoodQuality.fromValue(value)
        if (quality != null) {
            // Selecting the quality that is already chosen deselects it and disables saving, so
            // picking the same value twice leaves quality null.
            if (_viewState.value.quality == quality) {
                _viewState.update { it.copy(quality = null, isSaveButtonEnabled = false) }
            } else {
                _viewState.update { it.copy(quality = quality, isSaveButtonEnabled = true) }
            }
        }
    }

    fun setIsSick(isSick: Boolean) {
        _viewState.update { it.copy(isSick = isSick) }
    }

    fun onSaveTracking() {
        // Without a selected quality nothing is queued or sent, and an error message is shown
        // instead.
        val quality: MoodQuality = _viewState.value.quality ?: run {
            _errorMessage.value = ErrorMessage.GenericMessage("No quality found!")
            return
        }
        val isSick: Boolean = _viewState.value.isSick

        locationRepository.fetchLocationOncePerMeasurementPeriod()
        _viewState.update { it.copy(isSaving = true) }

        viewModelScope.launch {
            val moodHistory: MoodHistory = MoodHistory().apply {
                date = this@MoodTrackingViewModel.date.value!!
                moodInfo = MoodInfo(quality, isSick)
            }
            // The first queued entry with the same date is replaced by the new one, so saving a
            // day again does not add another entry for it.
            val moodHistoryWrapper = moodRepository.unsyncedDays.toMutableList()
            val replacedDay = moodHistoryWrapper.find { it.date == date.value }
            with(moodHistoryWrapper) {
                replacedDay?.let { remove(it) }
                add(moodHistory)
            }
            moodRepository.unsyncedDays = moodHistoryWrapper

            try {
                // The entry is queued before this send, so it stays queued if the call throws
                // unless the catch below removes it.
                moodRepository.sendMoodHistory(moodHistory)
                // Only a save for the default date updates dateLastEnteredData, stamped in UTC.
                if (!specificDaySet) {
                    moodRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                }
                _isFinished.value = true
                sendEventTrackingSaved()
            } catch (t: Exception) {
                // Outside the measurement flow the entry is dropped from the unsynced days and any
                // entry it replaced is queued again; inside it the entry stays queued and the flow
                // continues.
                if (!_viewState.value.isInMeasurementFlow) {
                    moodHistoryWrapper.remove(moodHistory)
                    replacedDay?.let { moodHistoryWrapper.add(it) }
                    moodRepository.unsyncedDays = moodHistoryWrapper
                    _errorMessage.value = t.getErrorMessage()
                } else if (!specificDaySet) {
                    // A second failure here leaves the entry queued and the flow continues; the
                    // finally block still clears isSaving.
                    try {
                        moodRepository.sendMoodHistory(moodHistory)
                    } catch (retryError: Exception) {
                        // The entry stays in the unsynced days.
                    }
                    _isFinished.value = true
                } else {
                    _isFinished.value = true
                }
            } finally {
                // Cleared on every outcome, including the error paths in the catch.
                _viewState.update { it.copy(isSaving = false) }
            }
        }
    }
}
