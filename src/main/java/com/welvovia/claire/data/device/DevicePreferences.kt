/*
 * Defines the persisted device state: firmware versions and the update reminder, the last
 * connected device id, the protocol version and installed certificates, plus clear.
 */
package com.welvovia.claire.data.device

import com.welvovia.claire.data.device.wificonnectivity.CertificatesInfo
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import java.time.OffsetDateTime

interface DevicePreferences {

    val isDeviceSetupComplete: Boolean

    var firmwareVersion: String?

    var firmwareUpdateVersion: String?

    var firmwareUpdateReminderTimestamp: OffsetDateTime?

    var updateFirmwareVersionToCloud: Boolean

    var lastConnectedDeviceId: DeviceId?

    var deviceProtocolVersion: Byte?

    var installedCertificates: CertificatesInfo?

    fun clear()
}
