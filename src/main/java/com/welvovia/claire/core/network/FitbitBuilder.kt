/*
 * Builds a Retrofit builder for the Fitbit API on its own minimal client rather than through
 * DefaultRetrofitBuilder. There is no user agent interceptor and no explicit timeout setting, and
 * the caller still adds any services and calls build.
 */
package com.welvovia.claire.core.network

import com.welvovia.claire.BuildConfig
import com.welvovia.claire.core.network.interceptors.AuthorizationInterceptor
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.OffsetDateTime

class FitbitBuilder {

    companion object {

        /**
         * The base URL is BuildConfig.FITBIT_API_URL. Only connectivity and optional Basic authorization are installed,
         * with no logging, retry or timeout interceptors, so OkHttp's default timeouts apply.
         */
        fun get(
                config: NetworkConfig,
                networkChecker: ConnectivityInterceptor.NetworkChecker,
                getAuthToken: (suspend () -> String?)? = null):Retrofit.Builder {

            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(ConnectivityInterceptor(networkChecker))

            // Authorization is installed only when getAuthToken is given, with the Basic header
            // type and config.routingServicesUrl as its first argument; config is used for nothing
            // else here.
            getAuthToken?.let {
                clientBuilder.addInterceptor(AuthorizationInterceptor(
                        config.routingServicesUrl,
                        false,
                        AuthorizationInterceptor.AuthorizationHeaderType.Basic,
                        it
                ))
            }

            // Built here rather than from DefaultGsonConfig, so only OffsetDateTime gets a custom
            // adapter and LocalDate and LocalDateTime fall back to Gson's default handling.
            val gson = GsonBuilder()
                    .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
                    .create()

            return Retrofit.Builder()
                    .baseUrl(BuildConfig.FITBIT_API_URL)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
        }

    }

}
