/*
 * Backs the screen that offers a firmware update. Each user choice writes to a one-shot LiveData
 * whether the update should start, and start and postpone also send an event synchronously.
 * Postpone records an analytics event and a reminder, and skip marks the offered version as
 * skipped. The offered update is read once from the saved navigation argument and may be absent.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.FirmwareUpdate

import javax.inject.Inject

class FirmwareUpdateAvailableViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val deviceRepository: DeviceRepository
) : EventViewModel<FirmwareUpdateAvailableEvent>() {
    var startFirmwareUpdate: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Null when the navigation argument is missing; postpone then passes a null version, while
     * skip stores nothing.
     */
    private val updateInfo = savedStateHandle.get<FirmwareUpdate?>("update_version_arg")

    fun start() {
        startFirmwareUpdate.value = true
        sendEventSync(FirmwareUpdateAvailableEvent.StartUpdate)
    }

    fun postpone() {
        analytics.trackEvent(AnalyticsEvent.FirmwareUpdate.Postponed)
        deviceRepository.setFirmwareUpdateReminder(updateInfo?.updateVersion)
        startFirmwareUpdate.value = false
        sendEventSync(FirmwareUpdateAvailableEvent.PostponeUpdate)
    }

    fun skip() {
        updateInfo?.let {
            deviceRepository.setSkipFirmwareUpdate(it.updateVersion)
        }
        startFirmwareUpdate.value = false
    }
}
