package com.welvovia.claire.core.auth

import kotlinx.coroutines.flow.Flow

/**
 * Callers must handle null results from getToken and getLoginUser.
 */
interface Authenticator {
    suspend fun getToken(): String?
    fun isSignedIn(): Boolean
    val isSignedInFlow: Flow<Boolean>
    suspend fun signIn(email: String, password: String, existingEmail: String? = null): String
    suspend fun signOut()
    suspend fun clearToken()
    suspend fun getLoginUser(): LoginUser?
}
