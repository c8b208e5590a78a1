/*
 * Reads the backend version through UtilService; errors are thrown to the caller.
 */
package com.welvovia.claire.data.util

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.util.models.BackendVersion

import javax.inject.Inject

/**
 * Receives the three dependencies the service client needs and keeps them only to build the
 * service.
 */
class UtilRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    authenticator: Authenticator
) : UtilRepository {

    /**
     * The Retrofit service is built on first use, so constructing the repository creates no
     * client. The default synchronized lazy mode yields a single instance even when first calls
     * happen concurrently.
     */
    private val utilService: UtilService by lazy {
        UtilService.create(networkConfig, networkChecker, authenticator)
    }

    override suspend fun getVersion(): BackendVersion = utilService.getVersion()
}
