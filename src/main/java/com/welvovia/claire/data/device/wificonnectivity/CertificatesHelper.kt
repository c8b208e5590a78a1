/*
 * Filters two preset bundle certificates down to those whose file names appear in
 * fileLoader.list("certificates"), and recomputes the list on each read of appBundleCertificates.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.utils.FileLoader

class CertificatesHelper(
    private val fileLoader: FileLoader
) : CertificatesHelperLogic {
    private val certificate1 = AppBundleCertificate(fileLoader, "ExampleOrgSub2Ca.cer")
    private val certificate2 = AppBundleCertificate(fileLoader, "USERTrustRSACertificationAuthority.cer")

    override val appBundleCertificates: List<AppBundleCertificate> get() {
        val bundleCertificates = listOf(certificate1, certificate2)
        val appBundleFiles = fileLoader.list("certificates")

        val certificates = mutableListOf<AppBundleCertificate>()

        // Only certificates actually shipped in the app bundle are returned
        bundleCertificates.forEach {
            // The match is on the exact file name, and the result keeps the preset order. An empty
            // listing yields an empty list.
            if (appBundleFiles.contains(it.fileName)) {
                certificates.add(it)
            }
        }

        return certificates
    }
}
