package com.welvovia.claire.data.device.wificonnectivity

/// Represents the outcome of certificate upload
enum class UploadCertificateResult {
    /**
     * Adding a value breaks exhaustive when expressions over this enum.
     */
    SUCCESS,
    INSUFFICIENT_BATTERY,
    SOCKET_TIMEOUT,
    CERTIFICATE_CHECKSUM_INVALID,
    ERROR

}
