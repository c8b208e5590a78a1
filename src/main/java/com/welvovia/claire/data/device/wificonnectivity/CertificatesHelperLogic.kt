/*
 * Abstraction that exposes the certificates the app bundle can supply, implemented by
 * CertificatesHelper.
 */
package com.welvovia.claire.data.device.wificonnectivity

interface CertificatesHelperLogic {
    val appBundleCertificates: List<AppBundleCertificate>
}
