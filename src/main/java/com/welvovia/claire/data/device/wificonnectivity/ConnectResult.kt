/*
 * Outcome of a connection attempt: success carries system info, failure an optional cause.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.SystemInfo

sealed class ConnectResult {
    data class Connected(val systemInfo: SystemInfo) : ConnectResult()
    data class Failed(val exception: Throwable? = null) : ConnectResult()

    val isConnected: Boolean
        get() = this is Connected
}
