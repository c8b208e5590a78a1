/*
 * Implements DevicePreferences over a key-value Preferences store, with each property reading and
 * writing one key. The companion object holds each key and default as a Pair, where first is the
 * key and second is the default returned when the key is unset. Non-primitive values are stored as
 * strings: timestamps as ISO text, device ids by name and certificates as JSON.
 */
package com.welvovia.claire.data.device

import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.data.device.wificonnectivity.CertificatesInfo
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import java.time.OffsetDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DevicePreferencesImpl(val preferences: Preferences) : DevicePreferences {

    /**
     * Setup counts as complete as soon as a device id is stored, and writing null makes it false
     * again.
     */
    override val isDeviceSetupComplete: Boolean
        get() = lastConnectedDeviceId != null

    override var firmwareVersion: String?
        get() = preferences.get(FIRMWARE_VERSION_PREF.first, FIRMWARE_VERSION_PREF.second)
        set(value) = preferences.set(FIRMWARE_VERSION_PREF.first, value)

    override var firmwareUpdateVersion: String?
        get() = preferences.get(FIRMWARE_UPDATE_VERSION_PREF.first, FIRMWARE_UPDATE_VERSION_PREF.second)
        set(value) = preferences.set(FIRMWARE_UPDATE_VERSION_PREF.first, value)

    /**
     * Written with OffsetDateTime.toString and read with OffsetDateTime.parse, so the offset
     * survives the round trip.
     */
    override var firmwareUpdateReminderTimestamp: OffsetDateTime?
        get() = preferences.get(FIRMWARE_UPDATE_REMINDER_TIMESTAMP_PREF.first, FIRMWARE_UPDATE_REMINDER_TIMESTAMP_PREF.second)
            ?.let { OffsetDateTime.parse(it) }
        set(value) = preferences.set(FIRMWARE_UPDATE_REMINDER_TIMESTAMP_PREF.first, value?.toString())

    override var updateFirmwareVersionToCloud: Boolean
        get() = preferences.get(UPDATE_FIRMWARE_VERSION_TO_CLOUD_PREF.first, UPDATE_FIRMWARE_VERSION_TO_CLOUD_PREF.second)
        set(value) = preferences.set(UPDATE_FIRMWARE_VERSION_TO_CLOUD_PREF.first, value)

    /**
     * Only the DeviceId name is stored, and reading builds a new DeviceId from that string.
     */
    override var lastConnectedDeviceId: DeviceId?
        get() = preferences.get(LAST_CONNECTED_DEVICE_PREF.first, LAST_CONNECTED_DEVICE_PREF.second)?.let { DeviceId(it) }
        set(value) = preferences.set(LAST_CONNECTED_DEVICE_PREF.first, value?.name)

    /**
     * Stored as an Int with a default of -1. Writing null also stores -1, and reading converts
     * with toByte, so an unset value reads as -1, not null.
     */
    override var deviceProtocolVersion: Byte?
        get() = preferences.get(DEVICE_PROTOCOL_VERSION_PREF.first, DEVICE_PROTOCOL_VERSION_PREF.second).toByte()
        set(value) = preferences.set(DEVICE_PROTOCOL_VERSION_PREF.first, value?.toInt() ?: DEVICE_PROTOCOL_VERSION_PREF.second)

    /**
     * Uses the default kotlinx.serialization Json. A stored string that fails to decode throws
     * from the getter.
     */
    override var installedCertificates: CertificatesInfo?
        get() = preferences.get(INSTALLED_CERTIFICATES.first, INSTALLED_CERTIFICATES.second)
            ?.let { Json.decodeFromString<CertificatesInfo?>(it) }
        set(value) = preferences.set(INSTALLED_CERTIFICATES.first, value?.let { Json.encodeToString(it) })

    override fun clear() {
        preferences.clear()
    }

    companion object {

        private val LAST_CONNECTED_DEVICE_PREF = Pair("LAST_CONNECTED_DEVICE_PREF", null as String?)
        private val DEVICE_PROTOCOL_VERSION_PREF = Pair("DEVICE_PROTOCOL_VERSION_PREF", -1)
        private val FIRMWARE_VERSION_PREF = Pair("FIRMWARE_VERSION_PREF", null as String?)
        private val FIRMWARE_UPDATE_VERSION_PREF = Pair("FIRMWARE_UPDATE_VERSION_PREF", null as String?)
        private val FIRMWARE_UPDATE_REMINDER_TIMESTAMP_PREF = Pair("FIRMWARE_UPDATE_REMINDER_TIMESTAMP_PREF", null as String?)
        private val UPDATE_FIRMWARE_VERSION_TO_CLOUD_PREF = Pair("UPDATE_FIRMWARE_VERSION_TO_CLOUD_PREF", false)
        private val INSTALLED_CERTIFICATES = Pair("INSTALLED_CERTIFICATES", null as String?)
    }
}
