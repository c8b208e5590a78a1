/*
 * Serializable date whose dateString is day-month-year without zero padding, e.g. 7-9-25.
 */
package com.welvovia.claire.data.device.wificonnectivity

import kotlinx.serialization.Serializable

@Serializable
data class CertificateDate(
    val day: Int,
    val month: Int,
    val year: Int
) {
    val dateString: String get() = String.format("%d-%d-%d", day, month, year)
}
