/*
 * Declares the calls that set up or change a guest account; each one takes the auth token its
 * request must carry.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.data.shaving.models.ShavingData

interface GuestUserRepository {
    suspend fun appendAccountGuestUser(
        studyNumber: String,
        volunteerNumber: String,
        consentLang: String?,
        authToken: String
    )

    suspend fun updateAccountGuestUser(registerUser: RegisterUser, authToken: String)

    suspend fun updateShavingInfoGuestUser(data: ShavingData, authToken: String)
}
