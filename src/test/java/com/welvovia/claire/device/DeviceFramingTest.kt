/*
 * Checks how ClaireConnection validates and reassembles frames by connecting it to a plain
 * ServerSocket. exchange binds the socket on the device port, connects Wi-Fi, sends one request
 * through a new ClaireConnection and returns the reply or the failure, while frame builds the
 * reply bytes. One test expects ProtocolException messages for a bad sync word, an unsupported
 * version and a too short length. The other expects a reply written in two pieces to be joined,
 * and only the first of two back-to-back frames to be returned.
 */
package com.welvovia.claire.device

import com.welvovia.claire.BuildConfig
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.data.device.wificonnectivity.ClaireClientImpl
import com.welvovia.claire.data.device.wificonnectivity.ClaireConnection
import com.welvovia.claire.data.device.wificonnectivity.ClaireMessage
import com.welvovia.claire.network.AndroidNetworkListener
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.net.InetAddress
import java.net.ProtocolException
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The frame rules ClaireConnection checks on what a device sends: sync word, protocol version and length, and
 * frames that arrive split or back to back. The peer is a bare socket on a loopback address of its own that answers
 * each request with the given bytes (the device stand-in only sends well-formed frames).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceFramingTest {
    private val app get() = ClaireApplication.getInstance()
    /**
     * Keeps the last octet of BuildConfig.STAND_IN_HOST under 127.0.1.; for example a host ending
     * in .42 gives 127.0.1.42.
     */
    private val peer = "127.0.1." + BuildConfig.STAND_IN_HOST.substringAfterLast('.')

    /**
     * Little-endian: 4-byte sync word, version byte, frame id byte, 2-byte length that counts the
     * 8-byte header, then the payload, zero-filled to length - 8 bytes by default. length is
     * written as given and need not match the payload; frame(6, 21, 7, byteArrayOf()) is 8 bytes
     * that claim 7, which the length check relies on.
     */
    private fun frame(version: Int, id: Int, length: Int, payload: ByteArray = ByteArray(length - 8)) =
        ByteBuffer.allocate(8 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x38263826).put(version.toByte()).put(id.toByte()).putShort(length.toShort()).put(payload).array()

    /** Sends one request on a new connection, the peer answering with [answer] in the given pieces. */
    private fun exchange(vararg answer: ByteArray): Result<ClaireMessage> {
        // Backlog 1 on the peer address and the device port, where ClaireConnection connects when
        // given that address.
        val server = ServerSocket(BuildConfig.DEVICE_PORT, 1, InetAddress.getByName(peer))
        thread {
            // Reads 8 bytes, the size of the request sent below, before answering. Each piece
            // follows with a 100 ms gap so the pieces reach the client separately, and the last
            // 500 ms keeps the socket open while the client reads.
            server.accept().use { socket ->
                socket.getInputStream().readNBytes(8)
                answer.forEach { socket.getOutputStream().write(it); socket.getOutputStream().flush(); Thread.sleep(100) }
                Thread.sleep(500)
            }
        }
        val network = TestNetwork.connectWifi(app)
        val connection = ClaireConnection(peer, ClaireClientImpl.SUPPORTED_PROTOCOL_VERSIONS, AndroidNetworkListener(app))
        // A failed exchange must also leave the connection closed, which the also block checks
        // before returning.
        return try {
            TestUser.await(eachRound = { TestNetwork.announce(app, network) }) {
                // check sits outside runCatching, so a false from connect throws
                // IllegalStateException and fails the test instead of being returned as a refusal.
                check(connection.connect())
                runCatching { connection.sendMessage(ClaireMessage.create(21, 0), 21, timeout = 3000L) }
            }.also { if (it.isFailure) assertFalse(connection.isConnected) }
        } finally {
            // Closes both ends even when the await throws, so the port is free for the next
            // exchange.
            connection.close()
            server.close()
        }
    }

    @Test
    fun wrongSyncWordVersionOrLengthIsRefused() {
        // A valid 9-byte frame with its first byte overwritten, so only the sync word is wrong.
        val badSync = frame(6, 21, 9, byteArrayOf(6)).also { it[0] = 0x11 }
        fun refusal(vararg answer: ByteArray) = (exchange(*answer).exceptionOrNull() as ProtocolException).message!!
        assertTrue(refusal(badSync).contains("sync word"))
        // Version 9 in an otherwise well-formed frame.
        assertTrue(refusal(frame(9, 21, 9, byteArrayOf(6))).contains("protocol version"))
        assertTrue(refusal(frame(6, 21, 7, byteArrayOf())).contains("packet length"))
    }

    @Test
    fun aFrameSplitAcrossReadsIsJoinedAndTheFirstOfTwoIsReturned() {
        val whole = frame(6, 21, 11, byteArrayOf(6, 7, 8))
        val joined = exchange(whole.copyOfRange(0, 5), whole.copyOfRange(5, whole.size)).getOrThrow()
        assertEquals(21.toByte(), joined.frameId)
        assertArrayEquals(byteArrayOf(6, 7, 8), joined.data)
        // Two 9-byte frames written as one piece; only the first frame's payload may be returned.
        val first = exchange(frame(6, 21, 9, byteArrayOf(1)) + frame(6, 21, 9, byteArrayOf(2))).getOrThrow()
        assertArrayEquals(byteArrayOf(1), first.data)
    }
}
