/*
 * Builds one Retrofit instance for the routing services URL, authorized with the configured
 * localization token, and creates service proxies whose requests get their ETag from a lambda the
 * caller supplies.
 */
package com.welvovia.claire.core.network

import com.welvovia.claire.core.network.interceptors.AuthorizationInterceptor
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.Retrofit

data class LocalizationClient(
    val networkConfig: NetworkConfig,
    val networkChecker: ConnectivityInterceptor.NetworkChecker
) {

    /**
     * Set by create; the builder's ETag lambda dereferences it with !!, so a request made before
     * create would throw, and all services share the latest lambda.
     */
    private var getETag: (() -> String?)? = null

    private val retrofit = DefaultRetrofitBuilder.get(
        baseUrl = networkConfig.routingServicesUrl,
        userAgent = networkConfig.userAgent,
        authorizationHeaderType = AuthorizationInterceptor.AuthorizationHeaderType.Token,
        networkChecker = networkChecker,
        getAuthToken = { networkConfig.localizationApiToken },
        getETag = { getETag!!.invoke() }
    ).build()

    //Creates a retrofit service whose requests take their ETag from getETag
    fun <T> create(getETag: () -> String?, service: Class<T>) : T {
        //Set getEtag lambda
        this.getETag = getETag
        //Return the service implementation
        return retrofit.create(service)
    }

}
