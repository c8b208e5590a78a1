/*
 * Holds certificate bytes and their SHA-1 hash, and computes a 16-bit checksum over the bytes
 * alone, least-significant bit first.
 */
package com.welvovia.claire.data.device.wificonnectivity

class UploadCertificate(val data: ByteArray, val sha1Hash: ByteArray) {

    fun calculateCRC(): UShort {
        val poly = 0x8408.toUShort()
        var crc = 0xFFFF.toUShort()
        for (byte in data) {
            crc = crc xor  (byte.toUByte()).toUShort()
            for (i in 0 until 8) {
                // Halving is a right shift; the polynomial is XORed in when the dropped bit was 1.
                crc = if ((crc and 0x0001.toUShort()) == 0.toUShort())
                {
                    (crc / 2u).toUShort()
                } else {
                    ((crc / 2u).toUShort() xor poly)
                }
            }
        }
        crc = crc.inv()
        return crc
    }
}
