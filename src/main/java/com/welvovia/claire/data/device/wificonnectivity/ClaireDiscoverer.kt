/*
 * Finds a device on the local network over UDP by broadcasting a fixed message and waiting for the
 * first valid reply. discover opens one socket bound to the fixed port with broadcasting enabled,
 * then runs a sender and a receiver as children of a single timeout. The first valid reply cancels
 * the sender and is returned. An atomic flag allows one discovery at a time, and an analytics
 * session records finish, failure, timeout or cancellation.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.BuildConfig
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.device.analytics.DeviceDiscoverySession
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.SocketAddress
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Claire device discoverer.
 */
class ClaireDiscoverer(
    private val analytics: Analytics,
    private val preferences: AnalyticsSessionPreferences,
) {
    /**
     * Set by compareAndSet on entry and cleared in finally, so a second call made during a
     * discovery gets IllegalStateException.
     */
    private val isDiscoverInProgress = AtomicBoolean(false)

    suspend fun discover(
        discoveryStartingPoint: DeviceDiscoveryStartingPoint,
        deviceId: String? = null,
        timeout: Long = TIMEOUT
    ): BroadcastResponse =
        withContext(Dispatchers.IO) {
            // This check sits outside the try, so a rejected call neither starts a session nor
            // clears the flag owned by the running call.
            if (!isDiscoverInProgress.compareAndSet(false, true)) {
                throw IllegalStateException("Already discovering")
            }
            val discoverySession =
                DeviceDiscoverySession(
                    analytics,
                    preferences,
                    DeviceDiscoverySession.DeviceDiscoveryState()
                        .also { it.discoveryStartingPoint = discoveryStartingPoint },
                )
            discoverySession.start()

            try {
                createUdpSocket().use { socket ->
                    withTimeout(timeout) {
                        val receiveJob = startReceivingAsync(socket, deviceId)
                        val broadcastJob = startSending(socket)

                        val response = receiveJob.await()
                        // The sender loops until cancelled, and withTimeout waits for its
                        // children, so without this cancel the call would run until the timeout.
                        broadcastJob.cancel()
                        discoverySession.finish()

                        return@withTimeout response
                    }
                }
            } catch (e: TimeoutCancellationException) {
                discoverySession.fail("Discovery timed out " + e.message)
                throw e
            } catch (e: CancellationException) {
                discoverySession.cancel()
                throw e
            } catch (e: Throwable) {
                discoverySession.fail("Discovery failed " + e.message)
                throw e
            } finally {
                isDiscoverInProgress.set(false)
            }
        }

    /**
     * The socket is created unbound so reuseAddress can be set before bind takes effect.
     */
    private fun createUdpSocket(): DatagramSocket =
        DatagramSocket(null as SocketAddress?).apply {
            reuseAddress = true
            bind(InetSocketAddress(PORT))
            broadcast = true
            // The 500 ms limit wakes the blocking receive so the receive loop can see cancellation
            // within about half a second.
            soTimeout = 500 // receive socket timeout millis
        }

    fun CoroutineScope.startSending(socket: DatagramSocket) = launch {
        val broadcastAddresses: List<InetAddress> = getSubnetBroadcastAddresses()
        val data = BROADCAST_MESSAGE.toByteArray()
        var index = 0

        // With a one-second delay, the loop sends to subnet broadcasts at 0 s, the global
        // broadcast at 1 s, subnet broadcasts again at 2 s, and so on.
        while (isActive) {
            // A set discovery target is the only address sent to.
            val addressesToSentTo =
                if (BuildConfig.DEVICE_DISCOVERY_TARGET.isNotEmpty()) listOf(InetAddress.getByName(BuildConfig.DEVICE_DISCOVERY_TARGET))
                else if (index % 2 == 0) broadcastAddresses else listOf(GLOBAL_BROADCAST_ADDRESS)
            addressesToSentTo.forEach { address ->
                val packet = DatagramPacket(data, data.size, address, PORT)
                Log.info("Send broadcast message: $BROADCAST_MESSAGE", tag = TAG)
                socket.send(packet)
            }
            index++
            delay(TimeUnit.SECONDS.toMillis(RESEND_DELAY.toLong()))
        }
    }

    /**
     * Only interfaces that are up and not loopback count; IPv6 addresses have no broadcast address
     * and drop out, so the list can be empty.
     */
    private fun getSubnetBroadcastAddresses(): List<InetAddress> =
        NetworkInterface.getNetworkInterfaces().asSequence()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.interfaceAddresses.asSequence() }
            .mapNotNull { it.broadcast }
            .toList()

    fun CoroutineScope.startReceivingAsync(
        socket: DatagramSocket,
        deviceId: String? = null
    ): Deferred<BroadcastResponse> =
        async {
            while (isActive) {
                // A new 512-byte buffer is used on each pass, and longer datagrams are truncated
                // to it.
                val buffer = ByteArray(512)
                val packet = DatagramPacket(buffer, buffer.size)

                try {
                    socket.receive(packet)
                } catch (_: SocketTimeoutException) {
                    continue
                }

                val response = BroadcastResponse.fromPacket(packet, deviceId)
                // Replies that fail validation are ignored and the loop keeps listening.
                if (response.isValid) {
                    return@async response
                }
            }

            // Reached only after the loop sees that the coroutine is no longer active.
            BroadcastResponse.getInvalidResponse()
        }

    companion object {
        val TAG = "ClaireDiscoverer"
        const val BROADCAST_MESSAGE = "CLAIRE"
        private const val PORT = 39531
        private val GLOBAL_BROADCAST_ADDRESS = InetAddress.getByName("255.255.255.255")
        private const val RESEND_DELAY = 1
        const val TIMEOUT = 30_000L
    }
}
