/*
 * Signs a user in over the network. The UserService is built lazily on the first login, with no
 * auth token, and is then reused. login packs the credentials with createLoginMessage, posts them,
 * and returns the info field of the reply, which may be null.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.user.models.LoginResponse

import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker
) : AuthRepository {
    private val userService: UserService by lazy { UserService.create(networkConfig, networkChecker, null) }

    override suspend fun login(loginUser: LoginUser): LoginResponse? {
        return userService.login(loginUser.createLoginMessage()).info
    }
}
