/*
 * Turns a UDP discovery reply into a validity flag, a DeviceId made from the whole reply text, and
 * the sender's IP address. fromPacket decodes and logs the payload and accepts only text that
 * starts with CLAIRE- and has more after it. When expectedDeviceId is given, it also requires the
 * id to match. Every rejection returns getInvalidResponse().
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.logging.Log
import java.net.DatagramPacket
import kotlin.text.Charsets
import kotlin.text.startsWith

data class BroadcastResponse(
    val isValid: Boolean,
    val deviceName: DeviceId?,
    val deviceIp: String?
) {
    companion object {
        fun fromPacket(packet: DatagramPacket, expectedDeviceId: String? = null): BroadcastResponse {
            // Strips control characters too, e.g. the unused zero bytes of the packet buffer
            val messageReceived = String(packet.data, Charsets.UTF_8).trim { it <= ' ' }

            Log.info("Broadcast response: $messageReceived", tag = ClaireDiscoverer.TAG)

            // A bare CLAIRE- has length 7, so it is rejected.
            val validResponse = "CLAIRE" != messageReceived
                    && (messageReceived.startsWith("CLAIRE-") && messageReceived.length > 7)

            val deviceName = if (validResponse) DeviceId(messageReceived) else null
            val deviceIp = if (validResponse) {
                packet.address.hostAddress
            } else {
                null
            }

            // The !! does not throw here, because a valid response always has a deviceName.
            if (!validResponse || expectedDeviceId != null && deviceName!!.id != expectedDeviceId) {
                return getInvalidResponse()
            }

            return BroadcastResponse(validResponse, deviceName, deviceIp)
        }

        fun getInvalidResponse() = BroadcastResponse(false, null, null)
    }
}
