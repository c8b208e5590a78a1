/*
 * Declares the sign-in contract: login turns a LoginUser into a LoginResponse, or into null.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.data.user.models.LoginResponse

interface AuthRepository {
    suspend fun login(loginUser: LoginUser): LoginResponse?
}
