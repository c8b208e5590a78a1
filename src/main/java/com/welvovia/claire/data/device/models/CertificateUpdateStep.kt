/*
 * Certificate update steps with numeric codes; RESTORE_CERTIFICATES uses 9, outside the 0–4 run of
 * the others.
 */
package com.welvovia.claire.data.device.models

enum class CertificateUpdateStep(val step: Int) {
    CONNECT_TO_DEVICE(0),
    DELETE_CERTIFICATES(1),
    UPLOAD_CERTIFICATE(2),
    VERIFY_CERTIFICATES(3),
    FINISHED(4),

    RESTORE_CERTIFICATES(9)
}
