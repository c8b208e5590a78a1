/*
 * Implements candidate lookups by calling CandidateService and turning each outcome into a
 * GenericResult. Callers get Success or Failure instead of an exception.
 */
package com.welvovia.claire.data.candidate

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.candidate.models.CandidateRegisteredResponse
import com.welvovia.claire.data.candidate.models.CandidateResponse
import javax.inject.Inject

class CandidateRepositoryImpl @Inject constructor(
    private val networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    authenticator: Authenticator
) :
    CandidateRepository {

    /**
     * Built on first access rather than at construction. The lambda captures the injected checker
     * and authenticator, which are not stored as properties.
     */
    private val candidateService: CandidateService by lazy {
        CandidateService.create(networkConfig, networkChecker, authenticator)
    }

    override suspend fun isCandidateEmailRegistered(email: String): GenericResult<CandidateRegisteredResponse> {
        // Any Exception from the request or from response parsing becomes a Failure carrying that
        // exception. Errors still propagate.
        return try {
            GenericResult.Success(candidateService.isCandidateEmailRegistered(email))
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }

    override suspend fun getCandidateByEmail(email: String): GenericResult<CandidateResponse> {
        return try {
            GenericResult.Success(candidateService.getCandidateByEmail(email))
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }
}
