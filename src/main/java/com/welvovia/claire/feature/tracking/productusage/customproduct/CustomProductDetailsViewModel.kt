/*
 * Drives a screen for adding a user-defined product to a product group. On creation it looks up
 * the scanned barcode and fills the name and artwork into one view-state flow. The user can then
 * edit the name, attach or delete a photo kept in a temp directory, and save. Saving uploads the
 * photo first when one is present, then posts the product with the returned photo id, and on
 * success clears the temp photo and emits an added event. Errors go two ways: one-shot messages
 * through a channel, and lasting ones (name error, error message) kept in the view state.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.extensions.productPhotoTempDir
import com.welvovia.claire.core.network.exceptions.errorBody
import com.welvovia.claire.core.network.extensions.errorMessage
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.data.productusage.AddUserDefinedProduct
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.productusage.UserDefinedProduct
import com.welvovia.claire.feature.tracking.productusage.R
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CustomProductDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val productUsageRepository: ProductUsageRepository
) : EventViewModel<CustomProductEvent>() {

    /**
     * Single source of screen state; every change goes through update with copy, which applies
     * atomically, so the concurrent coroutines below do not overwrite each other's fields.
     */
    private val _viewState = MutableStateFlow(CustomProductViewState())
    val viewState: StateFlow<CustomProductViewState> = _viewState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until the UI collects.
     * receiveAsFlow hands each message to one collector only, so messages are consumed once and
     * not replayed the way the state is.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    /**
     * A missing groupId throws while the object is built. Reading it as Number and converting
     * accepts either an Int or a Long argument.
     */
    private val groupId = requireNotNull(savedStateHandle.get<Number>("groupId")).toInt()
    /**
     * A missing or non-numeric barcode becomes null, which the init path treats as the no-barcode
     * case. Leading zeros are dropped: "0123" becomes 123.
     */
    private val barcode =
        savedStateHandle.get<String>("barcode")?.toLongOrNull()

    /**
     * Runs at construction, so the first state the UI collects already shows either loading or
     * NO_BARCODE.
     */
    init {
        initializeProductByBarcode(barcode)
    }

    /**
     * Syncs the shown photo with the temp directory. When a file is present, it is decoded into
     * the state and PhotoTaken is tracked; otherwise the photo is cleared. The file is read on the
     * calling thread.
     */
    fun checkProductPhoto(context: Context) = if (productUsageRepository.isCustomPhotoAvailable(context.productPhotoTempDir())) {
        _viewState.update {
            it.copy(productPhoto = getProductPhoto(context))
        }
        analytics.trackEvent(AnalyticsEvent.CustomProduct.PhotoTaken)
    } else {
        _viewState.update {
            it.copy(productPhoto = null)
        }
    }

    /**
     * Clears any earlier name-exists error as soon as the user types, so it does not linger.
     */
    fun onProductNameChanged(productName: String) {
        _viewState.update {
            it.copy(productName = productName, productNameHintResId = null)
        }
    }

    fun onProductNameEditEnded() = analytics.trackEvent(AnalyticsEvent.CustomProduct.NameChanged)
    fun onDismiss() = analytics.trackEvent(AnalyticsEvent.CustomProduct.AddingClosed)

    /**
     * Removes the file and the bitmap together, so a later save, which checks productPhoto, skips
     * the upload.
     */
    fun onDeletePhoto(context: Context) {
        productUsageRepository.deleteCustomProductPhoto(context.productPhotoTempDir())
        _viewState.update {
            it.copy(productPhoto = null)
        }
    }

    /**
     * An empty name or one longer than CHARACTER_LIMIT returns silently, with no error shown. For
     * example, a 31-character name gives 31 > 30 and returns. A null name passes this check
     * (length 0, isEmpty not true), and the private overload then returns on it.
     */
    fun saveCustomProduct(context: Context) {
        val productNameLength = _viewState.value.productName?.length ?: 0
        if (_viewState.value.productName?.isEmpty() == true || productNameLength > CHARACTER_LIMIT) {
            return
        }
        viewModelScope.launch {
            // With no photo attached, the product is saved at once with a null photo id.
            if (_viewState.value.productPhoto == null) {
                saveCustomProduct(context, null)
                return@launch
            }

            // The bytes are read only to confirm the photo still exists on disk. The upload below
            // reads the directory again on its own.
            val bytes = productUsageRepository.getCustomProductPhoto(context.productPhotoTempDir())
            if (bytes == null) {
                _errorMessage.send(
                    UiText.StringResource(
                        R.string.barcode_result_error_photo_upload
                    )
                )
                return@launch
            }

            // Any failure of the upload is handled here: it shows the upload-failed
            // message and clears loading. On success, the overload manages loading from then on.
            _viewState.update {
                it.copy(isBusy = true)
            }
            try {
                val response =
                    productUsageRepository.uploadPhoto(context.productPhotoTempDir())
                saveCustomProduct(context, response?.id)
            } catch (e: Exception) {
                _errorMessage.send(
                    UiText.StringResource(
                        R.string.barcode_result_error_photo_upload
                    )
                )
                _viewState.update {
                    it.copy(isBusy = false)
                }
            }
        }
    }

    /**
     * Builds the product from the current name, the scanned barcode and the photo id, then posts
     * it to the group. The finally block clears isLoading after success as well as after failure.
     * A null name returns before loading is set.
     */
    private suspend fun saveCustomProduct(
        context: Context,
        photoId: String?
    ) {
        val productGroupId = groupId
        val productName = _viewState.value.productName ?: return
        val newUserDefinedProduct =
            UserDefinedProduct(
                productName,
                barcode,
                photoId = photoId
            )
        _viewState.update {
            it.copy(
                isBusy = true
            )
        }
        try {
            productUsageRepository.addProduct(
                AddUserDefinedProduct(
                    productGroupId,
                    newUserDefinedProduct
                )
            )
            // The temp photo is deleted only after the product was accepted, so a failed save
            // keeps the photo for a retry.
            productUsageRepository.deleteCustomProductPhoto(context.productPhotoTempDir())
            // Emits CustomProductAdded through the EventViewModel event mechanism.
            sendEventSync(CustomProductEvent.CustomProductAdded)
        } catch (httpException: HttpException) {
            // For any code other than 422, the generic message is stored first; the status switch
            // below can then overwrite it or add a name error. For example, a 409 with
            // PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP sets both errorMessage and productNameError.
            if (httpException.code() != 422) {
                _viewState.update {
                    it.copy(errorMessage = httpException.errorMessage)
                }
            }
            // A null error body gives a null status, which falls to the else branch.
            val status = httpException.errorBody?.status
            when (status) {
                PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP ->
                    _viewState.update {
                        it.copy(
                            productNameHintResId = R.string.product_usage_error_product_name_exists
                        )
                    }
                // A duplicate barcode is reported as a one-shot message rather than as a field
                // error.
                GTIN_ALREADY_EXISTS_IN_GROUP ->
                    _errorMessage.send(UiText.StringResource(R.string.product_usage_error_product_exists))
                else ->
                    _viewState.update {
                        it.copy(
                            errorMessage = httpException.errorMessage
                        )
                    }
            }
        } catch (exception: Exception) {
            // Any non-HTTP failure is kept as a lasting message in the state.
            _viewState.update {
                it.copy(errorMessage = exception.errorMessage)
            }
        } finally {
            _viewState.update {
                it.copy(isBusy = false)
            }
        }
    }

    /**
     * A null barcode sets NO_BARCODE with an empty name and makes no network call. Any other
     * barcode shows loading and is looked up.
     */
    private fun initializeProductByBarcode(barcode: Long?) {
        if (barcode == null) {
            _viewState.update {
                it.copy(
                    barcodeState = BarcodeState.NO_BARCODE,
                    description = UiText.StringResource(R.string.barcode_result_no_barcode),
                    productName = ""
                )
            }
            return
        }
        _viewState.update {
            it.copy(
                isBusy = true
            )
        }
        viewModelScope.launch {
            try {
                // The looked-up name is cut to CHARACTER_LIMIT so a prefilled name always passes
                // save validation; a 45-character name keeps its first 30.
                val findProduct =
                    productUsageRepository.getProductByBarcode(barcode)?.name.orEmpty().take(CHARACTER_LIMIT)
                // An empty name from the lookup is handled the same way as a 404.
                if (findProduct.isEmpty()) {
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.NotFound)
                    _viewState.update {
                        it.copy(
                            isBusy = false,
                            barcodeState = BarcodeState.PRODUCT_NOT_FOUND,
                            description = UiText.StringResource(R.string.barcode_result_unknown_product_description),
                            productGroupImageResId = null,
                            productName = ""
                        )
                    }
                } else {
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.Found)
                    // A found product gets artwork for its group and the barcode number as its
                    // message, and any old name error is cleared.
                    _viewState.update {
                        it.copy(
                            isBusy = false,
                            barcodeState = BarcodeState.PRODUCT_FOUND,
                            description = UiText.DynamicString(barcode.toString()),
                            productGroupImageResId = productImageForGroupId(groupId),
                            productName = findProduct,
                            productNameHintResId = null
                        )
                    }
                }
            } catch (httpException: HttpException) {
                // Loading is cleared for every HTTP failure before branching on the code.
                _viewState.update {
                    it.copy(
                        isBusy = false
                    )
                }
                // A 404 moves to PRODUCT_NOT_FOUND with an empty name for manual entry. Any other
                // code leaves barcodeState unchanged and shows service-unavailable.
                if (httpException.code() == 404) {
                    analytics.trackEvent(AnalyticsEvent.CustomProduct.NotFound)
                    _viewState.update {
                        it.copy(
                            barcodeState = BarcodeState.PRODUCT_NOT_FOUND,
                            description = UiText.StringResource(R.string.barcode_result_unknown_product_description),
                            productGroupImageResId = null,
                            productName = ""
                        )
                    }
                } else {
                    _errorMessage.send(
                        UiText.StringResource(
                            R.string.general_service_not_available
                        )
                    )
                }
            } catch (exception: Exception) {
                _viewState.update {
                    it.copy(
                        isBusy = false
                    )
                }
                _errorMessage.send(
                    UiText.StringResource(
                        R.string.general_service_not_available
                    )
                )
            }
        }
    }

    /**
     * Groups 1 to 8 each map to their own drawable; any other id, including 0 or negatives, falls
     * back to default_product.
     */
    @DrawableRes
    private fun productImageForGroupId(groupId: Int): Int =
        when (groupId) {
            1 -> R.drawable.facial_cleansing
            2 -> R.drawable.facial_care
            3 -> R.drawable.night_care
            4 -> R.drawable.body_care
            5 -> R.drawable.sun_care
            6 -> R.drawable.serum
            7 -> R.drawable.make_up_remover
            8 -> R.drawable.day_and_night_care
            else -> R.drawable.default_product
        }

    /**
     * Returns null when no file exists; BitmapFactory.decodeByteArray also returns null for bytes
     * it cannot decode.
     */
    private fun getProductPhoto(context: Context): Bitmap? {
        val bytes = productUsageRepository.getCustomProductPhoto(context.productPhotoTempDir())
        return bytes?.let {
            BitmapFactory.decodeByteArray(
                bytes,
                0,
                bytes.size
            )
        }
    }

    companion object {
        /**
         * One length limit used both to cut looked-up names and to reject saves.
         */
        const val CHARACTER_LIMIT =  30

        /**
         * Compared against the status in the HTTP error body; the text must match exactly.
         */
        private const val GTIN_ALREADY_EXISTS_IN_GROUP = "GTIN_ALREADY_EXISTS_IN_GROUP"

        private const val PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP =
            "PRODUCT_NAME_ALREADY_EXISTS_IN_GROUP"
    }
}
