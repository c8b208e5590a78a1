/*
 * Wraps a single Retrofit instance, built once from the network config, and creates service
 * implementations from it; the optional authenticator supplies tokens and has its token cleared on
 * unauthenticated responses.
 */
package com.welvovia.claire.core.network

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.Retrofit

data class ServiceClient(
  val networkConfig: NetworkConfig,
  val networkChecker: ConnectivityInterceptor.NetworkChecker,
  val authenticator: Authenticator?
) {

  /**
   * With a null authenticator, both lambdas do nothing and the token lambda yields null.
   */
  private val retrofit: Retrofit = DefaultRetrofitBuilder
    .get(
      networkConfig.routingServicesUrl,
      networkConfig.userAgent,
      networkChecker = networkChecker,
      getAuthToken = { authenticator?.getToken() },
      onUnauthenticated = { authenticator?.clearToken() }
    )
    .build()

  fun <T : Any> create(service: Class<T>): T {
    return retrofit.create(service)
  }

}
