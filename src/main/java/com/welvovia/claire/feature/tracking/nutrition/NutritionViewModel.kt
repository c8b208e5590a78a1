/*
 * Backs the nutrition tracking screen. It loads every nutrition group along with the chosen day's
 * selections and holds them in `sections`, a map from each group to its items, where each item is
 * paired with a checked flag. Clicks and quantity picks rebuild that map, while item quantities
 * are changed in place on the same item objects. `setDate` and `setPrefill` must be called before
 * `setIsInMeasurementFlow`, because that call starts the fetch that reads both values. Saving
 * first queues the day as unsynced and then sends it; failures are handled differently inside and
 * outside the measurement flow.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingEvent
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.nutrition.NutritionDay
import com.welvovia.claire.data.nutrition.NutritionHistory
import com.welvovia.claire.data.nutrition.NutritionHistoryGroup
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.feature.tracking.nutrition.models.CustomizeMode
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItemGroup
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NutritionViewModel @Inject constructor(
    analytics: Analytics,
    private val localizationRepository: LocalizationRepository,
    private val locationRepository: LocationRepository,
    private val nutritionRepository: NutritionRepository
) : TrackingViewModel(analytics, ToggleTrackingType.NUTRITION) {

    private val _viewState = MutableStateFlow(NutritionViewState())
    val viewState: StateFlow<NutritionViewState> = _viewState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * Each change assigns a new map so collectors receive an update, but `quantity` is written
     * directly on the `TranslatedNutritionItem` objects inside it.
     */
    private val _sections =
        MutableStateFlow<Map<TranslatedNutritionItemGroup, List<Pair<TranslatedNutritionItem, Boolean>>>>(
            emptyMap()
        )
    val sections = _sections.asStateFlow()

    /**
     * Becomes true only through `setDate`. When it is true, a save leaves `dateLastEnteredData`
     * untouched.
     */
    private var specificDaySet = false
    /**
     * Passed to `getSelectedNutrition` when the fetch runs, so it has no effect once
     * `fetchTrackingHistory` has been started.
     */
    private var usePrefill = true

    fun onSkipTracking() {
        sendEventTrackingCanceled()
        _isFinished.value = true
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * `fetchTrackingHistory` and `saveTracking` both read `date.value!!`, so `date` must be
     * non-null before either one runs.
     */
    fun setDate(date: LocalDate) {
        this.date.value = date
        thisTrackingDate.value = date
        specificDaySet = true
    }

    fun setPrefill(prefill: Boolean) {
        usePrefill = prefill
    }

    /**
     * This is the only caller of `fetchTrackingHistory`. Calling it again reloads `sections` and
     * discards any unsaved selections.
     */
    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update {
            it.copy(isInMeasurementFlow = isInMeasurementFlow)
        }
        fetchTrackingHistory()
    }

    /**
     * For the group whose id matches, every item's quantity is cleared in place, every item is
     * unchecked and the mode drops to `NO_EDIT`. Other groups are rebuilt unchanged, and an
     * unknown id changes nothing.
     */
    fun onClearAllClicked(sectionId: Int) {
        _sections.value = _sections.value.map { (key, values) ->
            var section = key to values
            if (key.id == sectionId) {
                values.forEach {
                    it.first.quantity = null
                }
                section = key.copy(customizeMode = CustomizeMode.NO_EDIT) to
                        values.map { button ->
                            button.first to false
                        }
            }
            section
        }.toMap()
    }

    /**
     * A quantifiable item opens the quantity picker and is not toggled yet. The checked state
     * changes later, through `onQuantitySelected`.
     */
    fun onItemClick(nutritionItem: TranslatedNutritionItem) {
        if (nutritionItem.isQuantifiable == true) {
            _viewState.update {
                it.copy(quantifiableItem = nutritionItem)
            }
        } else {
            // Flips the first item equal to `nutritionItem` in every group and recomputes the mode
            // of every group. For example, unchecking a group's only checked item switches that
            // group to `NO_EDIT`.
            _sections.value = _sections.value.map { (key, values) ->
                val newItems = values.toMutableList()
                val index = newItems.indexOfFirst { it.first == nutritionItem }
                if (index >= 0) {
                    newItems[index] = newItems[index].copy(second = !newItems[index].second)
                }
                val mode =
                    if (newItems.any { it.second }) CustomizeMode.CAN_CLEAR_ALL else CustomizeMode.NO_EDIT
                key.copy(customizeMode = mode) to newItems
            }.toMap()
        }
    }

    fun onSaveClicked() {
        saveTracking()
    }

    fun onCancelClicked() {
        sendEventSync(TrackingEvent.Dismiss)
    }

    /**
     * Finds the section by the item's `groupId` and the item by its name. It does nothing unless
     * the picker is open.
     */
    fun onQuantitySelected(quantity: Int) {
        viewState.value.quantifiableItem?.let { item ->
            onQuantityChanged(item.groupId, item.name, quantity)
        }
    }

    /**
     * The checked flags were already updated by `onQuantitySelected`, so this step only refreshes
     * each group's mode before closing the picker.
     */
    fun onConfirmQuantity() {
        viewState.value.quantifiableItem?.let {
            _sections.value = _sections.value.map { (key, values) ->
                val mode =
                    if (values.any { it.second }) CustomizeMode.CAN_CLEAR_ALL else CustomizeMode.NO_EDIT
                key.copy(customizeMode = mode) to values
            }.toMap()
        }
        _viewState.update {
            it.copy(quantifiableItem = null)
        }
    }

    /**
     * A quantity of 3 stores 3 and checks the item. A quantity of 0 stores null and unchecks it. A
     * null quantity stores null and also unchecks it.
     */
    private fun onQuantityChanged(sectionId: Int, itemName: String, quantity: Int?) {
        _sections.value = _sections.value.map { (key, values) ->
            var section = key to values
            if (key.id == sectionId) {
                section = key to values.map { (item, boolean) ->
                    var newBoolean = boolean
                    if (item.name == itemName) {
                        item.quantity = if (quantity == 0) null else quantity
                        newBoolean = quantity != null && quantity > 0
                    }
                    item to newBoolean
                }
            }
            section
        }.toMap()
    }

    /**
     * If either repository call throws, `sections` keeps its previous value and the error is
     * exposed. `finally` clears the loading flag on both paths.
     */
    private fun fetchTrackingHistory() {
        _isLoading.value = true

        viewModelScope.launch {
            try {
                val currentDayNutritionGroups =
                    nutritionRepository.getSelectedNutrition(date.value!!, usePrefill)
                val nutritionGroups = nutritionRepository.getNutrition()

                // Groups are ordered by priority. A null result from `getNutrition` yields an
                // empty map.
                _sections.value = nutritionGroups?.asSequence()?.sortedBy { it.priority }?.map { nutritionGroup ->
                    // Items without a priority are sorted last
                    val trackingItems = nutritionGroup.items.sortedBy { it.priority ?: Int.MAX_VALUE }.map { item ->
                        item to (currentDayNutritionGroups.firstOrNull {
                            it.id == nutritionGroup.id
                        }?.items?.any { it.name == item.name } == true)
                    }
                    val translatedItems = trackingItems.map { (item, boolean) ->
                        TranslatedNutritionItem(
                            item,
                            localizationRepository.getString(item.name),
                            nutritionGroup,
                            currentDayNutritionGroups.firstOrNull {
                                it.id == nutritionGroup.id
                            }?.items?.firstOrNull { it.name == item.name }?.amount
                        ) to boolean
                    }
                    // The group starts in `CAN_CLEAR_ALL` when any of its items is already
                    // checked.
                    TranslatedNutritionItemGroup(
                        nutritionGroup,
                        localizationRepository.getString(nutritionGroup.name),
                        if (trackingItems.any { it.second }) CustomizeMode.CAN_CLEAR_ALL else CustomizeMode.NO_EDIT
                    ) to translatedItems
                }?.toMap() ?: mapOf()
            } catch (e: Exception) {
                _errorMessage.value = e.getErrorMessage()
            } finally {
                _isLoading.value = false
            }
        }
    }

    private fun saveTracking() {
        // Runs before any data is written.
        locationRepository.fetchLocationOncePerMeasurementPeriod()
        _isSaving.value = true
        // Every item goes into the day, checked or not, together with its current quantity.
        val nutritionDay = NutritionDay(date.value!!, _sections.value.map { (group, values) ->
            NutritionHistoryGroup(
                group.id, values.map { (item, checked) ->
                    NutritionHistory(
                        checked,
                        item.name,
                        item.quantity
                    )
                }
            )
        })
        // The first queued entry for the same date is replaced. This happens before the send, so
        // the new entry is already queued if the network call fails.
        val unsyncedDays = nutritionRepository.unsyncedDays.toMutableList()
        // Kept so that the earlier entry can be put back if the send fails.
        val previousDay = unsyncedDays.firstOrNull { it.date == date.value!! }
        previousDay?.let {
            unsyncedDays.remove(it)
        }
        unsyncedDays.add(nutritionDay)
        nutritionRepository.unsyncedDays = unsyncedDays

        viewModelScope.launch {
            try {
                nutritionRepository.sendNutrition(nutritionDay)
                // Only a save without an explicitly chosen day records the current UTC time as the
                // last entry date.
                if (!specificDaySet) {
                    nutritionRepository.dateLastEnteredData = OffsetDateTime.now(
                        ZoneOffset.UTC)
                }
                _isFinished.value = true
                sendEventTrackingSaved()
            } catch (e: Exception) {
                // Inside the measurement flow the day stays queued as unsynced
                if (_viewState.value.isInMeasurementFlow) {
                    if (!specificDaySet) {
                        nutritionRepository.dateLastEnteredData = OffsetDateTime.now(
                            ZoneOffset.UTC)
                    }
                    _isFinished.value = true
                } else {
                    // Outside the measurement flow, the queue is restored to its state before the
                    // save and `isFinished` stays false, so the user can see the error and save
                    // again.
                    unsyncedDays.remove(nutritionDay)
                    previousDay?.let { unsyncedDays.add(it) }
                    nutritionRepository.unsyncedDays = unsyncedDays
                    _errorMessage.value = e.getErrorMessage()
                }
            } finally {
                // Cleared after success, the measurement-flow fallback and the rollback alike.
                _isSaving.value = false
            }
        }
    }
}
