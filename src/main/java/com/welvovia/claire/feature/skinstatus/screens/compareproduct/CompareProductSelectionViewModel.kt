/*
 * Drives the product selection screen. On creation it loads products, groups them into sorted,
 * localized categories, and exposes them as a map from each category to its items, each paired
 * with a selected flag. Clicks toggle a single selection, which also switches the select button on
 * or off, and confirming emits a ProductSelected event. A load failure is sent once through an
 * error flow. A loading flag is set for the duration of the fetch.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct

import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CompareProductSelectionViewModel @Inject constructor(
    private val localizationRepository: LocalizationRepository,
    private val productUsageRepository: ProductUsageRepository
) : EventViewModel<CompareProductSelectionEvent>() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Each item's Boolean is its selected flag, and every flag is false right after loading.
     */
    private val _sections = MutableStateFlow<Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>>(emptyMap())
    val sections: StateFlow<Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>> = _sections.asStateFlow()

    private val _isSelectButtonEnabled = MutableStateFlow(false)
    val isSelectButtonEnabled: StateFlow<Boolean> = _isSelectButtonEnabled.asStateFlow()

    /**
     * Holds at most one product at a time. The select button is enabled exactly when this is
     * non-null.
     */
    private var selectedProduct: TranslatedProductItemInfo? = null

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * each message reaches only one collector.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    init {
        fetchProducts()
    }

    fun onItemClick(product: TranslatedProductItemInfo) {
        // Clicking the current selection clears it. For example, clicking A and then A again
        // leaves nothing selected and disables the button, while clicking A and then B selects B.
        selectedProduct = if (product == selectedProduct) null else product
        _isSelectButtonEnabled.value = selectedProduct != null
        // Rebuilds every category's list so that only items equal to the selected product carry
        // true.
        _sections.update {
            it.mapValues { (_, items) ->
                items.map { (item, _) ->
                    item to (item == selectedProduct)
                }
            }
        }
    }

    fun onSelectClicked() {
        // Does nothing while no product is selected.
        selectedProduct?.let {
            sendEventSync(CompareProductSelectionEvent.ProductSelected(it))
        }
    }

    private fun fetchProducts() {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // Categories are sorted by priority ascending, with a null priority sorted last.
                // Categories whose product list is null or empty are dropped. Because false sorts
                // before true, negating isCustom puts custom products first. Each product is
                // wrapped with its category and an unselected flag before titles are looked up by
                // name. A null result from the repository yields an empty map.
                _sections.value = productUsageRepository.getProducts()
                    ?.sortedBy { it.priority ?: Int.MAX_VALUE }
                    ?.filter { it.products?.any() ?: false }
                    ?.associateWith { category ->
                        category.products?.sortedWith(
                            compareBy(
                                { !it.isCustom }, // custom first
                                { it.priority },    // then priority ascending
                                { it.name.lowercase() } // then name alphabetically
                            )
                        )?.map { ProductItemInfo(it, category) to false } ?: listOf()
                    }?.entries?.associate { (category, items) ->
                        TranslatedProductCategory(
                            category = category,
                            translatedName = localizationRepository.getString(category.name),
                            customizeMode = CustomizeMode.NO_EDIT
                        ) to items.map { (product, isSelected) ->
                            TranslatedProductItemInfo(
                                productItem = product,
                                translatedName = localizationRepository.getString(product.name),
                                category
                            ) to isSelected
                        }
                    }
                    ?: emptyMap()
            } catch (e: Exception) {
                // Any exception thrown while loading or mapping becomes a message for the UI, and
                // the sections keep their previous value.
                _errorMessage.send(e.getErrorMessage())
            } finally {
                // Runs after both success and failure, so the loading flag is cleared either way.
                _isLoading.value = false
            }
        }
    }
}
