/*
 * Keeps device and firmware state by combining remote calls through DeviceService with values
 * stored in DevicePreferences. Registration and firmware-version uploads put an id and a version
 * into a DeviceRegisterMessage and send it as one multipart part. The reminder members read and
 * write a version and a timestamp in preferences. The certificate checks compare the
 * installed-certificate record with the certificates bundled in the app.
 */
package com.welvovia.claire.data.device

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.protobuf.DeviceRegister
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.data.device.models.DeviceRegisterResponse
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.data.device.wificonnectivity.AppBundleCertificate
import com.welvovia.claire.data.device.wificonnectivity.CertificatesHelperLogic
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.device.wificonnectivity.toHex
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject

class DeviceRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    authenticator: Authenticator,
    private val devicePreferences: DevicePreferences,
) : DeviceRepository {

    /**
     * Built on first access, and every remote method below shares this one instance.
     */
    private val deviceService: DeviceService by lazy {
        DeviceService.create(
            networkConfig,
            networkChecker,
            authenticator
        )
    }

    override suspend fun register(
        deviceId: String,
        version: String
    ): DeviceRegisterResponse? {
        // The id and version go into the protobuf message, which buildMultipartBodyPart wraps for
        // the multipart endpoint; the result is the response's info, which may be null.
        val params = DeviceRegister.DeviceRegisterMessage.newBuilder().apply {
            this.deviceId = deviceId
            this.firmwareVersion = version
        }.buildMultipartBodyPart()

        return deviceService.register(params).info
    }

    override suspend fun checkUpdate(): FirmwareUpdate? {
        // With no stored firmware version, no request is made and null is returned.
        val firmwareVersion = devicePreferences.firmwareVersion ?: return null

        return deviceService.checkUpdate(firmwareVersion).info
    }

    override suspend fun downloadFirmware(version: String, checksum: String): ByteArray {
        return deviceService.downloadFirmware(version, checksum).bytes()
    }

    override val firmwareUpdateReminderTimestamp: OffsetDateTime?
        get() = devicePreferences.firmwareUpdateReminderTimestamp

    override val firmwareUpdateVersion: String?
        get() = devicePreferences.firmwareUpdateVersion

    /**
     * True only while both are stored; setSkipFirmwareUpdate stores a version but no timestamp, so
     * a skipped version reads as no reminder.
     */
    override val hasFirmwareUpdateReminder: Boolean
        get() = firmwareUpdateVersion != null && firmwareUpdateReminderTimestamp != null

    override fun setFirmwareUpdateReminder(updateVersion: String?, reminder: OffsetDateTime?) {
        // A null reminder falls back to DateHelper.endOfMeasuringDay, so the timestamp is always
        // set here; a null updateVersion still leaves hasFirmwareUpdateReminder false.
        devicePreferences.firmwareUpdateReminderTimestamp =
            reminder ?: DateHelper.endOfMeasuringDay
        devicePreferences.firmwareUpdateVersion = updateVersion
    }

    override fun setSkipFirmwareUpdate(updateVersion: String) {
        devicePreferences.firmwareUpdateReminderTimestamp = null
        devicePreferences.firmwareUpdateVersion = updateVersion
    }

    override fun clearFirmwareUpdateReminder() {
        devicePreferences.firmwareUpdateReminderTimestamp = null
        devicePreferences.firmwareUpdateVersion = null
    }

    override fun updateLastConnectedDeviceId(claireDeviceId: String) {
        // A raw id "abc" is stored as DeviceId.PREFIX followed by "abc".
        devicePreferences.lastConnectedDeviceId = DeviceId("${DeviceId.PREFIX}$claireDeviceId")
    }

    override suspend fun updateFirmwareVersionToCloud() {
        // Both the firmware version and the last connected device id must be stored; if either is
        // missing, the call logs and returns without contacting the server.
        val firmwareVersion = devicePreferences.firmwareVersion
        if (firmwareVersion == null) {
            Log.info(
                "Last known firmware version is `null` so it won't be updated to the cloud",
                tag = "DeviceRepository"
            )
            return
        }

        val deviceId = devicePreferences.lastConnectedDeviceId
        if (deviceId == null) {
            Log.info(
                "Last known device id is `null` so the firmware version won't be updated to the cloud",
                tag = "DeviceRepository"
            )
            return
        }

        updateFirmwareVersionToCloud(deviceId, firmwareVersion)
    }

    override suspend fun updateFirmwareVersionToCloud(
        deviceId: DeviceId,
        version: String
    ) {
        val params = DeviceRegister.DeviceRegisterMessage.newBuilder().apply {
            this.deviceId = deviceId.id
            this.firmwareVersion = version
        }.buildMultipartBodyPart()

        deviceService.updateFirmwareVersion(params)

    }

    override fun shouldDeleteAllCertificates(certificatesHelper: CertificatesHelperLogic): Boolean {
        // Returns false when no installed-certificate record is stored.
        val installedCertificates =
            devicePreferences.installedCertificates ?: return false
        val now = OffsetDateTime.now()
        // Each expiration date is read as 00:00 UTC on that day, so a certificate expiring on day
        // D counts as expired from the start of D.
        val installedCertExpired = installedCertificates.certificates.any { cert ->
            OffsetDateTime.of(
                cert.expirationDate.year,
                cert.expirationDate.month,
                cert.expirationDate.day,
                0,
                0,
                0,
                0,
                ZoneOffset.UTC
            ) < now
        }
        // A bundled certificate qualifies only if now lies strictly between its start and expiry
        // dates.
        val newCertsAreAvailable =
            certificatesHelper.appBundleCertificates.any { cert ->
                cert.startDate < now && cert.expireDate > now
            }

        // Deletion is advised only when an installed certificate has expired and a currently valid
        // replacement exists in the bundle.
        return installedCertExpired && newCertsAreAvailable
    }

    override fun shouldUploadCertificate(certificatesHelper: CertificatesHelperLogic): Boolean {
        val installedCertificates = devicePreferences.installedCertificates

        if (installedCertificates != null) {
            // A stored record with zero certificates and a non-empty bundle counts as the first
            // upload, and no dates are checked.
            if (installedCertificates.numberOfCertificates == 0
                && certificatesHelper.appBundleCertificates.isNotEmpty()
            ) { // First time we upload some cert to device
                return true
            }
        }

        // Checking if there are certificates that should be uploaded at that time
        val installedCerts =
            devicePreferences.installedCertificates ?: return false
        val now = OffsetDateTime.now()

        // A bundled certificate is missing when no installed hash equals the hex form of its SHA-1
        // hash; one missing, unexpired certificate is enough, and start dates are not checked.
        return certificatesHelper.appBundleCertificates.any { certificate ->
            val isMissing = installedCerts.certificates.none { installedCert ->
                installedCert.hash == certificate.sha1Hash.toHex()
            }
            isMissing && certificate.expireDate > now
        }
    }

    /**
     * Applies the same conditions as shouldUploadCertificate but returns the matching certificates
     * instead of a flag.
     */
    override fun getCertificatesToUpload(certificatesHelper: CertificatesHelperLogic): List<AppBundleCertificate> {
        val installedCertificates = devicePreferences.installedCertificates

        if (installedCertificates != null) {
            if (installedCertificates.numberOfCertificates == 0
                && certificatesHelper.appBundleCertificates.isNotEmpty()
            ) { // First time we upload some cert to device
                // On the first upload the whole bundle list is returned as is, including any
                // expired certificates.
                return certificatesHelper.appBundleCertificates
            }
        }

        // Checking if there are certificates that should be uploaded at that time
        val installedCerts =
            devicePreferences.installedCertificates ?: return listOf()
        val now = OffsetDateTime.now()

        val certificatesToUpload = mutableListOf<AppBundleCertificate>()
        certificatesHelper.appBundleCertificates.forEach { certificate ->
            val isMissing = installedCerts.certificates.none { installedCert ->
                installedCert.hash == certificate.sha1Hash.toHex()
            }
            if (isMissing && certificate.expireDate > now) {
                certificatesToUpload.add(certificate)
            }
        }

        return certificatesToUpload
    }
}
