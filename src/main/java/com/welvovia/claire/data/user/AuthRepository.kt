package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.LoginUser

/**
 * Exchanges login credentials for a session token, user id and expiry.
 */
interface AuthRepository {
    suspend fun login(loginUser: LoginUser): LoginResponse
}
