package com.welvovia.claire.core.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a GET again when it fails with an I/O error, up to [MAX_ATTEMPTS] times in all. Other
 * methods are sent once, so nothing is created twice.
 */
class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 1
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (request.method != "GET" || attempt >= MAX_ATTEMPTS || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
