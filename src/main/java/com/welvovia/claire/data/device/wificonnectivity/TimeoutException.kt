/*
 * Timeout error built on CancellationException, so coroutines treat it as cancellation.
 */
package com.welvovia.claire.data.device.wificonnectivity

import java.util.concurrent.CancellationException

class TimeoutException( message: String) : CancellationException(message)
