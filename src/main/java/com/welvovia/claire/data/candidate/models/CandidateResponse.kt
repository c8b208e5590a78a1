/*
 * Carries a candidate's identity, address and status in fields that are all nullable, so callers
 * must check each value before use.
 */
package com.welvovia.claire.data.candidate.models

data class CandidateResponse(
    val id: Int?,
    val firstName: String?,
    val lastName: String?,
    val addressSuffix: String?,
    val streetName: String?,
    val houseNumber: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?,
    val gender: String?,
    val birthDate: String?,
    val email: String?,
    val candidateStatus: String?,
    val decision: String?,
    val invitationCode: String?,
)
