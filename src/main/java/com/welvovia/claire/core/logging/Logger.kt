/*
 * Receives the leveled messages and HTTP errors that Log forwards.
 */
package com.welvovia.claire.core.logging

interface Logger {

    fun log(level: Log.Level, message: String, throwable: Throwable?, tag: String?)

    fun logHttpError(endpoint: String, responseCode: Int)

}
