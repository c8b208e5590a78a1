package com.welvovia.claire.core.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A request may carry a "Timeout" header (milliseconds) to set its own connect, read and write
 * timeouts; the header itself is not sent.
 */
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeout = request.header(HEADER)?.toIntOrNull() ?: return chain.proceed(request)
        return chain
            .withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
            .proceed(request.newBuilder().removeHeader(HEADER).build())
    }

    private companion object {
        const val HEADER = "Timeout"
    }
}
