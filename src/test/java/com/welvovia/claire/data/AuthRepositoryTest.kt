package com.welvovia.claire.data

import com.welvovia.claire.testing.TestUser
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import com.auth0.android.jwt.JWT
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.authentication.AndroidAuthenticator
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.data.user.exceptions.RegisterDeviceNonNumericalException
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredReason
import com.welvovia.claire.core.network.exceptions.getErrorBody
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Sign-up, sign-in and the token's life through the app's UserRepository and Authenticator. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val app = ClaireApplication.getInstance()
    private val accounts = AccountManager.get(app)

    private fun account() = Account(EMAIL, app.getString(R.string.app_auth_account_type))

    init {
        StandIns.backend
        TestNetwork.connectWifi(app)
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun signUpSignInRefreshAndUnauthorized() = TestUser.await {
        val created = app.userRepository.createAccount(EMAIL, PASSWORD, "Ada", "Lovelace", Country.GERMANY)!!
        assertTrue(created.token.isNotEmpty())

        // A second sign-up with the same e-mail: 409 with the status the sign-up screen maps to its conflict message.
        try {
            app.userRepository.createAccount(EMAIL, PASSWORD, "Ada", "Lovelace", Country.GERMANY)
            fail()
        } catch (e: HttpException) {
            assertEquals(409, e.code())
            assertEquals(UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION, UserNotRegisteredReason.fromValue(e.getErrorBody()!!.status))
        }

        // Sign in with a token that expired a minute ago: getToken refreshes it by logging in again.
        StandIns.backend.setTokenTtlSeconds(-60)
        val short = try { app.authenticator.signIn(EMAIL, PASSWORD) } finally { StandIns.backend.setTokenTtlSeconds(3600) }
        assertEquals(short, accounts.peekAuthToken(account(), AndroidAuthenticator.AUTH_TOKEN_TYPE))
        val info = app.userRepository.getCommonInfo()!!
        val fresh = accounts.peekAuthToken(account(), AndroidAuthenticator.AUTH_TOKEN_TYPE)!!
        assertNotEquals(short, fresh)
        assertTrue(!JWT(fresh).isExpired(AndroidAuthenticator.TOKEN_EXPIRATION_LEEWAY))
        assertEquals("Ada", info.firstName)

        // The backend's error body of a bad device number becomes the repository's typed failure.
        val failure = app.userRepository.updateDeviceInfo("12ab") as GenericResult.Failure
        assertTrue(failure.throwable.toString(), failure.throwable is RegisterDeviceNonNumericalException)

        // A token the backend refuses (valid form, wrong signature): the 401 clears password and token.
        val parts = fresh.split(".")
        accounts.setAuthToken(account(), AndroidAuthenticator.AUTH_TOKEN_TYPE, parts[0] + "." + parts[1] + ".AAAA")
        try {
            app.userRepository.getCommonInfo()
            fail()
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
        assertNull(accounts.getPassword(account()))
        assertNull(accounts.peekAuthToken(account(), AndroidAuthenticator.AUTH_TOKEN_TYPE))
    }

    private companion object {
        const val EMAIL = "auth-test@example.org"
        const val PASSWORD = "Secret-123"
    }
}
