/*
 * Loads an X.509 certificate from the certificates folder through a file loader and exposes its
 * validity dates, its encoded bytes and a SHA-1 hash of its subject. All of this work happens
 * once, in the initializer. If loading or parsing fails, the failure is only logged and the fields
 * keep their empty or minimum defaults.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.FileLoader
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.time.OffsetDateTime
import java.time.ZoneOffset

class AppBundleCertificate(val fileLoader: FileLoader, val fileName: String) {
    /**
     * These defaults remain when the file is missing or cannot be parsed.
     */
    var startDate: OffsetDateTime = OffsetDateTime.MIN
    var expireDate: OffsetDateTime = OffsetDateTime.MIN
    var sha1Hash: ByteArray = ByteArray(0)
    var byteArray: ByteArray = ByteArray(0)

    init {
        runCatching {
            val cf = CertificateFactory.getInstance("X.509")
            val certificateFile = fileLoader.open("certificates/$fileName")
            // use closes the stream whether or not parsing throws; below, a subject name
            // "CN=app,O=org" becomes "orgapp".
            val x509cert = certificateFile.use { cf.generateCertificate(it) } as X509Certificate
            // Values of the subject's RDNs in reverse order, concatenated
            val subjectArg = x509cert.subjectX500Principal.name.split(',').reversed()
                .joinToString("") { it.split('=')[1] }

            expireDate = OffsetDateTime.ofInstant(x509cert.notAfter.toInstant(), ZoneOffset.UTC)
            startDate = OffsetDateTime.ofInstant(x509cert.notBefore.toInstant(), ZoneOffset.UTC)

            val sha1Digester = MessageDigest.getInstance("SHA-1")
            sha1Hash = sha1Digester.digest(subjectArg.utf8Bytes)
            byteArray = x509cert.encoded
        }.onFailure {
            if (it is FileNotFoundException) {
                Log.debug("AppBundleCertificate: file $fileName not found!", tag = "TEST")
            } else {
                Log.error(it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AppBundleCertificate

        // Equality ignores the encoded bytes, so two certificates with the same subject and dates
        // compare equal.
        if (!sha1Hash.contentEquals(other.sha1Hash)) return false
        if (startDate != other.startDate) return false
        if (expireDate != other.expireDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sha1Hash.contentHashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + expireDate.hashCode()
        return result
    }
}
