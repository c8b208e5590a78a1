/*
 * Loads allergy categories from the repository, sorts them by priority and adds localized names,
 * then exposes them as sections that the UI toggles and saves. The init block fills sections once.
 * onItemClicked rewrites one category in that list, and onSaveClicked maps the same list back to
 * repository models and sends it. isLoading, isSaving and errorMessage are state flows set around
 * each coroutine, and a save or cancel that finishes without error emits Dismiss. Failures only
 * set errorMessage, and only resetErrorMessage clears it.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.data.allergy.Allergen
import com.welvovia.claire.data.allergy.AllergyCategory
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.allergy.SelectableItem
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedAllergen
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedAllergyCategory
import com.welvovia.claire.feature.tracking.allergy.models.TranslatedSelectableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AllergenSelectionViewModel @Inject constructor(
    private val allergyRepository: AllergyRepository,
    private val localizationRepository: LocalizationRepository,
) : EventViewModel<AllergenSelectionEvent>() {

    /**
     * Starts true so the UI shows loading before the init coroutine runs; the finally block clears
     * it whether loading succeeds or fails.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    /**
     * Null means no error; any failing load, save or cancel sets it.
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * Empty until loading succeeds, and stays empty if the repository returns null settings or
     * loading throws.
     */
    private val _sections =
        MutableStateFlow<List<TranslatedAllergyCategory>>(emptyList())
    val sections: StateFlow<List<TranslatedAllergyCategory>> = _sections.asStateFlow()

    init {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val allergySettings = allergyRepository.getAllergySettings()

                // A null settings result gives an empty list. sortedBy is stable and ascending, so
                // priorities 3, 1, 1 come out as the two 1s in repository order, then 3.
                val allergies = allergySettings?.allergies.orEmpty().sortedBy {
                    it.priority
                }.map { allergyCategory ->
                    val selectableAllergies =
                        allergyCategory.items.map { allergy ->
                            val translatedAllergen = TranslatedAllergen(
                                id = allergy.id,
                                name = allergy.name,
                                translatedName = localizationRepository.getString(allergy.name),
                                isSelected = allergy.isSelected,
                            )
                            // The selected flag starts from the stored isSelected; later toggles
                            // change only this wrapper's flag, not the allergen inside it.
                            TranslatedSelectableItem(
                                translatedAllergen,
                                translatedAllergen.isSelected
                            )
                        }

                    // Keeps the raw name and priority alongside the translation because
                    // onSaveClicked builds repository models from them.
                    TranslatedAllergyCategory(
                        id = allergyCategory.id,
                        name = allergyCategory.name,
                        translatedName = localizationRepository.getString(allergyCategory.name),
                        priority = allergyCategory.priority,
                        items = selectableAllergies
                    )
                }

                _sections.value = allergies
            } catch (exception: Exception) {
                // Any exception thrown in the try block leaves sections unchanged and only sets
                // the error.
                _errorMessage.value = exception.getErrorMessage()
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Copies the list and replaces one category, so the flow receives a new list with different
     * content and emits it.
     */
    fun onItemClicked(identifier: String) {
        val currentData = _sections.value.toMutableList()

        // Only the first category holding the identifier is changed. The identifier must match a
        // loaded item, because no match gives -1 and the indexing below throws.
        val selectedIndex = currentData.indexOfFirst { allergyCategory ->
            allergyCategory.items.any { it.item.id == identifier }
        }

        val allergyCategory = currentData[selectedIndex].items.map {
            // Every item with that id in the category flips: selected false becomes true, and a
            // second click restores false.
            if (it.item.id == identifier) {
                it.copy(selected = !it.selected)
            } else {
                it
            }
        }
        currentData[selectedIndex] =
            currentData[selectedIndex].copy(items = allergyCategory)

        _sections.value = currentData
    }

    fun onSaveClicked() {
        _isSaving.value = true

        // The request is built synchronously from the current flags, so clicks made while the send
        // is running are not included.
        val allergyCategories = _sections.value.map { section ->
            AllergyCategory(
                id = section.id,
                name = section.name,
                priority = section.priority,
                items = section.items.map {
                    // isSelected comes from the wrapper's toggled flag, not from the translated
                    // allergen's original value.
                    val allergen = Allergen(
                        id = it.item.id,
                        name = it.item.name,
                        isSelected = it.selected
                    )
                    SelectableItem(
                        allergen,
                        allergen.isSelected
                    )
                }
            )
        }

        viewModelScope.launch {
            try {
                allergyRepository.sendAllergySelection(allergyCategories)
                // Dismiss is sent only after the send call returns without throwing; on failure
                // the screen stays open with an error.
                sendEventSync(AllergenSelectionEvent.Dismiss)
            } catch (exception: Exception) {
                _errorMessage.value = exception.getErrorMessage()
            } finally {
                _isSaving.value = false
            }
        }
    }

    fun onCancelClicked() {
        // Reuses the saving flag to show progress while the repository call runs.
        _isSaving.value = true
        viewModelScope.launch {
            try {
                allergyRepository.updateCurrentSetting()
                sendEventSync(AllergenSelectionEvent.Dismiss)
            } catch (exception: Exception) {
                _errorMessage.value = exception.getErrorMessage()
            } finally {
                _isSaving.value = false
            }
        }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }
}
