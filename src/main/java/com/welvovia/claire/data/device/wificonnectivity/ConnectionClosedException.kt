package com.welvovia.claire.data.device.wificonnectivity

import java.io.IOException

/**
 * Thrown when the connection to Claire was closed.
 */
class ConnectionClosedException : IOException()
