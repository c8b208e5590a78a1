/*
 * Represents a frame for the device: a frame id, protocol version and payload, where size adds an
 * eight-byte header to the payload length.
 */
package com.welvovia.claire.data.device.wificonnectivity

class ClaireMessage(
    val frameId: Byte,
    val protocolVersion: Byte,
    val data: ByteArray
) {
    val size: Int
        get() = HEADER_LENGTH + data.size

    companion object {
        const val MAX_LENGTH = 1400
        const val HEADER_LENGTH = 8
        /**
         * 1400 minus 8 leaves 1392 payload bytes per frame.
         */
        const val MAX_DATA_LENGTH = MAX_LENGTH - HEADER_LENGTH

        fun create(frameIdentifier: Byte, protocolVersion: Byte, vararg data: Byte): ClaireMessage {
            return ClaireMessage(
                frameId = frameIdentifier,
                protocolVersion = protocolVersion,
                data = data
            )
        }
    }


}
