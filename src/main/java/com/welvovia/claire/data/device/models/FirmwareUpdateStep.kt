/*
 * Lists the stages of a firmware update plus the ways it can fail, and Gson writes each constant
 * as its SerializedName string, so RESTART_DEVICE becomes "restart_device". The six constants from
 * DOWNLOAD_FAILED onward override isFailedState to return true, while the first six keep the
 * default false.
 */
package com.welvovia.claire.data.device.models

import com.google.gson.annotations.SerializedName

enum class FirmwareUpdateStep {
    @SerializedName("preparing")
    PREPARING,
    @SerializedName("downloading")
    DOWNLOADING,
    @SerializedName("installing")
    INSTALLING,
    @SerializedName("restart_device")
    RESTART_DEVICE,
    @SerializedName("verifying")
    VERIFYING,
    @SerializedName("finished")
    FINISHED,
    @SerializedName("download_failed")
    DOWNLOAD_FAILED {
        override fun isFailedState(): Boolean = true
    },
    /**
     * This serialized name differs from the lowercased constant name "confirming_failed", which is
     * what FirmwareUpdateSession reports in its Failed event.
     */
    @SerializedName("confirming_firmware_version_failed")
    CONFIRMING_FAILED {
        override fun isFailedState(): Boolean = true
    },
    @SerializedName("device_unavailable")
    DEVICE_UNAVAILABLE {
        override fun isFailedState(): Boolean = true
    },
    @SerializedName(value = "upload_failed")
    UPLOAD_FAILED {
        override fun isFailedState(): Boolean = true
    },
    @SerializedName(value = "verify_connect_failed")
    VERIFY_CONNECT_FAILED {
        override fun isFailedState(): Boolean = true
    },
    @SerializedName(value = "verify_version_incorrect")
    VERIFY_VERSION_INCORRECT {
        override fun isFailedState(): Boolean = true
    };

    open fun isFailedState(): Boolean = false

    /**
     * Matching uses the Kotlin constant name, not the SerializedName, so "PREPARING" finds a step
     * while "preparing" returns null.
     */
    companion object {
        /**
         * The step with this constant name, or null for any other name.
         */
        fun fromValue(value: String): FirmwareUpdateStep? = entries.firstOrNull { it.name == value }
    }
}
