package com.welvovia.claire.core.network.interceptors

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the empty "Authorization: " header a service method declares with "<type> <token>". A
 * request without that header goes out as it is. With [onlyBaseUrl], only requests to [baseUrl]
 * get the token. A 401 for a request that carried a token calls [onUnauthenticated]. Any failure
 * to get the token (no account after a sign-out, no activity open) fails the request with an
 * [IOException], so that it never ends an OkHttp dispatcher thread.
 */
class AuthorizationInterceptor(
    private val baseUrl: String,
    private val onlyBaseUrl: Boolean = true,
    private val authorizationHeaderType: AuthorizationHeaderType,
    private val getAuthToken: suspend () -> String?,
    private val onUnauthenticated: (suspend () -> Unit)? = null
) : Interceptor {

    enum class AuthorizationHeaderType {
        Bearer,
        Basic,
        Token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER) == null) return chain.proceed(request)

        val token = try {
            if (!onlyBaseUrl || request.url.toString().startsWith(baseUrl)) runBlocking { getAuthToken() } else null
        } catch (e: Exception) {
            throw e as? IOException ?: IOException(e)
        }
        val builder = request.newBuilder().removeHeader(HEADER)
        if (token.isNullOrBlank()) return chain.proceed(builder.build())

        val response = chain.proceed(builder.header(HEADER, "${authorizationHeaderType.name} $token").build())
        if (response.code == 401) onUnauthenticated?.let { runBlocking { it() } }
        return response
    }

    private companion object {
        const val HEADER = "Authorization"
    }
}
