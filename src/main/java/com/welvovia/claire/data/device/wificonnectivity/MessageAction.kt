/*
 * Pairs two flags: Continue sets only keepReading, while Completed and Error never keep reading
 * and close the connection only when passed true, Completed defaulting to false.
 */
package com.welvovia.claire.data.device.wificonnectivity

sealed class MessageAction(val keepReading: Boolean, val closeConnection: Boolean) {

    class Completed(closeConnection: Boolean = false) :
        MessageAction(keepReading = false, closeConnection = closeConnection)

    class Continue : MessageAction(keepReading = true, closeConnection = false)

    class Error(closeConnection: Boolean) :
        MessageAction(keepReading = false, closeConnection = closeConnection)
}
