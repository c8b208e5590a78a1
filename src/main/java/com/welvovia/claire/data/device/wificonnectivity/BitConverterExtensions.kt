/*
 * Converts between numbers, byte arrays, hex text and UTF-8 strings, with the byte order chosen by
 * the caller. Most conversions wrap or allocate a ByteBuffer set to that order, while the Short
 * and Iterable versions reverse bytes by hand.
 */
package com.welvovia.claire.data.device.wificonnectivity

import java.nio.ByteBuffer
import java.nio.ByteOrder

private fun ByteArray.toByteBuffer(byteOrder: ByteOrder) = ByteBuffer.wrap(this).order(byteOrder)

/**
 * Keeps iteration order for big-endian and reverses it for any other order, so [1, 2]
 * little-endian gives [2, 1].
 */
fun Iterable<Byte>.toByteArray(byteOrder: ByteOrder): ByteArray {
    val s = this
    val list = when {
        // Ignore order for single byte
        s is Collection && s.size <= 1 -> this.toList()

        byteOrder == ByteOrder.BIG_ENDIAN -> this.toList()

        else -> this.reversed()
    }
    return list.toByteArray()
}

/**
 * Masking to 0..255 before padding makes -1 print as FF and 10 as 0A.
 */
fun ByteArray.toHex() = this.joinToString("") { byte: Byte ->
    Integer.toString(byte.toInt() and 0xff, 16).padStart(2, '0').uppercase()
}

// A trailing odd character is ignored
fun String.hexStringToByteArray(): ByteArray {
    val len = this.length
    val data = ByteArray(len / 2)
    for (i in 0 until len / 2) {
        // Each pair is parsed as base 16, so FF becomes 255 and then wraps to byte -1.
        data[i] = this.substring(i * 2, i * 2 + 2).toInt(16).toByte()
    }
    return data
}

fun Short.toByteArray(byteOrder: ByteOrder): ByteArray {
    // Built low byte first, so 0x1234 gives [0x34, 0x12], reversed to [0x12, 0x34] for big-endian.
    val byteArray = byteArrayOf(
        this.toByte(),
        (this.toInt() shr 8).toByte()
    )
    if (byteOrder != ByteOrder.LITTLE_ENDIAN) return byteArray.reversedArray()
    return byteArray
}

/**
 * Reads only the first two bytes; a shorter array throws BufferUnderflowException.
 */
fun ByteArray.toShort(byteOrder: ByteOrder) = this.toByteBuffer(byteOrder).short

fun Int.toByteArray(byteOrder: ByteOrder): ByteArray = ByteBuffer.allocate(4)
    .order(byteOrder)
    .putInt(this)
    .array()


fun Long.toByteArray(byteOrder: ByteOrder): ByteArray = ByteBuffer.allocate(8)
    .order(byteOrder)
    .putLong(this)
    .array()

fun ByteArray.toInt(byteOrder: ByteOrder) = this.toByteBuffer(byteOrder).int

fun ByteArray.toFloat(byteOrder: ByteOrder): Float {
    val buf = this.toByteBuffer(byteOrder)
    return buf.getFloat()
}

fun ByteArray.toLong(byteOrder: ByteOrder) = this.toByteBuffer(byteOrder).long

val ByteArray.utf8String get() = String(this, Charsets.UTF_8)

val String.utf8Bytes get() = this.toByteArray(Charsets.UTF_8)
