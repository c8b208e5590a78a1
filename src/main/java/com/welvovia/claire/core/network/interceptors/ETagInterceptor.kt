package com.welvovia.claire.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the empty "If-None-Match: " header a service method declares with the stored version, or
 * drops it when none is stored.
 */
class ETagInterceptor(private val getETag: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER) == null) return chain.proceed(request)
        val eTag = getETag()
        val builder = request.newBuilder().removeHeader(HEADER)
        if (!eTag.isNullOrBlank()) builder.header(HEADER, eTag)
        return chain.proceed(builder.build())
    }

    private companion object {
        const val HEADER = "If-None-Match"
    }
}
