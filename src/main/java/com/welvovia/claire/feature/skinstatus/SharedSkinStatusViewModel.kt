/*
 * Holds a product catalogue shared across skin-status screens and tracks one chosen product.
 * loadProducts fetches categories once and fills availableProducts, pairing each item with a
 * selected flag. onProductSelected rewrites those flags and stores the choice, which a later load
 * restores by matching names. Loading progress and failures are exposed through isLoadingProducts
 * and errorState.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.productusage.ProductCategory
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.data.productusage.ProductUsageRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SharedSkinStatusViewModel @Inject constructor(
    private val productUsageRepository: ProductUsageRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {
    val isLoadingProducts = MutableLiveData(false)

    /**
     * Starts as an empty map, which loadProducts reads as not yet loaded.
     */
    val availableProducts = MutableLiveData<Map<ProductCategory, List<Pair<ProductItemInfo, Boolean>>>>().apply { value = emptyMap() }
    val errorState = SingleLiveEvent<Throwable>()

    private var _selectedProduct: ProductItemInfo? = null
    val selectedProductItemInfo get() = _selectedProduct

    fun loadProducts() {
        // Skips the fetch once any category is present, but an empty result leaves the map empty,
        // so the next call fetches again.
        if (!availableProducts.value.isNullOrEmpty()) return

        isLoadingProducts.value = true

        // Read before launching, so the unlock state at call time decides the filtering.
        val hasCustomProductsFlag = userPreferences.isFeatureUnlocked(FeatureType.CUSTOM_PRODUCTS)

        viewModelScope.launch {
            try {
                // Categories without a priority sort last, and categories with no products are
                // dropped. Within a category, custom items come first, then by priority, then by
                // case-insensitive name. An item's flag is true when its name matches the stored
                // selection.
                val productCategories = productUsageRepository.getProducts()
                    ?.asSequence()
                    ?.sortedBy { it.priority ?: Int.MAX_VALUE }
                    ?.filter { it.products?.any() == true }
                    ?.map { productCategory ->
                        val showTestProducts = productCategory.isStudyGroup

                        // Custom products are only shown when unlocked or for study groups
                        productCategory to (productCategory.products?.filter {
                            hasCustomProductsFlag || showTestProducts || !it.isCustom
                        }
                            ?.sortedWith(compareBy({ !it.isCustom }, { it.priority }, { it.name.lowercase() }))
                            ?.map { ProductItemInfo(it, productCategory) }
                            ?.map { it to (it.name == _selectedProduct?.name) } ?: emptyList())
                    }
                    ?.toMap()

                // A null repository result is shown as an empty map.
                availableProducts.value = productCategories ?: emptyMap()
            } catch (throwable: Throwable) {
                // On failure availableProducts keeps its previous value, and the error is sent as
                // a one-time event.
                errorState.postValue(throwable)
            } finally {
                // Runs after both success and failure, so the loading flag is always cleared.
                isLoadingProducts.value = false
            }
        }
    }

    fun onProductSelected(productItem: ProductItemInfo?, isSelected: Boolean) {
        availableProducts.value.let { old ->
            if (old == null) return

            val new = old.mapValues { (_, value) ->
                value.map {
                    // All other items are reset to false, so choosing one clears the rest. Passing
                    // false clears every flag.
                    if (it.first == productItem) it.first to isSelected
                    else it.first to false
                }
            }

            availableProducts.value = new
        }

        // Kept outside the LiveData so loadProducts can match it by name.
        _selectedProduct = if (isSelected) productItem else null
    }
}
