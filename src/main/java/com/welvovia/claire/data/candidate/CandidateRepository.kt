/*
 * Contract for candidate lookups by email: whether the email is registered, and the candidate
 * record. Each is returned as a GenericResult.
 */
package com.welvovia.claire.data.candidate

import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.candidate.models.CandidateRegisteredResponse
import com.welvovia.claire.data.candidate.models.CandidateResponse

interface CandidateRepository {
    suspend fun isCandidateEmailRegistered(email: String): GenericResult<CandidateRegisteredResponse>
    suspend fun getCandidateByEmail(email: String): GenericResult<CandidateResponse>
}
