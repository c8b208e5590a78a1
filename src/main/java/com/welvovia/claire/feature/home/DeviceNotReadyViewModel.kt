/*
 * Drives the device-not-ready screen by running one connection attempt at a time in the ViewModel
 * scope and publishing each result as a one-shot event. The failure reason and the discovery
 * starting point come from saved navigation state, and the starting point must be present.
 */
package com.welvovia.claire.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceNotReadyViewModel @Inject constructor(
    private val claireClient: ClaireClient,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var connectToClaireJob: Job? = null
    val deviceConnectedResult = SingleLiveEvent<ConnectResult>()
    val allowsAlternateNetworkSelection = MutableLiveData(false)
    /**
     * True only when the failure argument is exactly the missing-auth-token case; an absent
     * argument counts as false.
     */
    private val isDeviceNoAuthTokenError =
        savedStateHandle.get<FailureInfo>("failureInfo") == FailureInfo.DEVICE_NO_AUTH_TOKEN
    private val deviceDiscoveryStartingPoint =
        requireNotNull(savedStateHandle.get<DeviceDiscoveryStartingPoint>("deviceDiscoveryStartingPoint")) {
            "deviceDiscoveryStartingPoint not set"
        }

    fun connectToClaireDevice() {
        // Cancels any earlier attempt first, so a stale result cannot overwrite a newer one.
        cancelConnectToClaireDevice()
        connectToClaireJob = viewModelScope.launch {
            val connectionResult = claireClient.connect(
                discoveryStartingPoint = deviceDiscoveryStartingPoint,
            )
            deviceConnectedResult.value = connectionResult
            // This class only ever sets the flag to true, so alternate networks stay offered even
            // after a later successful attempt.
            if (!connectionResult.isConnected && !isDeviceNoAuthTokenError) {
                allowsAlternateNetworkSelection.value = true
            }
        }
    }

    fun cancelConnectToClaireDevice() {
        connectToClaireJob?.cancel()
    }
}
