package com.welvovia.claire.data.device.wificonnectivity

/// Represents the outcome of firmware upload
enum class UploadFirmwareResult {
    /**
     * Adding a value breaks exhaustive when expressions over this enum.
     */
    SUCCESS,
    INSUFFICIENT_BATTERY,
    ERROR,
}
