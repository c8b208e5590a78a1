/*
 * Holds the screen state for daily product usage tracking and turns catalog data into toggleable,
 * per-category sections. setIsInMeasurementFlow or addCustomProduct loads the repository catalog
 * and the selected products for the inherited date into the sections flow. Taps then toggle
 * selection flags, or delete custom products while a section is in EDITING mode. Saving first
 * stores the day in the repository's unsynced list and then sends it, undoing that local change on
 * failure unless the measurement flow is active. The date must be non-null before any load or
 * save, because both read it with !!.
 */
package com.welvovia.claire.feature.tracking.productusage

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.TrackingEvent
import com.welvovia.claire.core.android.TrackingViewModel
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.isWithinOneDay
import com.welvovia.claire.core.utils.models.ToggleTrackingType
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.productusage.AddUserDefinedProduct
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.data.productusage.ProductUsageDay
import com.welvovia.claire.data.productusage.ProductUsageHistory
import com.welvovia.claire.data.productusage.ProductUsageHistoryCategory
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.productusage.UserDefinedProduct
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductUsageViewModel @Inject constructor(
    analytics: Analytics,
    private val localizationRepository: LocalizationRepository,
    private val locationRepository: LocationRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val userPreferences: UserPreferences,
) : TrackingViewModel(analytics, ToggleTrackingType.PRODUCT_USAGE) {

    private val _viewState = MutableStateFlow(ProductUsageViewState())
    val viewState: StateFlow<ProductUsageViewState> = _viewState.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * Each category maps to its products, each paired with its selected flag. toMap builds an
     * insertion-ordered map, so the priority order set during loading is kept on every rebuild
     * below.
     */
    private val _sections =
        MutableStateFlow<Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>>(
            emptyMap()
        )
    val sections: StateFlow<Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>> =
        _sections.asStateFlow()
    /**
     * Once setDate runs, saving no longer updates dateLastEnteredData, so a backfilled day doesn't
     * count as the latest entry.
     */
    private var specificDaySet = false

    /**
     * Only the custom-product flag is set here; sections stay empty until a load is triggered.
     */
    init {
        _viewState.update {
            it.copy(canAddCustomProducts = userPreferences.isFeatureUnlocked(FeatureType.CUSTOM_PRODUCTS))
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
     * Writes both the inherited date and thisTrackingDate; loading and saving read date.value, so
     * this must come first when a specific day is tracked.
     */
    fun setDate(date: LocalDate) {
        this.date.value = date
        thisTrackingDate.value = date
        specificDaySet = true
    }

    /**
     * This is the usual trigger for the first load of sections.
     */
    fun setIsInMeasurementFlow(isInMeasurementFlow: Boolean) {
        _viewState.update { it.copy(isInMeasurementFlow = isInMeasurementFlow) }
        fetchTrackingHistory()
    }


    /**
     * Only the section whose id matches switches to EDITING; the map is rebuilt with new keys
     * because the category key itself is copied.
     */
    fun onEditClicked(sectionId: Int) {
        _sections.value = _sections.value.map { (section, itemInfoMap) ->
            Pair(
                section.copy(customizeMode = if (section.id == sectionId) CustomizeMode.EDITING else section.customizeMode),
                itemInfoMap
            )
        }.toMap()
    }

    fun onDoneClicked(sectionId: Int) {
        // Every other section keeps its mode; this one becomes CAN_EDIT only if it still
        // holds a custom product.
        _sections.value = _sections.value.map { (section, itemInfoMap) ->
            Pair(
                section.copy(customizeMode = if (section.id != sectionId) section.customizeMode else if (itemInfoMap.any { (itemInfo, _) -> itemInfo.isCustom }) CustomizeMode.CAN_EDIT else CustomizeMode.NO_EDIT),
                itemInfoMap
            )
        }.toMap()
    }


    /**
     * In EDITING mode a tap means delete, and non-custom products ignore it; otherwise the tap
     * flips the product's selected flag.
     */
    fun onItemClick(product: TranslatedProductItemInfo, customizeMode: CustomizeMode) {
        if (customizeMode == CustomizeMode.EDITING) {
            if (!product.isCustom) {
                return
            }
            deleteProduct(product);
        } else {
            _sections.value = _sections.value.map { (section, itemInfoMap) ->
                val updatedInfoMap = itemInfoMap.toMutableList()
                val index = updatedInfoMap.indexOfFirst { (info, _) -> info == product }
                // The product is searched in every section, and each section's own mode is
                // checked. So an item in a section that is currently editing is never toggled,
                // even if the passed mode says otherwise.
                if (index >= 0 && section.customizeMode != CustomizeMode.EDITING) {
                    updatedInfoMap[index] = updatedInfoMap[index].copy(second = !updatedInfoMap[index].second)
                }
                section to updatedInfoMap
            }.toMap()
        }
    }


    /**
     * Nothing is saved here directly: the catalog is reloaded with a marker, so the new product
     * appears unselected and the daily dialog check runs.
     */
    fun addCustomProduct(groupId: Int, barcode: Long, name: String) {
        val product = UserDefinedProduct(name, barcode, true)
        fetchTrackingHistory(AddUserDefinedProduct(groupId, product))
    }

    fun onSaveClicked() {
        saveTracking()
    }

    fun onCancelClicked() {
        sendEventSync(TrackingEvent.Dismiss)
    }


    /**
     * The repository delete runs before the local removal, so a failing call leaves the sections
     * unchanged and only sets the error. A product with no id is skipped without any error.
     */
    private fun deleteProduct(product: TranslatedProductItemInfo) {
        viewModelScope.launch {
            try {
                val productId = product.id ?: return@launch
                productUsageRepository.deleteProduct(productId)
                _sections.value = _sections.value.map { (section, itemInfoMap) ->
                    val updatedInfoMap = itemInfoMap.toMutableList()
                    val index = updatedInfoMap.indexOfFirst { (info, _) -> info == product }

                    if (index >= 0) {
                        updatedInfoMap.removeAt(index)
                    }

                    // Once a section's last custom product is gone, it drops to NO_EDIT, which
                    // also ends EDITING for it.
                    val updatedSection = if (updatedInfoMap.any { (info, _) -> info.isCustom }) {
                        section
                    } else {
                        section.copy(customizeMode = CustomizeMode.NO_EDIT)
                    }

                    updatedSection to updatedInfoMap
                }.toMap()

            } catch (e: Exception) {
                _errorMessage.value = e.getErrorMessage()
            }
        }
    }

    /**
     * Sets the loading flag before launching; the finally block clears it on every path, including
     * the early return and failures.
     */
    private fun fetchTrackingHistory(addedProduct: AddUserDefinedProduct? = null) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // A null date throws here, and the catch turns it into an error message.
                val selectedProducts = productUsageRepository.getSelectedProducts(date.value!!, true)
                val hasCustomProductsFeature =
                    userPreferences.isFeatureUnlocked(FeatureType.CUSTOM_PRODUCTS)
                // Categories sort by priority with nulls last, and empty categories are dropped.
                // The product filter below runs afterwards, so a category whose products are all
                // hidden custom ones still appears with an empty list.
                _sections.value = productUsageRepository.getProducts()?.asSequence()
                    ?.sortedBy { it.priority ?: Int.MAX_VALUE }
                    ?.filter { category -> category.products?.any() ?: false }
                    ?.map { category ->
                        val isStudyGroup = category.isStudyGroup

                        // Custom products are kept only when the feature is unlocked or the
                        // category is a study group.
                        category to (category.products?.filter { product ->
                            hasCustomProductsFeature || isStudyGroup || !product.isCustom
                        }?.sortedWith(
                            compareBy({ !it.isCustom },
                                { it.priority },
                                { it.name.lowercase() }))?.map {
                            ProductItemInfo(it, category)
                        }?.map {
                            // A freshly added custom product starts out unselected
                            if (addedProduct != null && addedProduct.groupId == it.groupId && addedProduct.product.name == it.name && it.isCustom) {
                                Pair(it, false)
                            } else {
                                // Selection is matched by category name and product name, and
                                // needs the used flag. A product with the same name in another
                                // category doesn't count.
                                val isSelected = selectedProducts.orEmpty().any { selectedCategory ->
                                    selectedCategory.name == category.name && selectedCategory.products.any { product ->
                                        product.name == it.name && product.used
                                    }
                                }
                                Pair(it, isSelected)
                            }
                        } ?: emptyList())
                    }?.toMap()?.map { category ->
                        Pair(TranslatedProductCategory(category.key,
                            localizationRepository.getString(category.key.name),
                            customizeMode = if (userPreferences.isFeatureUnlocked(FeatureType.CUSTOM_PRODUCTS) && category.value.any()
                                { product -> product.first.isCustom }
                            ) CustomizeMode.CAN_EDIT else CustomizeMode.NO_EDIT), category.value.map {
                            Pair(TranslatedProductItemInfo(
                                it.first,
                                localizationRepository.getString(it.first.name),
                                category.key), it.second)
                        })
                    }?.toMap() ?: emptyMap()
                // The dialog is requested only after adding a product, and not again within one
                // day of the stored dismissal time.
                if (addedProduct != null) {
                    val now = OffsetDateTime.now();
                    // The custom product dialog is shown at most once per day
                    if (now.isWithinOneDay(
                            productUsageRepository.dateLastEnteredCustomProduct
                        )
                    ) {
                        return@launch
                    }
                    _viewState.update { it.copy(shouldPresentCustomProductDialog = true) }
                }
            } catch (e: Exception) {
                _errorMessage.value = e.getErrorMessage()
            }
            finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Storing the dismissal time is what suppresses the dialog on later additions for a day.
     */
    fun onDismissCustomProductDialog() {
        _viewState.update { it.copy(shouldPresentCustomProductDialog = false) }
        productUsageRepository.dateLastEnteredCustomProduct = OffsetDateTime.now()
    }


    /**
     * The location fetch is requested first; the call's name limits it to once per measurement
     * period.
     */
    private fun saveTracking() {
        locationRepository.fetchLocationOncePerMeasurementPeriod()
        _isSaving.value = true
        // The saved day is built from the current sections, keeping each product's name, gtin and
        // selected flag.
        val productUsageDay = ProductUsageDay(date.value!!,
            _sections.value.map { (section, itemInfoMap) ->
                ProductUsageHistoryCategory(section.id,
                    section.name,
                    itemInfoMap.map { product ->
                        ProductUsageHistory(product.first.name,
                            product.first.gtin,
                            product.second)
                    })
            })

        // The day is written to the unsynced list before sending and replaces any entry with the
        // same date. For example, a list of two days including this date still holds two entries,
        // with this date's entry now being the new one.
        val unsyncedDays = productUsageRepository.unsyncedDays.toMutableList()
        val unsyncedDay = unsyncedDays.firstOrNull { it.date == productUsageDay.date }
        if (unsyncedDay != null) {
            unsyncedDays.remove(unsyncedDay)
        }
        unsyncedDays.add(productUsageDay)
        productUsageRepository.unsyncedDays = unsyncedDays

        viewModelScope.launch {
            try {
                productUsageRepository.sendProductUsage(productUsageDay)
                // Only saves for the default day stamp the last-entry time, in UTC.
                if (!specificDaySet) {
                    productUsageRepository.dateLastEnteredData = OffsetDateTime.now(ZoneOffset.UTC)
                }
                _isFinished.value = true
                sendEventTrackingSaved()
            } catch (e: Exception) {
                // Within the measurement flow the day stays unsynced and the flow continues
                if (_viewState.value.isInMeasurementFlow) {

                    if (!specificDaySet) {
                        productUsageRepository.dateLastEnteredData =
                            OffsetDateTime.now(ZoneOffset.UTC)
                    }
                    _isFinished.value = true
                } else {
                    // Outside that flow, the new entry is removed and any earlier entry for the
                    // same date is restored before the error is shown.
                    unsyncedDays.remove(productUsageDay)
                    unsyncedDay?.let { unsyncedDays.add(it) }
                    productUsageRepository.unsyncedDays = unsyncedDays
                    _errorMessage.value = e.getErrorMessage()
                }
            } finally {
                _isSaving.value = false
            }
        }
    }

    /**
     * Returns null when no section has this id. Products without a gtin are left out, so the array
     * can be shorter than the section.
     */
    fun getBarcodesInGroup(groupId: Int): LongArray? {
        return _sections.value.entries.find { it.key.id == groupId }?.let { (_, products) ->
            products.mapNotNull { it.first.gtin }.toLongArray()
        }
    }
}
