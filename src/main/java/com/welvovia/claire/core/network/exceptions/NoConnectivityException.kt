package com.welvovia.claire.core.network.exceptions

import java.io.IOException

/**
 * An exception thrown when there is no network connectivity.
 */
class NoConnectivityException : IOException()
