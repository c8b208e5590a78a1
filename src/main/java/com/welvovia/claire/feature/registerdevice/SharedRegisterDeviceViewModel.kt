/*
 * Holds the state of a device registration flow that several screens share: the chosen number
 * location, the entered number, whether it is valid, a busy flag and the outcome. Validity is
 * computed from the currently selected location's size range, so a location must be chosen before
 * the number is entered. updateDeviceInfo sends the stored number to the repository in a
 * coroutine. On success it refreshes common info, sets the stored flag and marks the flow
 * finished. On failure it either shows a dialog message or fires a one-shot failure event, and
 * reset clears the flow so it can start again.
 */
package com.welvovia.claire.feature.registerdevice

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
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

@HiltViewModel
class SharedRegisterDeviceViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    // Observable data
    private val _deviceNumberValid = MutableLiveData(false)
    /**
     * True only when a location is selected and the number's length falls in that location's size
     * range; starts false.
     */
    val deviceNumberValid: LiveData<Boolean> = _deviceNumberValid

    private val _deviceNumber = MutableLiveData<String?>()
    val deviceNumber: LiveData<String?> = _deviceNumber

    private val _deviceNumberLocation = MutableLiveData<DeviceNumberLocation?>(null)
    val deviceNumberLocation: LiveData<DeviceNumberLocation?> = _deviceNumberLocation

    private val _busy = MutableLiveData(false)
    val busy: LiveData<Boolean> = _busy

    private val _finishedRegisteringDevice = MutableLiveData(false)
    val finishedRegisteringDevice: LiveData<Boolean> = _finishedRegisteringDevice

    /**
     * One-shot event for failures that are not RegisterDeviceException, so observers react once
     * rather than on every re-subscription.
     */
    private val _registeringDeviceFailed = SingleLiveEvent<Void>()
    val registeringDeviceFailed: LiveData<Void> = _registeringDeviceFailed

    /**
     * String resource for the error dialog; null means no dialog, and resetDialogErrorMessage
     * clears it once shown.
     */
    private val _dialogErrorMessageResId = MutableLiveData<Int?>()
    val dialogErrorMessageResId: LiveData<Int?> = _dialogErrorMessageResId

    // Non bindable data
    var deviceRegistrationOrigin = RegisterDeviceOrigin.HOME
        private set

    /**
     * Leaves busy and deviceRegistrationOrigin untouched, and sets the number to an empty string
     * rather than null.
     */
    fun reset() {
        _deviceNumberValid.value = false
        _deviceNumber.value = ""
        _deviceNumberLocation.value = null
        _finishedRegisteringDevice.value = false
        _dialogErrorMessageResId.value = null
    }

    fun resetDialogErrorMessage() {
        _dialogErrorMessageResId.value = null
    }

    fun setDeviceRegistrationOrigin(newOrigin: RegisterDeviceOrigin) {
        deviceRegistrationOrigin = newOrigin
    }

    fun deviceNumberLocationSelected(deviceNumberLocation: DeviceNumberLocation) {
        // postValue applies the location later on the main thread, so an immediate read of the
        // value may still see the old one.
        _deviceNumberLocation.postValue(deviceNumberLocation)
    }

    fun setDeviceNumber(deviceNumber: String) {
        // For example, a size range of 6..8 and "1234567" (length 7) gives true; with no location
        // selected the safe call yields null, and null == true is false.
        _deviceNumberValid.postValue(_deviceNumberLocation.value?.sizeRange()?.contains(deviceNumber.length) == true)
        _deviceNumber.postValue(deviceNumber)
    }

    fun updateDeviceInfo() {
        // Only a null number, one never set, shows the invalid-number dialog here; the empty
        // string left by reset is passed on to the repository.
        deviceNumber.value.let {
            it?.let { number -> continueUpdateDeviceInfo(number) }
                ?: _dialogErrorMessageResId.setValue(R.string.register_device_invalid_devicenumber)
        }
    }

    private fun continueUpdateDeviceInfo(number: String) {
        // The coroutine is cancelled if the ViewModel is cleared, and busy frames the whole call.
        viewModelScope.launch {
            _busy.postValue(true)
            val updateResult = userRepository.updateDeviceInfo(number)
            if (updateResult is GenericResult.Success) {
                // Once we have updated our device we update our common info
                userRepository.getCommonInfo()
                // Update local flag
                userPreferences.didRegisterDeviceNumber = true
                // Update finished status
                _finishedRegisteringDevice.postValue(true)
            } else if (updateResult is GenericResult.Failure) {
                Log.d("TEST", updateResult.throwable.toString())
                // Validation errors map to a dialog message, with unrecognised subtypes using the
                // generic invalid-number text; every other failure only fires the one-shot event.
                if (updateResult.throwable is RegisterDeviceException) {
                    _dialogErrorMessageResId.setValue(
                        when (updateResult.throwable) {
                            is RegisterDeviceNonNumericalException -> R.string.register_device_invalid_devicenumber
                            is RegisterDeviceEqualToParticipantIdException -> R.string.register_device_error_participant
                            is RegisterDeviceEqualPostIndexOfBDFException -> R.string.register_device_error_postalcode
                            is RegisterDeviceInForbiddenRangeException -> R.string.register_device_invalid_devicenumber
                            else -> R.string.register_device_invalid_devicenumber
                        })
                } else {
                    _registeringDeviceFailed.call()
                }
            }
            // Runs after both outcomes, so busy always drops once the repository call returns.
            _busy.postValue(false)
        }
    }
}
