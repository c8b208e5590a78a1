/*
 * Defines device registration, firmware update checks and downloads, update reminders, and the
 * certificate upload decisions drawn from a CertificatesHelperLogic. The companion adds a pure
 * major-version compatibility check.
 */
package com.welvovia.claire.data.device

import com.welvovia.claire.data.device.models.DeviceRegisterResponse
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.data.device.wificonnectivity.AppBundleCertificate
import com.welvovia.claire.data.device.wificonnectivity.CertificatesHelperLogic
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import java.time.OffsetDateTime

interface DeviceRepository {

    val hasFirmwareUpdateReminder: Boolean

    val firmwareUpdateVersion: String?

    val firmwareUpdateReminderTimestamp: OffsetDateTime?

    suspend fun register(deviceId: String, version: String): DeviceRegisterResponse?

    suspend fun updateFirmwareVersionToCloud()

    suspend fun updateFirmwareVersionToCloud(deviceId: DeviceId, version: String)

    suspend fun checkUpdate(): FirmwareUpdate?

    suspend fun downloadFirmware(
        version: String,
        checksum: String,
    ): ByteArray

    fun setFirmwareUpdateReminder(updateVersion: String?, reminder: OffsetDateTime? = null)

    fun setSkipFirmwareUpdate(updateVersion: String)

    fun shouldDeleteAllCertificates(certificatesHelper: CertificatesHelperLogic): Boolean

    fun shouldUploadCertificate(certificatesHelper: CertificatesHelperLogic): Boolean

    fun getCertificatesToUpload(certificatesHelper: CertificatesHelperLogic): List<AppBundleCertificate>

    companion object {

        // Takes the major version from the first character only, so "3.1.0" gives 3 and "10.0"
        // gives 1. A non-digit first character throws NumberFormatException, and an empty string
        // throws from substring. Returns true when both majors are at least 3 or both are at most
        // 2. For example, device 2 with download "3.0" gives false.
        fun checkMajorVersion(downloadedFirmwareVersion: String, majorFirmwareVersionOnDevice: Int): Boolean {
            val downloadedVersionMajor = downloadedFirmwareVersion.substring(0, 1).toInt()
            if (majorFirmwareVersionOnDevice >= 3 && downloadedVersionMajor >= 3) {
                return true
            } else if (majorFirmwareVersionOnDevice <= 2 && downloadedVersionMajor <= 2) {
                return true
            }
            return false
        }
    }

    fun clearFirmwareUpdateReminder()

    /**
     * Stores the device id the backend reports (without the "CLAIRE-" prefix) as the last
     * connected device.
     */
    fun updateLastConnectedDeviceId(claireDeviceId: String)
}
