/*
 * Certificate update outcome: the Success singleton, or a Failure holding an error; succeeded is
 * true only for Success.
 */
package com.welvovia.claire.data.device.models

sealed class CertificateUpdateResult  {
    object Success : CertificateUpdateResult()
    data class Failure(val error: CertificateUpdateError) : CertificateUpdateResult()
    val succeeded: Boolean
        get() {
            return this is Success
        }
}
