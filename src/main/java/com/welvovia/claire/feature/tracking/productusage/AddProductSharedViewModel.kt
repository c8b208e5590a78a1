/*
 * Keeps the state shared across the screens that add a user-defined product to a group: barcode,
 * temporary photo, name, and loading and saving progress. A barcode lookup either prefills the
 * name or marks a photo as required, and the photo helpers read or clear the temporary photo
 * directory. Name edits go through updateProductName, which sets productNameIsValid. addProduct
 * uploads the photo when one is required and then calls addCustomProduct, which saves only if that
 * flag is true. Results reach the UI through LiveData copies of the view state and the one-shot
 * finished and error events.
 */
package com.welvovia.claire.feature.tracking.productusage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.android.extensions.productPhotoTempDir
import com.welvovia.claire.core.network.exceptions.getErrorBody
import com.welvovia.claire.data.productusage.AddUserDefinedProduct
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.productusage.UserDefinedProduct
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AddProductSharedViewModel @Inject constructor(
    private val analytics: Analytics,
    private val productUsageRepository: ProductUsageRepository
) : ViewModel() {
    /**
     * Stays 0 until setProductGroupId is called and is sent with the add request.
     */
    var groupId: Int = 0
    /**
     * Null means manual entry, so getProductByBarcode skips the lookup and a photo is required.
     */
    var scannedBarcode: Long? = null

    val loading = MutableLiveData(false)
    val isSaving = MutableLiveData(false)

    private val _productViewState = MutableLiveData(AddProductViewState())
    val productViewState: LiveData<AddProductViewState> = _productViewState

    val productNameHint = MutableLiveData<ProductNameHint>()
    val productNameIsValid = MutableLiveData<Boolean>()

    val finished = SingleLiveEvent<AddProductFinishedState>()

    val error = SingleLiveEvent<Exception>()

    fun setProductGroupId(productGroupId: Int) {
        groupId = productGroupId
    }

    fun setBarcode(barcode: Long?) {
        scannedBarcode = barcode
        // photoRequired is true exactly when no barcode is given, so setBarcode(null) forces a
        // photo.
        _productViewState.value = _productViewState.value?.copy(
            barcode = scannedBarcode,
            photoRequired = barcode == null
        )
        analytics.trackEvent(AnalyticsEvent.CustomProduct.AddByBarcode)
    }

    fun updatePhotoTaken(context: Context) {
        // The photo's location comes from the context, and the repository decides whether a photo
        // exists there.
        val photoAvailable = productUsageRepository.isCustomPhotoAvailable(
            context.productPhotoTempDir()
        )

        if (photoAvailable) {
            _productViewState.value = _productViewState.value?.copy(
                hasTakenPhoto = true,
                photoPath = context.productPhotoTempDir()
            )
            analytics.trackEvent(AnalyticsEvent.CustomProduct.PhotoTaken)
        } else {
            _productViewState.value = _productViewState.value?.copy(
                hasTakenPhoto = false,
                photoPath = null
            )
        }
    }

    fun deleteProductPhoto(context: Context) {
        productUsageRepository.deleteCustomProductPhoto(context.productPhotoTempDir())
        _productViewState.value = _productViewState.value?.copy(
            hasTakenPhoto = false,
            photoPath = null
        )
    }

    fun getProductPhoto(context: Context): Bitmap? {
        // The repository returns raw bytes, or null when there is no photo, and the whole array is
        // decoded.
        val photoPath = productUsageRepository.getCustomProductPhoto(context.productPhotoTempDir())

        return photoPath?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    fun updateProductName(newName: String) {
        // Returning early on an unchanged name keeps an ALREADY_KNOWN hint and the invalid flag in
        // place until the text actually changes.
        if (productViewState.value?.productName == newName) return

        productNameHint.value = ProductNameHint.NONE
        updateProductNameValidation(newName)

        _productViewState.value = _productViewState.value?.copy(
            productName = newName
        )
    }

    fun getProductByBarcode(activity: Activity) {
        // Without a barcode there is nothing to look up, so only the photo state is refreshed from
        // the temp directory.
        if (scannedBarcode == null) {
            val isCustomPhotoAvailable = productUsageRepository.isCustomPhotoAvailable(
                activity.productPhotoTempDir()
            )
            _productViewState.value = _productViewState.value?.copy(
                photoRequired = true,
                hasTakenPhoto = isCustomPhotoAvailable
            )
            return
        }

        loading.value = true
        viewModelScope.launch {
            try {
                val result = productUsageRepository.getProductByBarcode(scannedBarcode!!)
                // A null result becomes an empty name, and long names are cut to the limit, so a
                // 45-character name keeps its first 30 characters and still passes validation.
                val customProductName = result?.name.orEmpty().take(CHARACTER_LIMIT)
                updateProductName(customProductName)
                // An empty prefilled name also sets productNameIsValid to false, which blocks
                // saving until the user types a name.
                if (customProductName.isEmpty()) {
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.NotFound)
                } else {
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.Found)
                }
            } catch (e: HttpException) {
                // A 404 counts as not found and falls back to requiring a photo. Any other HTTP
                // code ends the flow with ServiceNotAvailable.
                if (e.code() == 404) {
                    _productViewState.value = _productViewState.value?.copy(photoRequired = true)
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.NotFound)
                } else {
                    finished.value = AddProductFinishedState.Failed.ServiceNotAvailable
                }
            } catch (e: Exception) {
                error.value = e
            } finally {
                // The loading flag is cleared on every path, including failures.
                loading.value = false
            }
        }
    }

    fun addProduct(activity: Activity) {
        if (productViewState.value?.photoRequired == true) {
            // A required photo with no stored bytes fails at once, before any network call.
            if (productUsageRepository.getCustomProductPhoto(activity.productPhotoTempDir()) == null) {
                finished.value = AddProductFinishedState.Failed.UploadFailed
                return
            }

            isSaving.value = true
            viewModelScope.launch {
                try {
                    val response = productUsageRepository.uploadPhoto(activity.productPhotoTempDir())
                    // The upload's returned id may be null and is passed on as is.
                    addCustomProduct(activity, response?.id)
                } catch (e: Exception) {
                    finished.value = AddProductFinishedState.Failed.UploadFailed
                    // isSaving is cleared here only on upload failure. On success,
                    // addCustomProduct owns the flag.
                    isSaving.value = false
                }
            }
        } else {
            addCustomProduct(activity, null)
        }
    }

    private fun addCustomProduct(activity: Activity, photoId: String?) {
        // An unset (null) or false validity flag sends nothing. isSaving is cleared because
        // addProduct may already have set it.
        if (productNameIsValid.value == true) {
            isSaving.value = true

            viewModelScope.launch {
                try {
                    val productName = _productViewState.value!!.productName
                    val addRequest = UserDefinedProduct(
                        productName,
                        scannedBarcode,
                        photoId = photoId
                    )

                    val product = productUsageRepository.addProduct(AddUserDefinedProduct(groupId, addRequest))
                    // The result id is taken from the returned product's name, or an empty string
                    // when the product is null.
                    val productId = product?.name ?: ""

                    // The temp photo is removed only after the product was saved.
                    productUsageRepository.deleteCustomProductPhoto(activity.productPhotoTempDir())
                    finished.value = AddProductFinishedState.Success(productId)
                } catch (e: HttpException) {
                    // A 422 response is described by its error-body status. Other codes are
                    // reported through error before the status is checked.
                    if (e.code() != 422) {
                        error.value = e
                    }

                    val errorBody = e.getErrorBody()
                    when (errorBody?.status) {
                        // A duplicate name marks the name invalid, so the next save does nothing
                        // until the user enters a different name.
                        PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP -> {
                            productNameHint.value = ProductNameHint.ALREADY_KNOWN
                            productNameIsValid.value = false
                        }

                        // A duplicate barcode ends the flow with ProductExists.
                        GTIN_ALREADY_EXISTS_IN_GROUP -> {
                            finished.value = AddProductFinishedState.Failed.ProductExists
                        }

                        else -> error.value = e
                    }
                } catch (e: Exception) {
                    error.value = e
                } finally {
                    isSaving.value = false
                }
            }
        } else {
            isSaving.value = false
        }
    }

    fun logCustomProductAddManually() = analytics.trackEvent(AnalyticsEvent.CustomProduct.AddManually)

    fun logAbortCustomProduct() = analytics.trackEvent(AnalyticsEvent.CustomProduct.AddingClosed)

    private fun updateProductNameValidation(productName: String) {
        productNameIsValid.value = isValidProductName(productName)
    }

    private fun isValidProductName(productName: String): Boolean {
        // Valid names have 1 to 30 characters: "" and a 31-character name fail, and a 30-character
        // name passes.
        return productName.isNotEmpty() && productName.length <= CHARACTER_LIMIT
    }

    enum class ProductNameHint {
        NONE,
        ALREADY_KNOWN
    }

    companion object {
        const val CHARACTER_LIMIT = 30
        /**
         * Compared against the status field of the error body in addCustomProduct.
         */
        private const val PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP = "PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP"
        private const val GTIN_ALREADY_EXISTS_IN_GROUP = "GTIN_ALREADY_EXISTS_IN_GROUP"
    }
}
