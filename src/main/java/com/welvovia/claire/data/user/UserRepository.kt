/*
 * Declares the account operations: creation, registration, profile reads, settings changes, push
 * registration, device and address updates, verification and deletion. Most members suspend and
 * must be called from a coroutine. getOnboardingState, updateSettings, shouldRegisterForPush and
 * shouldUnregisterForPush do not suspend.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.data.user.supporttickets.SupportResponse
import com.welvovia.claire.data.user.models.LoginResponse
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.data.user.models.User
import com.welvovia.claire.data.user.models.UserInfo

interface UserRepository {
    /**
     * Returns null rather than a response in some cases, as do getPersonalInfo, register,
     * resetUserPassword and getCommonInfo, so callers must check for null.
     */
    suspend fun createAccount(email: String, password: String, firstname: String, lastname: String, country: Country): LoginResponse?
    suspend fun updateAccount(registerUser: RegisterUser)
    suspend fun getPersonalInfo(loginUser: LoginUser): User.PersonalInfo?
    suspend fun register(registerUser: RegisterUser): LoginResponse?
    suspend fun resetUserPassword(email: String): String?
    suspend fun getCommonInfo(): User.CommonInfo?
    fun getOnboardingState(fitbitPermitted: Boolean): OnboardingState
    suspend fun skipFitbitOnboarding()
    fun updateSettings(commonInfo: User.CommonInfo)
    suspend fun delete(email: String): SupportResponse
    suspend fun appendAccount(studyNumber: String, volunteerNumber: String, consentLang: String?)
    fun shouldRegisterForPush(): Boolean
    fun shouldUnregisterForPush(): Boolean
    /**
     * pushToken defaults to null, so the method can be called without a token.
     * handleUnregisterForPush always needs one.
     */
    suspend fun handleRegisterForPush(pushToken: String? = null)
    suspend fun handleUnregisterForPush(pushToken: String)
    suspend fun updateDeviceInfo(deviceNumber: String): GenericResult<Unit>
    /**
     * These are overloads with the same name on two different UserInfo types. This one takes the
     * models type, and the next takes this package's type, which has isAddressComplete. The
     * argument's static type picks which one runs.
     */
    suspend fun updateUserInfo(userInfo: UserInfo)
    suspend fun updateUserInfo(userInfo: com.welvovia.claire.data.user.UserInfo)
    suspend fun verifyUser()
}
