/*
 * Sends log calls to logcat under a tag made of the constructor tag plus an optional per-call
 * suffix.
 */
package com.welvovia.claire.logging

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.logging.Logger

class AndroidLogger(private val tag: String) : Logger {
    override fun log(level: Log.Level, message: String, throwable: Throwable?, tag: String?) {
        // For example, tag "App" with call tag "Net" gives "App/Net", and a null call tag gives
        // just "App".
        val thisTag = "${this.tag}${tag?.let { "/$it" } ?: ""}"
        when (level) {
            // TRACE is written at the same priority as INFO, and FATAL at the same priority as
            // ERROR.
            Log.Level.TRACE -> android.util.Log.i(thisTag, message, throwable)
            Log.Level.INFO -> android.util.Log.i(thisTag, message, throwable)
            Log.Level.DEBUG -> android.util.Log.d(thisTag, message, throwable)
            Log.Level.WARN -> android.util.Log.w(thisTag, message, throwable)
            Log.Level.ERROR -> android.util.Log.e(thisTag, message, throwable)
            Log.Level.FATAL -> android.util.Log.e(thisTag, message, throwable)
            else -> Unit
        }
    }

    override fun logHttpError(endpoint: String, responseCode: Int) {
        // HTTP errors become ERROR entries such as "404 on /users", with no tag suffix.
        log(Log.Level.ERROR, "$responseCode on $endpoint", null, null)
    }
}
