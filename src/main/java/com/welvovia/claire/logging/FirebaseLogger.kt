/*
 * Writes log lines to Crashlytics as breadcrumbs and reports HTTP errors as non-fatal exceptions
 * tagged with the endpoint and response code.
 */
package com.welvovia.claire.logging

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLogger() : Logger {
    override fun log(level: Log.Level, message: String, throwable: Throwable?, tag: String?) {
        // Produces lines such as "WARN (Net) message"; a null tag prints as "(null)", and any
        // level not listed, ERROR included, is labelled ERROR.
        FirebaseCrashlytics.getInstance().log(
            "${when(level) {
                Log.Level.TRACE -> "TRACE"
                Log.Level.INFO -> "INFO"
                Log.Level.DEBUG -> "DEBUG"
                Log.Level.WARN -> "WARN"
                Log.Level.FATAL -> "FATAL"
                else -> "ERROR"
            }} ($tag) $message"
        )
    }

    override fun logHttpError(endpoint: String, responseCode: Int) {
        with(FirebaseCrashlytics.getInstance()) {
            // The keys are set on the shared instance before recordException, so the report
            // carries them.
            setCustomKey("endpoint", endpoint)
            setCustomKey("responseCode", responseCode)
            // Every HTTP error has the same exception message, so reports are told apart only by
            // the custom keys.
            recordException(RuntimeException("HttpError"))
        }
    }
}
