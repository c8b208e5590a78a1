/*
 * Serializable summary that pairs a certificate count with the per-certificate CertificateInfo
 * entries.
 */
package com.welvovia.claire.data.device.wificonnectivity

import kotlinx.serialization.Serializable

@Serializable
data class CertificatesInfo(
    val numberOfCertificates: Int,
    val certificates: List<CertificateInfo>
)
