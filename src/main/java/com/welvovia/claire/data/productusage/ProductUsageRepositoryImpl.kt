/*
 * Keeps a participant's product-usage tracking state and talks to the product-usage backend.
 * Flags, the queue of unsent days, the last entered items and a cache of product categories live
 * in app preferences, and the network service is built on first use. Most network methods read
 * participantId with a forced unwrap and let service exceptions reach the caller; getHistory
 * instead wraps failures in a GenericResult. A day to send passes through unsyncedDays and leaves
 * it only after a successful upload. A custom product photo is kept as one fixed-name file in a
 * caller-given directory, then uploaded as multipart form data.
 */
package com.welvovia.claire.data.productusage

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.preferences.getObject
import com.welvovia.claire.core.utils.GenericResult
import java.time.LocalDate
import java.time.OffsetDateTime
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Network settings and the connectivity checker are only used to build the service; the two
 * preference stores hold feature flags, participantId and the persisted tracking state.
 */
class ProductUsageRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    internal val authenticator: Authenticator
) : ProductUsageRepository {

    /**
     * Lazy, so ProductUsageService.create runs on the first network call rather than at injection
     * time.
     */
    private val productUsageService by lazy {
        ProductUsageService.create(
            networkConfig,
            networkChecker,
            authenticator
        )
    }

    companion object {
        /**
         * Every photo method resolves this same name inside the given directory, so storing a new
         * photo overwrites the previous one and only one photo exists per directory.
         */
        const val CUSTOM_PRODUCT_FILE_NAME = "customproduct.jpg"
    }

    /**
     * Both must hold: the user-level PRODUCT_USAGE feature flag and the locally stored tracking
     * toggle.
     */
    override fun isTrackingEnabled(): Boolean =
        isFeatureEnabled && hasEnabledTracking

    override fun isFeatureUnlocked(): Boolean =
        userPreferences.isFeatureUnlocked(FeatureType.PRODUCT_USAGE)

    private val isFeatureEnabled: Boolean
        get() = userPreferences.isFeatureEnabled(FeatureType.PRODUCT_USAGE)

    /**
     * Reads true when the key was never written; the setter is private, so it changes only through
     * updateSettings or toggleTracking.
     */
    override var hasEnabledTracking: Boolean
        get() = appPreferences["PRODUCT_USAGE_HAS_ENABLED_TRACKING", true]
        private set(value) {
            appPreferences["PRODUCT_USAGE_HAS_ENABLED_TRACKING"] = value
        }

    /**
     * Like hasEnabledTracking, it defaults to true and changes only through updateSettings or
     * setTrackingAsPartOfMeasurement.
     */
    override var isPartOfMeasurement: Boolean
        get() = appPreferences["PRODUCT_USAGE_IS_PART_OF_MEASUREMENT", true]
        private set(value) {
            appPreferences["PRODUCT_USAGE_IS_PART_OF_MEASUREMENT"] = value
        }

    /**
     * Nothing in this class writes it; only callers set it.
     */
    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject<OffsetDateTime>("PRODUCT_USAGE_DATE_LAST_ENTERED_DATA")
        set(value) {
            appPreferences.setObject("PRODUCT_USAGE_DATE_LAST_ENTERED_DATA", value)
        }

    /**
     * Written by the single-day sendProductUsage unless the DONT_SAVE_PRODUCT_USAGE_STATE feature
     * is on, and read by getSelectedProducts as a fallback.
     */
    override var lastEnteredItems: List<ProductUsageHistoryCategory>
        get() = appPreferences.getObject("PRODUCT_USAGE_LAST_ENTERED_ITEMS", emptyList())
        set(value) {
            appPreferences.setObject("PRODUCT_USAGE_LAST_ENTERED_ITEMS", value)
        }

    /**
     * Stored in the ProductCategoryInfo form; getProducts rewrites it and
     * getBarcodesForProductGroup reads it.
     */
    private var cachedItems: List<ProductCategoryInfo>?
        get() = appPreferences.getObject("PRODUCT_USAGE_CACHED_ITEMS")
        set(value) {
            appPreferences.setObject("PRODUCT_USAGE_CACHED_ITEMS", value)
        }

    /**
     * Queue of days still to upload; shouldSend reports whether it is non-empty.
     */
    override var unsyncedDays: List<ProductUsageDay>
        get() = appPreferences.getObject("PRODUCT_USAGE_UNSYNCED_DAYS", emptyList())
        set(value) {
            appPreferences.setObject("PRODUCT_USAGE_UNSYNCED_DAYS", value)
        }

    override var dateLastEnteredCustomProduct: OffsetDateTime?
        get() = appPreferences.getObject("DATE_LAST_ENTERED_CUSTOM_PRODUCT")
        set(value) {
            appPreferences.setObject("DATE_LAST_ENTERED_CUSTOM_PRODUCT", value)
        }

    private val hasDontSaveProductUsageStateFeature: Boolean
        get() = userPreferences.isFeatureEnabled(FeatureType.DONT_SAVE_PRODUCT_USAGE_STATE)

    /**
     * Builds a new object from the stored flags on each access, so changing its fields doesn't
     * change the stored flags until the caller assigns them.
     */
    private val currentSettings: ProductUsageSettings
        get() = ProductUsageSettings(enabled = hasEnabledTracking, withSkinMeasures = isPartOfMeasurement)

    override fun shouldSend(): Boolean = unsyncedDays.any()

    override fun updateSettings(settings: ProductUsageSettings?) {
        // A null settings object or a null field resets that flag to true, the same default the
        // getters use.
        this.hasEnabledTracking = settings?.enabled ?: true
        this.isPartOfMeasurement = settings?.withSkinMeasures ?: true
    }

    override suspend fun sendProductUsage(productUsageDay: ProductUsageDay) {
        if (!hasDontSaveProductUsageStateFeature) {
            lastEnteredItems = productUsageDay.history
        }

        // With throwExceptions true, the caller sees the upload failure.
        sendProductUsage(listOf(productUsageDay), true)
    }

    /**
     * Sends the stored queue; a failing day is logged and the loop moves on to the next one.
     */
    override suspend fun sendProductUsage() = sendProductUsage(unsyncedDays, false)

    private suspend fun sendProductUsage(productUsageDays: List<ProductUsageDay>, throwExceptions: Boolean) {
        val participantId = userPreferences.participantId!!
        // Works on a copy of the stored queue: each uploaded day is removed, and the copy is
        // written back once after the loop. If a day isn't in the queue, as on the single-day
        // path, the remove does nothing. When an error is rethrown, the write-back is skipped.
        val newUnsyncedDays = unsyncedDays.toMutableList()

        productUsageDays.forEach {
            try {
                productUsageService.setProductUsage(participantId, it)
                newUnsyncedDays.remove(it)
            } catch (error: Exception) {
                if (throwExceptions) {
                    throw error
                } else {
                    Log.error(error)
                }
            }
        }

        unsyncedDays = newUnsyncedDays
    }

    override suspend fun getProductByBarcode(barcode: Long): ProductDescription {
        val participantId = userPreferences.participantId!!
        return productUsageService.getProductByBarcode(participantId, barcode)
    }

    override suspend fun getProducts(): List<ProductCategory>? {
        var caughtException: Exception? = null

        try {
            val participantId = userPreferences.participantId!!
            val response = productUsageService.getProducts(participantId)

            try {
                // The cache is overwritten even when the response has no info: it becomes null and
                // the method returns null.
                cachedItems = response.info?.toProductCategoryInfoList()
                return cachedItems?.toProductCategoryList()
            } catch (exception: Exception) {
                caughtException = exception
            }
        } catch (exception: Exception) {
            caughtException = exception
        }

        // On failure, fall back to the cached categories before rethrowing
        return cachedItems?.toProductCategoryList() ?: throw caughtException!!
    }

    /**
     * For groupId 5, takes the first cached category whose id is 5 and returns its products' gtin
     * values, dropping nulls; with no cache or no match, the list is empty.
     */
    override fun getBarcodesForProductGroup(groupId: Int): List<Long> =
        cachedItems?.firstOrNull { it.id == groupId }?.products?.mapNotNull { it.gtin } ?: emptyList()

    override suspend fun addProduct(addUserDefinedProduct: AddUserDefinedProduct): Product? {
        val participantId = userPreferences.participantId!!
        return productUsageService.addProductsAsync(
            participantId,
            addUserDefinedProduct
        ).info
    }

    override suspend fun deleteProduct(productId: Long) {
        val participantId = userPreferences.participantId!!
        productUsageService.deleteProductsAsync(participantId, productId)
    }

    override suspend fun getSelectedProducts(date: LocalDate, shouldShowPreviouslySelectedItems: Boolean): List<ProductUsageHistoryCategory> {
        // The request covers the day before and the requested day, but only the entry whose date
        // equals date is used.
        val fromDate = date.minusDays(1).format(DateTimeFormat.DATE_FORMATTER)
        val toDate = date.format(DateTimeFormat.DATE_FORMATTER)
        val participantId = userPreferences.participantId!!

        val productUsageDays = productUsageService.getSelectedProductUsage(
            participantId,
            fromDate,
            toDate
        ).info

        val productUsageDay = productUsageDays?.firstOrNull { it.date == date }

        // With no backend entry for that day, the last entered items are shown only if saving
        // state is allowed and the caller asks for them; otherwise the list is empty.
        return productUsageDay?.history
            ?: if (!hasDontSaveProductUsageStateFeature && shouldShowPreviouslySelectedItems) {
                lastEnteredItems
            } else {
                emptyList()
            }
    }

    override suspend fun getSingleProductHistory(fromDate: OffsetDateTime, toDate: OffsetDateTime, productName: String): List<SingleProductUsage> {
        val stringFromDate = fromDate.format(DateTimeFormat.DATE_FORMATTER)
        val stringToDate = toDate.format(DateTimeFormat.DATE_FORMATTER)
        val participantId = userPreferences.participantId!!

        return productUsageService.getSingleProductUsage(
            participantId,
            stringFromDate,
            stringToDate,
            productName
        )
    }

    override suspend fun getSelectedProductsForMonth(year: Int, month: Int): List<ProductUsageDay> {
        // Spans the first to the last day of the month, e.g. February in a leap year ends on day
        // 29; LocalDate.of throws for a month outside 1..12.
        val fromDate = LocalDate.of(year, month, 1)
        val stringFromDate = fromDate.format(DateTimeFormat.DATE_FORMATTER)
        val stringToDate = fromDate
            .withDayOfMonth(fromDate.month.length(fromDate.isLeapYear))
            .format(DateTimeFormat.DATE_FORMATTER)
        val participantId = userPreferences.participantId!!
        return productUsageService.getSelectedProductUsage(
            participantId,
            stringFromDate,
            stringToDate
        ).info ?: emptyList()
    }

    override suspend fun toggleTracking() {
        // The server is updated first and the local flag is stored only after setSettings returns,
        // so a failed call leaves local state unchanged.
        val enabledValue = !hasEnabledTracking
        val settings = currentSettings
        settings.enabled = enabledValue
        val participantId = userPreferences.participantId!!
        productUsageService.setSettings(participantId, settings)
        hasEnabledTracking = enabledValue
    }

    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean) {
        val settings = currentSettings
        settings.withSkinMeasures = isPartOfMeasurement
        val participantId = userPreferences.participantId!!
        productUsageService.setSettings(participantId, settings)
        // As in toggleTracking, the local flag is stored only after the backend accepted the
        // settings.
        this.isPartOfMeasurement = isPartOfMeasurement
    }

    /**
     * Each item is wrapped together with its owning category so the cached form keeps that link.
     */
    private fun List<ProductCategory>.toProductCategoryInfoList() =
        map { category ->
            ProductCategoryInfo(
                id = category.id,
                isStudyGroup = category.isStudyGroup,
                name = category.name,
                priority = category.priority,
                products = category.products?.map { item ->
                    ProductItemInfo(item, category)
                }
            )
        }

    private fun List<ProductCategoryInfo>.toProductCategoryList() =
        map { category ->
            ProductCategory(
                id = category.id,
                isStudyGroup = category.isStudyGroup,
                name = category.name,
                priority = category.priority,
                products = category.products?.map { it.toProductItem() }
            )
        }

    override fun storeCustomProductPhoto(dir: String, byteArray: ByteArray) {
        val photoFile = File(dir, CUSTOM_PRODUCT_FILE_NAME)
        // writeBytes replaces any existing content of the file.
        photoFile.writeBytes(byteArray)
    }

    override fun getCustomProductPhoto(dir: String): ByteArray? {
        val photoFile = File(dir, CUSTOM_PRODUCT_FILE_NAME)
        return if (photoFile.exists()) {
            photoFile.readBytes()
        } else {
            null
        }
    }

    override fun deleteCustomProductPhoto(dir: String) {
        val photoFile = File(dir, CUSTOM_PRODUCT_FILE_NAME)
        // The Boolean result of delete is ignored, so a missing file is not an error.
        photoFile.delete()
    }

    override fun isCustomPhotoAvailable(dir: String): Boolean {
        val photoFile = File(dir, CUSTOM_PRODUCT_FILE_NAME)
        return photoFile.exists()
    }

    override suspend fun uploadPhoto(dir: String): ProductPhotoUploadResponse? {
        val photoFile = File(dir, CUSTOM_PRODUCT_FILE_NAME)
        val photo = RequestBody.create("application/json".toMediaTypeOrNull(), photoFile)
        // The file's contents are sent as the form part named content, with customproduct.jpg as
        // its filename.
        val body = MultipartBody.Part.createFormData("content", photoFile.name, photo)
        val participantId = userPreferences.participantId!!
        return productUsageService.uploadPhoto(participantId, body)
    }

    /**
     * The days from startDate to endDate (both included) as the backend stores them.
     */
    override suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<ProductUsageDay>> {
        // Unlike the other methods, a missing participantId gives a Failure instead of throwing.
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        return try {
            GenericResult.Success(
                productUsageService.getSelectedProductUsage(participantId, startDate.format(DateTimeFormat.DATE_FORMATTER), endDate.format(DateTimeFormat.DATE_FORMATTER)).info ?: emptyList()
            )
        } catch (e: Throwable) {
            // Every Throwable from the call becomes a Failure, so this method itself never throws
            // on a service error.
            GenericResult.Failure(e)
        }
    }
}
