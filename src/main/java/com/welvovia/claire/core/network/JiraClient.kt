/*
 * Builds one Retrofit instance for the Jira URL with Basic authorization and hands out service
 * proxies from it; the interceptor reads the token through a lambda at request time.
 */
package com.welvovia.claire.core.network

import com.welvovia.claire.core.network.interceptors.AuthorizationInterceptor
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.Retrofit

data class JiraClient(
    val networkConfig: NetworkConfig,
    val networkChecker: ConnectivityInterceptor.NetworkChecker
) {

    private var authToken: String? = null

    private val retrofit = DefaultRetrofitBuilder.get(
        baseUrl = networkConfig.jiraServicesUrl,
        userAgent = networkConfig.userAgent,
        authorizationHeaderType = AuthorizationInterceptor.AuthorizationHeaderType.Basic,
        networkChecker = networkChecker,
        getAuthToken = { authToken }
    ).build()

    fun <T> create(authToken: String?, service: Class<T>) : T {
        // Every service from this client shares this field, so the latest call's token is sent by
        // all of them.
        this.authToken = authToken
        return retrofit.create(service)
    }
}
