/*
 * Declares the product usage contract that callers work against. It covers tracking settings and
 * state, sending daily usage, loading the product catalogue and looking up barcodes, selections by
 * month or day, single-product history, user-defined products and their stored photos.
 */
package com.welvovia.claire.data.productusage

import com.welvovia.claire.core.utils.GenericResult
import java.time.LocalDate
import java.time.OffsetDateTime

interface ProductUsageRepository {
    /**
     * The last-entered fields and unsyncedDays are mutable properties, so each implementation
     * decides how they are stored.
     */
    var dateLastEnteredData: OffsetDateTime?
    var lastEnteredItems: List<ProductUsageHistoryCategory>
    var dateLastEnteredCustomProduct: OffsetDateTime?
    var unsyncedDays: List<ProductUsageDay>

    fun shouldSend(): Boolean
    fun isFeatureUnlocked(): Boolean
    fun isTrackingEnabled(): Boolean
    val hasEnabledTracking: Boolean
    fun updateSettings(settings: ProductUsageSettings?)
    suspend fun toggleTracking()
    suspend fun sendProductUsage()
    /**
     * This overload sends the single given day, while the no-argument form above takes no day.
     */
    suspend fun sendProductUsage(productUsageDay: ProductUsageDay)
    suspend fun getProducts(): List<ProductCategory>?

    /**
     * The barcodes (gtins) of the products in the group, as last loaded by getProducts().
     */
    fun getBarcodesForProductGroup(groupId: Int): List<Long>
    suspend fun getProductByBarcode(barcode: Long): ProductDescription?
    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean)
    val isPartOfMeasurement: Boolean
    /**
     * Picks a month by year and month number rather than by a date.
     */
    suspend fun getSelectedProductsForMonth(year: Int, month: Int): List<ProductUsageDay>?
    suspend fun getSelectedProducts(date: LocalDate, shouldShowPreviouslySelectedItems: Boolean): List<ProductUsageHistoryCategory>?
    suspend fun getSingleProductHistory(fromDate: OffsetDateTime, toDate: OffsetDateTime, productName: String): List<SingleProductUsage>?
    suspend fun addProduct(addUserDefinedProduct: AddUserDefinedProduct): Product?
    suspend fun deleteProduct(productId: Long)
    /**
     * Every photo method uses the same dir string as the key of one stored photo, and uploadPhoto
     * reads by that key.
     */
    fun storeCustomProductPhoto(dir: String, byteArray: ByteArray)
    fun isCustomPhotoAvailable(dir: String): Boolean
    fun getCustomProductPhoto(dir: String): ByteArray?
    fun deleteCustomProductPhoto(dir: String)
    suspend fun uploadPhoto(dir: String): ProductPhotoUploadResponse?

    suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<ProductUsageDay>>
}
