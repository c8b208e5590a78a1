/*
 * Holds four flags for a candidate email's registration, activation and approval state.
 */
package com.welvovia.claire.data.candidate.models

data class CandidateRegisteredResponse(
    val isEmailRegistered: Boolean,
    val isEmailActivated: Boolean,
    val isCandidateApproved: Boolean,
    val isRegisteredByUser: Boolean,
)
