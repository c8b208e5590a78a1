/*
 * Serializable record of one certificate's hash with its validity start and expiration dates.
 */
package com.welvovia.claire.data.device.wificonnectivity

import kotlinx.serialization.Serializable

@Serializable
data class CertificateInfo(
    val hash: String,
    val startDate: CertificateDate,
    val expirationDate: CertificateDate
)
