/*
 * Drives the shaving questionnaire for one tracking date, keeping the chosen answers in private
 * fields and publishing them to the screen as state flows. Loading a date fetches that day's saved
 * entry, or falls back to the last entered selection, then rebuilds every toggle list and the
 * question and button state from those fields. Each answer handler toggles its field, rebuilds its
 * own list and recomputes the screen state. Continue stores the entry among the unsynced days
 * before sending it, so the send can fail without losing the answers.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.core.views.ImageToggleViewUi
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.shaving.models.ShavingHistory
import com.welvovia.claire.data.shaving.models.ShavingInfo
import com.welvovia.claire.data.shaving.models.ShavingMoment
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction
import com.welvovia.claire.data.shaving.models.ShavingSkinTension
import com.welvovia.claire.data.shaving.models.ShavingWay

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the shaving answers for the date from date. Each toggle list is rebuilt from the
 * matching selected* field, and Continue stores the answers as a ShavingHistory for that date.
 */
class ShavingTrackingViewModel @Inject constructor(
    analytics: Analytics,
    private val locationRepository: LocationRepository,
    private val shavingRepository: ShavingRepository,
) :
    TrackingViewModel(analytics, ToggleTrackingType.SHAVING) {
    /**
     * Set while a fetch or a save runs; the fetch coroutine clears it when it ends.
     */
    private val _isBusy = MutableStateFlow(false)
    val isBusy = _isBusy.asStateFlow()

    private val _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * The four toggle lists stay empty until the first fetch finishes and calls
     * initializeScreenState.
     */
    private val _stateShavingMoment = MutableStateFlow<List<ImageToggleViewUi>>(emptyList())
    val stateShavingMoment = _stateShavingMoment.asStateFlow()

    private val _stateShavingWay = MutableStateFlow<List<ImageToggleViewUi>>(emptyList())
    val stateShavingWay = _stateShavingWay.asStateFlow()

    private val _stateShavingSkinReaction = MutableStateFlow<List<ImageToggleViewUi>>(emptyList())
    val stateShavingSkinReaction = _stateShavingSkinReaction.asStateFlow()

    private val _stateShavingSkinTension = MutableStateFlow<List<ImageToggleViewUi>>(emptyList())
    val stateShavingSkinTension = _stateShavingSkinTension.asStateFlow()

    /**
     * Placeholder until updateBeardStyle replaces it with the selectable styles and the stored
     * choice.
     */
    private val _beardStyleSpinner = MutableStateFlow(SpinnerList(id = "spinner_id_beard_style", indexSelected = 0))
    val beardStyleSpinner = _beardStyleSpinner.asStateFlow()

    private val _showAllQuestions = MutableStateFlow(false)
    val showAllQuestions = _showAllQuestions.asStateFlow()

    private val _isContinueButtonEnabled = MutableStateFlow(false)
    var isContinueButtonEnabled = _isContinueButtonEnabled.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished : StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * These selections are the source of truth; the toggle flows and screen state are always
     * rebuilt from them, and null means nothing is chosen.
     */
    private var selectedShavingMoment: ShavingMoment? = null
    private var selectedShavingWay: ShavingWay? = null
    private var selectedShavingSkinReaction: ShavingSkinReaction? = null
    private var selectedShavingSkinTension: ShavingSkinTension? = null
    private var selectedBeardStyle: BeardStyle = BeardStyle.NONE

    /**
     * Becomes true once setDate is called, even with the same date, and then stops Continue from
     * updating dateLastEnteredData.
     */
    private var specificDaySet: Boolean = false

    /**
     * Kept so a newer fetch can cancel an older one, and a late result for a previous date cannot
     * overwrite the current selections.
     */
    private var fetchJob: Job? = null

    init {
        fetchTrackingHistory()
        selectedBeardStyle = shavingRepository.beardStyle
    }

    /**
     * The comparison is made before the assignment. Re-selecting the current date skips the reload
     * and keeps any unsaved answers.
     */
    fun setDate(date: LocalDate) {
        val isOtherDay = this.date.value != date
        this.date.value = date
        specificDaySet = true
        if (isOtherDay) fetchTrackingHistory()
    }

    /**
     * Requires date to hold a value. Start and end are both the same date, so the result covers
     * one day and its first entry is used.
     */
    private fun fetchTrackingHistory() {
        _isBusy.value = true
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            try {
                val shavingHistoryYesterday = shavingRepository.dataLastEnteredSelection
                when (val historyResult = shavingRepository.getShavingHistory(date.value!!, date.value!!)) {
                    is GenericResult.Success -> {
                        val historyForDate = historyResult.value.firstOrNull()
                        if (historyForDate != null) {
                            selectedShavingMoment = historyForDate.shavingInfo?.shavingMoment
                            selectedShavingWay = historyForDate.shavingInfo?.shavingWay
                            selectedShavingSkinReaction = historyForDate.shavingInfo?.shavingSkinReaction
                            selectedShavingSkinTension = historyForDate.shavingInfo?.shavingSkinTension
                        } else {
                            selectedShavingMoment = shavingHistoryYesterday?.shavingInfo?.shavingMoment
                            selectedShavingWay = shavingHistoryYesterday?.shavingInfo?.shavingWay
                        }
                    }

                    is GenericResult.Failure -> {
                        _errorMessage.value = getErrorMessage(historyResult.throwable)
                    }
                }
            } catch (e: Throwable) {
                // Errors leave the current selections unchanged
            }

            _isBusy.value = false

            // Both run even after a failure, so the screen always shows the current fields and the
            // busy state is cleared.
            initializeScreenState()
            updateScreenState()
        }
    }

    private fun initializeScreenState() {
        updateShavingMoment()
        updateShavingWay()
        updateShavingSkinReaction()
        updateShavingSkinTension()
        updateBeardStyle()
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Tapping the already selected moment clears it, so the same call acts as both select and
     * deselect.
     */
    fun onShavingMomentChanged(shavingMoment: ShavingMoment) {
        selectedShavingMoment = if (shavingMoment == selectedShavingMoment) null else shavingMoment
        updateShavingMoment()

        // Deselecting the moment or choosing any moment other than BEFORE_MEASUREMENT clears the
        // three follow-up answers, since only BEFORE_MEASUREMENT uses them.
        if (selectedShavingMoment != ShavingMoment.BEFORE_MEASUREMENT) {
            // Clear the other selections
            selectedShavingWay = null
            updateShavingWay()

            selectedShavingSkinReaction = null
            updateShavingSkinReaction()

            selectedShavingSkinTension = null
            updateShavingSkinTension()
        }

        updateScreenState()
    }

    /**
     * Tapping the selected value again sets it back to null; the next two handlers follow the same
     * rule.
     */
    fun onShavingWayChanged(shavingWay: ShavingWay) {
        selectedShavingWay = if (shavingWay == selectedShavingWay) null else shavingWay
        updateShavingWay()
        updateScreenState()
    }

    fun onSkinReactionChanged(shavingSkinReaction: ShavingSkinReaction) {
        selectedShavingSkinReaction =
            if (shavingSkinReaction == selectedShavingSkinReaction) null else shavingSkinReaction
        updateShavingSkinReaction()
        updateScreenState()
    }

    fun onSkinTensionChanged(shavingSkinTension: ShavingSkinTension) {
        selectedShavingSkinTension =
            if (shavingSkinTension == selectedShavingSkinTension) null else shavingSkinTension
        updateShavingSkinTension()
        updateScreenState()
    }

    /**
     * For example, BEFORE_MEASUREMENT with way and reaction set but tension null shows all
     * questions but keeps Continue disabled. AFTER_MEASUREMENT or NOT_SHAVING_NOW enable Continue
     * whatever the other fields hold, and a null moment disables it.
     */
    private fun updateScreenState() {
        _showAllQuestions.value = (selectedShavingMoment == ShavingMoment.BEFORE_MEASUREMENT)

        _isContinueButtonEnabled.value =
            (selectedShavingMoment == ShavingMoment.AFTER_MEASUREMENT ||
                    selectedShavingMoment == ShavingMoment.NOT_SHAVING_NOW ||
                    (selectedShavingMoment == ShavingMoment.BEFORE_MEASUREMENT && selectedShavingWay != null && selectedShavingSkinReaction != null && selectedShavingSkinTension != null))
    }

    /**
     * Only the beard style spinner id is handled; any other id is ignored.
     */
    fun onSpinnerValueChanged(spinnerId: String, selectedIndex: Int) {
        when (spinnerId) {
            spinnerIdBeardStyle -> {
                val beardStyle = BeardStyle.fromValue(selectedIndex)
                viewModelScope.launch {
                    try {
                        // The selection and the spinner change only after the save succeeds. On
                        // failure an error is shown and the previous style stays selected.
                        shavingRepository.saveBeardStyle(beardStyle)
                        selectedBeardStyle = beardStyle
                        updateBeardStyle()
                    } catch (e: Throwable) {
                        _errorMessage.value = getErrorMessage(e)
                    }
                }
            }
        }
    }

    fun onContinueButtonClicked() {
        // Copied into a local so the non-null value is captured before the coroutine starts and
        // can later change through the handlers.
        val selectedMoment = selectedShavingMoment
        if (selectedMoment == null) {
            _errorMessage.value = getErrorMessage(Throwable("Insufficient data"))
            return
        }

        locationRepository.fetchLocationOncePerMeasurementPeriod()

        _isBusy.value = true

        viewModelScope.launch {
            val shavingHistory = ShavingHistory()
            shavingHistory.date = date.value!!
            shavingHistory.shavingInfo = ShavingInfo(
                shavingMoment = selectedMoment,
                shavingWay = selectedShavingWay,
                shavingSkinReaction = selectedShavingSkinReaction,
                shavingSkinTension = selectedShavingSkinTension
            )

            // Any unsynced entry for the same date is dropped first, so this method keeps at most
            // one entry per date in the list.
            val updatedData = shavingRepository.unsyncedDays.toMutableList()

            val foundPreviousEntry = updatedData.firstOrNull { it.date == date.value }
            if (foundPreviousEntry != null) {
                updatedData.remove(foundPreviousEntry)
            }

            updatedData.add(shavingHistory)
            // Written before sending, so the entry stays stored even when sendShavingHistory
            // throws.
            shavingRepository.unsyncedDays = updatedData
            try {
                shavingRepository.sendShavingHistory(shavingHistory)
                // Becomes the fallback that fetchTrackingHistory uses for days without their own
                // entry.
                shavingRepository.dataLastEnteredSelection = shavingHistory

                if (!specificDaySet) {
                    shavingRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                }

                sendEventTrackingSaved()
            }
            catch (ex: Exception){
                // Send failures are ignored; the entry remains among the unsynced days
            }
            finally {
                // Set whether the send succeeds or fails, so the screen finishes either way.
                _isFinished.value = true
            }
        }

    }

    /**
     * Builds one toggle per ShavingMoment in declaration order, and only the one equal to the
     * selection is active. A null selection leaves every toggle inactive. The three builders below
     * work the same way for their own enums.
     */
    private fun updateShavingMoment() {
        _stateShavingMoment.value =
            ShavingMoment.values().map { shavingMoment ->
                ImageToggleViewUi(
                    id = shavingMoment.value,
                    imageActiveResId = shavingMoment.imageActiveResId,
                    imageInactiveResId = shavingMoment.imageInactiveResId,
                    isActive = shavingMoment == selectedShavingMoment,
                    stringResId = shavingMoment.stringResId
                )
            }
    }

    private fun updateShavingWay() {
        _stateShavingWay.value =
            ShavingWay.values().map { shavingWay ->
                ImageToggleViewUi(
                    id = shavingWay.value,
                    imageActiveResId = shavingWay.imageActiveResId,
                    imageInactiveResId = shavingWay.imageInactiveResId,
                    isActive = shavingWay == selectedShavingWay,
                    stringResId = shavingWay.stringResId
                )
            }
    }

    private fun updateShavingSkinReaction() {
        _stateShavingSkinReaction.value =
            ShavingSkinReaction.values().map { shavingSkinReaction ->
                ImageToggleViewUi(
                    id = shavingSkinReaction.value,
                    imageActiveResId = shavingSkinReaction.imageActiveResId,
                    imageInactiveResId = shavingSkinReaction.imageInactiveResId,
                    isActive = shavingSkinReaction == selectedShavingSkinReaction,
                    stringResId = shavingSkinReaction.stringResId
                )
            }
    }

    private fun updateShavingSkinTension() {
        _stateShavingSkinTension.value =
            ShavingSkinTension.values().map { shavingSkinTension ->
                ImageToggleViewUi(
                    id = shavingSkinTension.value,
                    imageActiveResId = shavingSkinTension.imageActiveResId,
                    imageInactiveResId = shavingSkinTension.imageInactiveResId,
                    isActive = shavingSkinTension == selectedShavingSkinTension,
                    stringResId = shavingSkinTension.stringResId
                )
            }
    }

    private fun updateBeardStyle() {
        val beardStyleList = BeardStyle.selectableValues()
        // Ignore any styles that do not have an associated string
        val beardStyleListItems = beardStyleList.mapNotNull {
            beardStyle -> beardStyle.stringResId?.let { Pair(beardStyle, it) }
        }
        // indexSelected is looked up in the full selectable list, while the items are re-indexed
        // from 0 after filtering. indexOf yields -1 when the selected style is not among the
        // selectable values.
        _beardStyleSpinner.value = SpinnerList(
            id = spinnerIdBeardStyle,
            indexSelected = beardStyleList.indexOf(selectedBeardStyle),
            listItems = beardStyleListItems.mapIndexed { index, pair ->
                Pair(index, SpinnerListItem(stringResId = pair.second))
            }
        )
    }

    companion object {
        /**
         * This is the id that onSpinnerValueChanged matches against.
         */
        const val spinnerIdBeardStyle = "SPINNER_ID_BEARD_STYLE"
    }
}
