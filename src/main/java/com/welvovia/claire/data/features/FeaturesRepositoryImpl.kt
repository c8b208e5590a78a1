/*
 * Implements the repository by calling the features web service and wrapping its reply in
 * GenericResult. Any exception from the call becomes a Failure, so callers never see it thrown.
 */
package com.welvovia.claire.data.features

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.utils.GenericResult

import javax.inject.Inject

class FeaturesRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    private val authenticator: Authenticator
) : FeaturesRepository {
    /**
     * Built on first use, so constructing the repository creates no network client.
     */
    private val featuresService: FeaturesService by lazy {
        FeaturesService.create(networkConfig, networkChecker, authenticator)
    }

    override suspend fun getDetails(): GenericResult<FeatureDetails> {
        return try {
            GenericResult.Success(featuresService.getDetails())
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }
}
