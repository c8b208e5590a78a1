/*
 * Posts a SupportTicket to the service desk request endpoint and returns the server's
 * SupportResponse. Unlike the guest service, create takes no token from its caller. It reads the
 * token from NetworkConfig, so every request uses that one configured credential.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.network.JiraClient
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.user.supporttickets.SupportResponse
import com.welvovia.claire.data.user.supporttickets.SupportTicket

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface JiraService {

    @Headers("Authorization: ")
    @POST("rest/servicedeskapi/request")
    suspend fun createServiceTicket(@Body content: SupportTicket): SupportResponse

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker
        ) = JiraClient(config, networkChecker)
            .create(config.jiraAuthToken, JiraService::class.java)
    }
}
