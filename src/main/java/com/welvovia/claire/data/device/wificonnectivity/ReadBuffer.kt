package com.welvovia.claire.data.device.wificonnectivity

import java.io.InputStream
import java.nio.BufferOverflowException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// A simple buffer to read from an InputStream.
class ReadBuffer (private val bufferSize: Int = 8 * 1024){
    private val buffer = ByteArray(bufferSize)
    /**
     * Every assignment, including +=, sets contentChanged, so the next read returns the content
     * without touching the stream.
     */
    private var contentSize = 0
        set(value) { field = value; contentChanged = true }
    private var contentChanged = false

    // Remove start of the buffer, update the buffer and contentSize.
    fun removeStart(bytesCount: Int){
        try {
            val newSize = contentSize - bytesCount
            // If bytesCount is negative or above contentSize, arraycopy throws and the buffer
            // stays as it was.
            System.arraycopy(buffer, bytesCount,  buffer,0, newSize )
            contentSize = newSize
        }
        catch (e: Exception){
            // ignored
        }
    }

    // Reads as many as possible bytes from the stream into the buffer.
    // The buffer stores previous read.
    // If the buffer content has changed since the last call, the current
    // content is returned without reading; otherwise it waits for available
    // bytes first and returns the up-to-date buffer.
    // Throws BufferOverflowException if the buffer overflows.
    suspend fun readAvailableBytesFromStream(inputStream: InputStream): ByteArray{
        if (contentChanged) {
            contentChanged = false
            // Returns a copy so callers can't change the internal buffer.
            return buffer.copyOf(contentSize)
        }
        val available = waitForAvailableBytes(inputStream)
        if (available == 0) return byteArrayOf()
        val free =  bufferSize - contentSize
        // Never reads more than fits; with a full buffer readCount is 0.
        val readCount = min(free, available)
        // Read one new partial message:
        val readBuffer = ByteArray(readCount)
        val bytesRead = inputStream.read(readBuffer).coerceAtLeast(0)
        if (contentSize + bytesRead > buffer.size)
            throw BufferOverflowException()
        // Append read data to buffer
        System.arraycopy(readBuffer, 0, buffer, contentSize, bytesRead)
        contentSize += bytesRead
        return buffer.copyOf(contentSize)
    }


    // Polls until at least one byte is available.
    // Returns the number of available bytes, or 0 once the coroutine is no longer active.
    private suspend fun waitForAvailableBytes(inputStream: InputStream): Int =
        withContext(Dispatchers.IO) {
            // Spins without delay on the IO dispatcher until bytes arrive or the coroutine is
            // cancelled.
            while (isActive) {
                val available = inputStream.available()
                if (available > 0) return@withContext available
            }
            0
        }
}
