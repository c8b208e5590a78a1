/*
 * Holds the immutable state the Wi‑Fi connection screen renders: network credentials, whether
 * continuing is allowed, an optional QR image, the connection outcome, and location and connection
 * flags.
 */
package com.welvovia.claire.feature.wificonnect

import android.graphics.Bitmap
import androidx.annotation.StringRes

data class WiFiConnectionViewState(

    @StringRes val titleResId: Int = R.string.setup_wifi_connection_title,
    val ssid: String = "<unknown ssid>",
    val password: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val qrBitmap: Bitmap? = null,
    val connectionResult: WiFiConnectionResult? = null,
    val hasLocationSettings: Boolean = false,
    val connectedToWifi: Boolean = false
)
