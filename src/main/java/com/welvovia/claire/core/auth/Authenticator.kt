package com.welvovia.claire.core.auth

/**
 * Callers must handle null results from getToken, signIn and getLoginUser.
 */
interface Authenticator {
    suspend fun getToken(): String?
    fun isSignedIn(): Boolean
    suspend fun signIn(email: String, password: String, existingEmail: String? = null): String?
    suspend fun signOut()
    suspend fun clearToken()
    suspend fun getLoginUser(): LoginUser?
}
