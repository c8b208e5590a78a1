package com.welvovia.claire.core.network.interceptors

import com.welvovia.claire.core.logging.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each request and response line (no bodies) to [Log], and an unsuccessful response to
 * [Log.httpError].
 */
class LoggingInterceptor : Interceptor {

    private val httpLogging = HttpLoggingInterceptor { Log.debug(it, tag = TAG) }
        .setLevel(HttpLoggingInterceptor.Level.BASIC)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = httpLogging.intercept(chain)
        if (!response.isSuccessful) Log.httpError(chain.request().url.encodedPath, response.code)
        return response
    }

    private companion object {
        const val TAG = "Http"
    }
}
