package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.BuildConfig
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkListener
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InvalidObjectException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.ProtocolException
import java.net.Socket
import java.net.SocketTimeoutException
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Client for one TCP connection to a device, which frames each request with a sync word, version,
 * frame id and length, and parses framed responses back out of a shared read buffer. Only one
 * send/receive operation is meant to run at a time, guarded by isOperationInProgress.
 */
class ClaireConnection(
	internal val hostname: String,
	private val supportedProtocolVersions: ByteArray,
	private val networkListener: NetworkListener
) : Closeable {

	companion object {
		internal const val TAG = "ClaireConnection"
		private const val PORT = BuildConfig.DEVICE_PORT
		private const val CONNECT_TIMEOUT = 15000 // ms
		const val MESSAGE_TIMEOUT = 15000L // ms
		/**
		 * Every packet in either direction starts with this word, written in BYTE_ORDER, so it
		 * takes 4 bytes on the wire.
		 */
		private const val SYNC_WORD = 0x38263826
		val BYTE_ORDER: ByteOrder = ByteOrder.LITTLE_ENDIAN
		/**
		 * The packet length field is also encoded little-endian, as two bytes at offsets 6 and 7.
		 */
		private val SYNC_WORD_BYTES = SYNC_WORD.toByteArray(BYTE_ORDER)
	}

	private var network: NetworkListener.Network? = null

	/**
	 * Assigning the socket also replaces both cached streams, so setting null in close() clears
	 * them and send or readResponse fail in ensureConnected before touching them.
	 */
	private var socket: Socket? = null
		set(value) {
			field = value
			outputStream = value?.getOutputStream()
			inputStream = socket?.getInputStream()
		}

	private var outputStream: OutputStream? = null
	private var inputStream: InputStream? = null
	/**
	 * Bytes left over after one parsed packet stay here and are read first by the next
	 * readResponse.
	 */
	private val readBuffer = ReadBuffer()
	@Volatile
	internal var isOperationInProgress = AtomicBoolean(false)
	@Volatile
	internal var isReading = AtomicBoolean(false)

	private val activeNetwork: NetworkListener.Network?
		get() = networkListener.activeNetwork
	private val isWifiConnectionAvailable: Boolean
		get() = networkListener.isWifiConnectionAvailable

	private var onConnectionLost: (() -> Unit)? = null

	val isConnected: Boolean
		get() = socket?.isConnected ?: false

	init {
		// Replaces any handler already on the listener, so only the most recently created
		// connection reacts to network changes.
		networkListener.onNetworkChanged = ::onNetworkChanged
	}

	/**
	 * Opens the socket to the device if it is not already connected.
	 *
	 * @return True if connected.
	 */
	suspend fun connect(): Boolean {
		if (isConnected) {
			return true
		}

		// Waits for the listener's network before checking Wi-Fi, then connects through the
		// listener's active network rather than the value stored here.
		network = networkListener.networkAsync.await()

		if (!isWifiConnectionAvailable) {
			return false
		}

		return connectSocket(activeNetwork!!)
	}

	@Suppress("BlockingMethodInNonBlockingContext")
	private suspend fun connectSocket(network: NetworkListener.Network): Boolean = withContext(Dispatchers.IO) {
		return@withContext network.createSocket().apply {
			tcpNoDelay = true
		}.let { socket ->
			try {
				socket.connect(InetSocketAddress(hostname, PORT), CONNECT_TIMEOUT)
				this@ClaireConnection.socket = socket
				true
			} catch (e: SocketTimeoutException) {
				Log.info(e.message ?: "", e, TAG)
				false
			} catch (e: IOException) {
				Log.info(e.message ?: "", e, TAG)
				false
			}
		}
	}

	/**
	 * Throws instead of returning false, so callers get ConnectionClosedException before any
	 * stream is used.
	 */
	private fun ensureConnected() {
		if (!isConnected) {
			throw ConnectionClosedException()
		}
	}

	override fun close() {
		network = null
		socket?.close()
		socket = null
	}

	/**
	 * Only a lost network (null) is acted on; switching to another network leaves the socket open.
	 */
	internal fun onNetworkChanged(network: NetworkListener.Network?) {
		if (network == null) {
			close()
			onConnectionLost?.invoke()
		}
	}

	/**
	 * Polls the operation flag up to 10 times, one second apart, so a busy connection makes a
	 * caller wait about 10 seconds before giving up.
	 */
	private suspend fun canSend(): Boolean {
		var attempts = 0

		while (!isOperationInProgress.compareAndSet(false, true)) {
			if (attempts >= 10) {
				return false
			}

			delay(1000)
			attempts++
		}

		return true
	}

	/**
	 * @throws InvalidObjectException
	 */
	internal fun requireExpectedFrameId(response: ClaireMessage, vararg expectedResponseIds: Byte): Byte {
		// Any of the given ids is accepted; with an empty list every response is rejected.
		if (!expectedResponseIds.contains(response.frameId)) {
			val expectedIds = expectedResponseIds.map { String.format("0x%02X", it) }.joinToString(", ")
			throw InvalidObjectException("Invalid response frame id. Got 0x${String.format("%02X", response.frameId)}, expected $expectedIds.")
		}

		return response.frameId
	}

	/**
	 * @throws ConnectionClosedException
	 */
	suspend fun sendMessage(
		message: ClaireMessage,
		vararg expectedResponseIds: Byte,
		timeout: Long = MESSAGE_TIMEOUT,
		validateProtocolVersion: Boolean = true,
		allowConcurrentRequests: Boolean = false,
		closeOnTimeout: Boolean = true
	): ClaireMessage {
		// Sends one request and waits for a single response, all within the given timeout, and
		// closes the connection when the response carries an unexpected frame id.
		return withContext(Dispatchers.IO) {
			withTimeoutOrNull(timeout) {
				sendRequest(message, allowConcurrentRequests)

				try {
					val response = readResponse(this, validateProtocolVersion) ?: throw IOException("Did not receive any valid response")

					try {
						requireExpectedFrameId(response, *expectedResponseIds)
					} catch (e: InvalidObjectException) {
						close()
						Log.error(e)
						throw e
					}

					return@withTimeoutOrNull response
				} catch (e: IOException) {
					// Without closeOnTimeout a request that timed out leaves the connection open.
					if (closeOnTimeout || isActive) close()
					throw handleIOException(e)
				} catch (e: Exception) {
					if (closeOnTimeout || isActive) close()
					throw e
				} finally {
					// Releases the flag taken in sendRequest whether the response parsed or
					// failed.
					isOperationInProgress.set(false)
				}
			} ?: run {
				if (closeOnTimeout) close()
				throw SocketTimeoutException()
			}
		}
	}

	/**
	 * @throws Exception
	 */
	suspend fun sendMessage(
		message: ClaireMessage,
		messageEof: ByteArray,
		responseTimeout: Long? = MESSAGE_TIMEOUT,
		keepAlive: Boolean = false,
		validateProtocolVersion: Boolean = true,
		allowConcurrentRequests: Boolean = false,
		onError: (Exception) -> Unit = { },
		onMessage: (ClaireMessage) -> MessageAction = { MessageAction.Completed(false) }
	) {
		// Both flags are shared with the local failed() so that an error ends the loop and closes
		// the connection.
		var keepReading = false
		var closeConnection = false

		fun failed(e: Exception) {
			closeConnection = true
			keepReading = false
			onError(if (e is IOException) handleIOException(e) else e)
		}

		// Clears any loop still running from an earlier streaming call so this one can take the
		// flag below.
		isReading.set(false)

		try {
			sendRequest(message, allowConcurrentRequests)

			// If another loop took the reading flag first, this call releases the operation flag
			// and returns without reading.
			if (!isReading.compareAndSet(false, true)) {
				isOperationInProgress.set(false)
				return
			}

			withContext(Dispatchers.IO) {
				while (true) {
					val response = try {
						// keepAlive waits for the next frame without a time limit.
						if (responseTimeout == null || keepAlive) {
							readResponse(this, validateProtocolVersion)
						} else {
							withTimeoutOrNull(responseTimeout) {
								readResponse(this, validateProtocolVersion)
							}
						}
					} catch (e: Exception) {
						failed(e)
						break
					}

					// Null comes from withTimeoutOrNull, or from readResponse when the coroutine
					// is no longer active.
					if (response == null) {
						failed(SocketTimeoutException("Did not receive response within timeout"))
						break
					}

					try {
						// Here the frame ids act as the accepted ids; a response with any other id
						// ends the stream as an error.
						requireExpectedFrameId(response, *messageEof)
					} catch (e: InvalidObjectException) {
						Log.error(e)
						failed(e)
						break
					}

					(onMessage(response)).let {
						keepReading = it.keepReading && isActive
						closeConnection = it.closeConnection
					}

					// Stops when the callback is done, the coroutine is cancelled, or another call
					// cleared isReading.
					if (!keepReading || isReading.get() != true) {
						break
					}
				}

				isOperationInProgress.set(false)
				isReading.set(false)

				if (closeConnection) {
					close()
				}
			}
		} catch (e: Exception) {
			failed(e)
		}
	}

	/**
	 * Maps stream-closed and broken-pipe messages to ConnectionClosedException, and only a broken
	 * pipe also closes the socket.
	 */
	internal fun handleIOException(e: IOException): IOException {
		return e.message?.let { message ->
			if (message.contains("Stream closed", ignoreCase = true)) {
				ConnectionClosedException()
			} else if (message.contains("Broken pipe", ignoreCase = true)) {
				close()
				ConnectionClosedException()
			} else {
				e
			}
		} ?: e
	}

	/**
	 * @throws IOException
	 */
	internal suspend fun sendRequest(request: ClaireMessage, allowConcurrentRequests: Boolean) {
		if (request.data.size > ClaireMessage.MAX_DATA_LENGTH) {
			throw IllegalArgumentException("Data exceeds max length of ${ClaireMessage.MAX_DATA_LENGTH} bytes")
		}

		// canSend always runs and may wait about 10 seconds; with allowConcurrentRequests the
		// request is still sent when the flag stays busy.
		if (!canSend() && !allowConcurrentRequests) {
			throw IOException("Cannot send request while another send/receive process is in progress")
		}

		// The length covers the 8-byte header plus data, so 10 data bytes give 18, written as two
		// little-endian bytes.
		val packetLengthBytes = ((request.data.size + 8).toShort()).toByteArray(BYTE_ORDER)
		val packetBytes = SYNC_WORD_BYTES +
			request.protocolVersion +
			request.frameId +
			packetLengthBytes +
			request.data

		Log.info("Send message: 0x${packetBytes.toHex()}", tag = TAG)

		// A failed write releases the flag and closes the socket, since the caller never reaches a
		// finally that would clear it.
		try {
			send(packetBytes)
		} catch (e: IOException) {
			isOperationInProgress.set(false)
			close()
			throw handleIOException(e)
		} catch (e: Exception) {
			isOperationInProgress.set(false)
			close()
			throw e
		}
	}

	/**
	 * @throws IOException
	 */
	private fun send(payload: ByteArray) {
		ensureConnected()

		// Flushes right away so the packet is not held back in a buffer.
		with (outputStream!!) {
			write(payload)
			flush()
		}
	}

	/**
	 * @throws ConnectionClosedException
	 * @throws Exception
	 */
	suspend fun checkForValidCertificateUpload(): ClaireMessage? = withContext(Dispatchers.IO) {
		readResponse(this, false)
	}

	/**
	 * @throws ConnectionClosedException
	 * @throws ProtocolException
	 */
	internal suspend fun readResponse(scope: CoroutineScope, validateProtocolVersion: Boolean): ClaireMessage? {
		// Reads until one full packet parses or the scope stops being active.
		ensureConnected()
		val inputStream = inputStream!!

		var responseSize = 0
		var processResult: ProcessResult? = null

		while (scope.isActive && processResult?.succeeded != true) {
			val responseBytes = readBuffer.readAvailableBytesFromStream(inputStream)
			responseSize = responseBytes.size

			// At least 8 bytes are needed to read the sync word, version, frame id and length.
			if (responseBytes.size >= 8) {
				processResult = processResponse(responseBytes, validateProtocolVersion)
			}
		}

		if (processResult?.succeeded == true) {
			// Drops only the parsed packet: with 30 buffered bytes and an 18-byte packet,
			// bytesLeft is 12 and 18 bytes are removed.
			readBuffer.removeStart(responseSize - processResult.bytesLeft)
		}

		return processResult?.responseMessage
	}

	/**
	 * @throws ProtocolException
	 */
	private fun processResponse(responseBytes: ByteArray, validateProtocolVersion: Boolean): ProcessResult {
		if (responseBytes.size < 8) {
			return ProcessResult.failed(responseBytes.size)
		}

		val syncWordBytes = SYNC_WORD_BYTES
		val syncWordMatch = responseBytes.take(syncWordBytes.size).toByteArray()

		// Header layout: bytes 0 to 3 sync word, 4 protocol version, 5 frame id, 6 and 7 length.
		val protocolVersion = responseBytes[4]
		val frameId = responseBytes[5]
		val packetLength = responseBytes.drop(6).take(2).toByteArray().toShort(BYTE_ORDER)

		if (!syncWordMatch.contentEquals(syncWordBytes)) {
			val exception = ProtocolException("Response sync word is incorrect. Got ${syncWordMatch.toHex()}, expected ${syncWordBytes.toHex()}")

			Log.error(exception)
			throw exception
		}

		if (!supportedProtocolVersions.contains(protocolVersion)) {
			val expectedVersions = supportedProtocolVersions.joinToString { String.format("0x%02X", it) }
			val message = "Invalid response protocol version. Got ${String.format("0x%02X", protocolVersion)}, expected $expectedVersions"

			Log.info("Warning: $message", tag = TAG)

			// An unsupported version is always logged but is fatal only when validation is
			// requested.
			if (validateProtocolVersion) {
				throw ProtocolException(message)
			}
		}

		if (packetLength < 8) {
			val exception = ProtocolException("Response packet length is invalid. Got $packetLength, expected at least 8")

			Log.error(exception)
			throw exception
		}

		// An incomplete packet returns a failure so readResponse reads more bytes and tries again.
		if (packetLength > responseBytes.size) {
			return ProcessResult.failed(responseBytes.size) // response is incomplete
		}

		val responseMessage = ClaireMessage(
			frameId = frameId,
			protocolVersion = protocolVersion,
			data = responseBytes.drop(8).take(packetLength - 8).toByteArray()
		)

		// Bytes after this packet belong to the next one and must stay in the read buffer.
		val bytesLeft = responseBytes.size - packetLength

		return ProcessResult(succeeded = true, responseMessage, bytesLeft)
	}

	/**
	 * bytesLeft is the count of bytes after the parsed packet; failed() stores the whole buffer
	 * size there.
	 */
	internal data class ProcessResult(
		val succeeded: Boolean,
		val responseMessage: ClaireMessage?,
		val bytesLeft: Int
	) {
		companion object {
			fun failed(responseSize: Int) = ProcessResult(false, null, responseSize)
		}
	}
}
