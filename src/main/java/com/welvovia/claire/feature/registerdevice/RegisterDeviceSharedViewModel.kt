/*
 * Holds the state of the device-registration flow shared by its screens and submits the entered
 * number through the user repository. The user picks a location, then types a number, and each
 * setDeviceNumber call checks the length against that location's range. updateDeviceInfo rejects
 * an empty number locally and otherwise runs the update in viewModelScope while isBusy is raised.
 * On success it refreshes common info, records the registration in preferences and sends the
 * navigation event. Failures land either in a dialog resource id or in a general error message,
 * which callers clear with the matching reset methods.
 */
package com.welvovia.claire.feature.registerdevice

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.exceptions.RegisterDeviceEqualPostIndexOfBDFException
import com.welvovia.claire.data.user.exceptions.RegisterDeviceEqualToParticipantIdException
import com.welvovia.claire.data.user.exceptions.RegisterDeviceException
import com.welvovia.claire.data.user.exceptions.RegisterDeviceInForbiddenRangeException
import com.welvovia.claire.data.user.exceptions.RegisterDeviceNonNumericalException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RegisterDeviceSharedViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
) : EventViewModel<RegisterDeviceEvent>() {

    /**
     * Null until a location is chosen; while it is null, setDeviceNumber marks every number
     * invalid.
     */
    private val _selectedDeviceNumberLocation =
        MutableStateFlow<RegisterDeviceNumberLocation?>(null)
    val selectedDeviceNumberLocation: StateFlow<RegisterDeviceNumberLocation?> = _selectedDeviceNumberLocation.asStateFlow()

    private val _deviceNumber: MutableStateFlow<String> = MutableStateFlow("")
    val deviceNumber: StateFlow<String> = _deviceNumber.asStateFlow()

    /**
     * Recomputed only in setDeviceNumber, so it reflects the location that was selected at that
     * call.
     */
    private val _isDeviceNumberValid = MutableStateFlow(false)
    val isDeviceNumberValid: StateFlow<Boolean> = _isDeviceNumberValid.asStateFlow()

    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    private val _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * String resource id for an error dialog; null means no dialog is shown.
     */
    private val _dialogErrorMessageResId = MutableStateFlow<Int?>(null)
    val dialogErrorMessageResId: StateFlow<Int?> = _dialogErrorMessageResId.asStateFlow()

    /**
     * Clears entry state for a new attempt; isBusy and errorMessage keep their values.
     */
    fun reset() {
        _isDeviceNumberValid.value = false
        _deviceNumber.value = ""
        _selectedDeviceNumberLocation.value = null
        _dialogErrorMessageResId.value = null
    }

    fun resetDialogErrorMessage() {
        _dialogErrorMessageResId.value = null
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Picks the FAQ URL string resource from the stored country and the user's study
     * participation.
     */
    fun getUriFaqResId(): Int {
        return WebIntent.getFaqUrlResourceId(
            userPreferences.countryOrDefault,
            userPreferences.isParticipatingInStudy
        )
    }

    fun onDeviceNumberLocationClick(deviceNumberLocation: RegisterDeviceNumberLocation) {
        _selectedDeviceNumberLocation.value = deviceNumberLocation
    }

    /**
     * Example: with TopWhiteShell selected, "12345" and "123456" are valid, while "1234" and
     * "1234567" are not.
     */
    fun setDeviceNumber(deviceNumber: String) {
        // Valid only when a location is selected and the length fits its size range
        _isDeviceNumberValid.value =
            _selectedDeviceNumberLocation.value?.sizeRange()?.contains(deviceNumber.length)
                ?: false
        _deviceNumber.value = deviceNumber
    }

    /**
     * Only emptiness is checked here, not isDeviceNumberValid; an empty number opens the
     * invalid-number dialog.
     */
    fun updateDeviceInfo() {
        deviceNumber.value.takeUnless { it.isEmpty() }
            ?.run { continueUpdateDeviceInfo(this) }
            ?: kotlin.run { _dialogErrorMessageResId.value = R.string.register_device_invalid_devicenumber }
    }

    /**
     * isBusy is raised before the coroutine starts and lowered at its end after either outcome.
     */
    private fun continueUpdateDeviceInfo(number: String) {
        _isBusy.value = true
        viewModelScope.launch {
            val result = userRepository.updateDeviceInfo(number)
            if (result is GenericResult.Success) {
                // Runs before the flag is saved and the navigation event is sent; its result is
                // not inspected.
                userRepository.getCommonInfo()
                userPreferences.didRegisterDeviceNumber = true
                sendEventSync(RegisterDeviceEvent.NavigateToRegisterSuccess)
            } else if (result is GenericResult.Failure) {
                val throwable = result.throwable
                Log.d("TEST", throwable.toString())
                when (throwable) {
                    is RegisterDeviceException -> {
                        // Participant-id and postal-code clashes get their own strings; every
                        // other registration exception subtype shows the invalid-number string.
                        _dialogErrorMessageResId.value = when (throwable) {
                            is RegisterDeviceNonNumericalException -> R.string.register_device_invalid_devicenumber
                            is RegisterDeviceEqualToParticipantIdException -> R.string.register_device_error_participant
                            is RegisterDeviceEqualPostIndexOfBDFException -> R.string.register_device_error_postalcode
                            is RegisterDeviceInForbiddenRangeException -> R.string.register_device_invalid_devicenumber
                            else -> R.string.register_device_invalid_devicenumber
                        }
                    }
                    else -> {
                        // Any other failure becomes a general message, cleared by
                        // resetErrorMessage.
                        _errorMessage.value = throwable.getErrorMessage()
                    }
                }
            }
            // Also reached when the result is neither Success nor Failure.
            _isBusy.value = false
        }
    }

}
