/*
 * Produces Retrofit builders that convert JSON through DefaultGsonConfig. get also assembles an
 * OkHttp client from the interceptors in this package, adding authorization and ETag handling only
 * when their callbacks are supplied. It returns the builder unbuilt so callers can add more before
 * build.
 */
package com.welvovia.claire.core.network

import com.welvovia.claire.core.network.interceptors.AuthorizationInterceptor
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.network.interceptors.ETagInterceptor
import com.welvovia.claire.core.network.interceptors.LoggingInterceptor
import com.welvovia.claire.core.network.interceptors.RetryInterceptor
import com.welvovia.claire.core.network.interceptors.TimeoutInterceptor
import com.welvovia.claire.core.network.interceptors.UserAgentInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class DefaultRetrofitBuilder {

    companion object {

        /**
         * Milliseconds, so connect, read and write each allow 60 seconds.
         */
        private const val TIMEOUT = 60000L

        /**
         * Sets no base URL or client, so the caller must add a base URL before build, which
         * Retrofit otherwise rejects, and requests then use a default OkHttp client.
         */
        fun basic(): Retrofit.Builder{
            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(DefaultGsonConfig.get()))
        }

        fun get(
                baseUrl: String,
                userAgent: String,
                authorizationHeaderType: AuthorizationInterceptor.AuthorizationHeaderType = AuthorizationInterceptor.AuthorizationHeaderType.Bearer,
                networkChecker: ConnectivityInterceptor.NetworkChecker,
                getAuthToken: (suspend () -> String?)? = null,
                onUnauthenticated: (suspend () -> Unit)? = null,
                getETag: (() -> String?)? = null): Retrofit.Builder {

            val clientBuilder = OkHttpClient.Builder()
            // OkHttp runs application interceptors in the order added, so connectivity comes
            // first, and authorization and ETag, added later, run after retry and timeout.
            clientBuilder.addInterceptor(ConnectivityInterceptor(networkChecker))
            clientBuilder.addInterceptor(LoggingInterceptor())
            clientBuilder.addInterceptor(UserAgentInterceptor(userAgent))
            clientBuilder.addInterceptor(RetryInterceptor())
            clientBuilder.addInterceptor(TimeoutInterceptor())

            clientBuilder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            clientBuilder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            clientBuilder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)

            // Without getAuthToken no authorization interceptor is installed, and
            // onUnauthenticated and authorizationHeaderType go unused.
            getAuthToken?.let {
                clientBuilder.addInterceptor(AuthorizationInterceptor(
                        baseUrl = baseUrl,
                        authorizationHeaderType = authorizationHeaderType,
                        getAuthToken = it,
                        onUnauthenticated = onUnauthenticated
                ))
            }

            // ETag handling is installed only when getETag is given.
            getETag?.let {
                clientBuilder.addInterceptor(ETagInterceptor(it))
            }

            val gson = DefaultGsonConfig.get()

            return Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))

        }

    }

}
