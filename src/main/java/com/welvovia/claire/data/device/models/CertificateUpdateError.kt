/*
 * Reasons a certificate update can fail, carried by CertificateUpdateResult.Failure.
 */
package com.welvovia.claire.data.device.models

enum class CertificateUpdateError {
    UNSUPPORTED,
    DEVICE_NOT_FOUND,
    BATTERY_INSUFFICIENT,
    DELETE_ERROR,
    UPLOAD_ERROR
}
