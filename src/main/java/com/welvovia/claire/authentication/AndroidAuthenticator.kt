package com.welvovia.claire.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OnAccountsUpdateListener
import android.app.Activity
import android.os.Build
import com.auth0.android.jwt.JWT
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.user.AuthRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Android authenticator to manage an account on the device.
 */
class AndroidAuthenticator(
    private val app: ClaireApplication,
    private val auth: AuthRepository,
) : Authenticator {
    companion object {
        const val AUTH_TOKEN_TYPE = "default"

        /**
         * The leeway time in seconds in which the token is treated as
         * being expired before the actual expiration.
         */
        const val TOKEN_EXPIRATION_LEEWAY: Long = 10
    }

    /**
     * A deferred which completes because of a successful sign in or
     * a fetched auth token.
     */
    private var getTokenDeferred: CompletableDeferred<String>? = null

    /**
     * A mutex to synchronize the get auth token request.
     */
    private val getAuthTokenMutex = Mutex()

    /**
     * A mutex to synchronize the refresh auth token procedure.
     */
    private val refreshAuthTokenMutex = Mutex()

    /**
     * Fetches the account configured with our custom account type on the device
     * or null if it cannot be found.
     *
     * @return The configured account if it exists on the device or null if not.
     */
    private fun getAccount(): Account? {
        val accountManager = AccountManager.get(app)
        val accounts = accountManager.getAccountsByType(
            app.getString(R.string.app_auth_account_type))

        // Only the first account of the app's type is used; any others are ignored.
        return accounts.firstOrNull()
    }

    /**
     * Indicates if the app is signed in with an account on the
     * device.
     *
     * @return True if there is an account on the device and false
     * otherwise
     */
    override fun isSignedIn(): Boolean {
        return getAccount() != null
    }

    /**
     * Emits whether an account of the app's type is on the device, at once and on every change.
     */
    override val isSignedInFlow: Flow<Boolean> = callbackFlow {
        val accountManager = AccountManager.get(app)
        val accountType = app.getString(R.string.app_auth_account_type)
        val listener: OnAccountsUpdateListener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            listener = AboveOreoAccountUpdateListener { trySend(it) }
            accountManager.addOnAccountsUpdatedListener(listener, null, true, arrayOf(accountType))
        } else {
            listener = BelowOreoAccountUpdateListener(accountType) { trySend(it) }
            accountManager.addOnAccountsUpdatedListener(listener, null, true)
        }
        awaitClose { accountManager.removeOnAccountsUpdatedListener(listener) }
    }.distinctUntilChanged()

    /**
     * Sign in the logged in user with the given credentials. To dispose of any old account this method
     * can be used providing a newly entered email or password and the email the [signIn] method was
     * called with before.
     * The given password will be associated with the given email in the account manager.
     *
     * @param email The email of the logged in user.
     * @param password The password of the logged in user for the given email.
     * @param existingEmail The already existing email address that is in the account manager and should
     * be replaced.
     * @return The retrieved user token for the given email if the user got successfully validated, an
     * exception otherwise.
     */
    override suspend fun signIn(email: String, password: String, existingEmail: String?): String {
        val user = LoginUser(email, password)
        // A null login result throws IllegalStateException before the account manager is touched,
        // so a failed login leaves any existing account unchanged.
        val token = checkNotNull(auth.login(user)).token

        val accountManager = AccountManager.get(app)
        val accountType = app.getString(R.string.app_auth_account_type)

        val onAccountCompleted = CompletableDeferred<Account>()

        // A null existingEmail adds a new account, the same email only replaces the password, and
        // a different email renames the existing account before its password and token are set.
        if (existingEmail == null) {
            val newAccount = Account(email, accountType)
            accountManager.addAccountExplicitly(newAccount, password, null)

            completeWithAccount(accountManager, token, onAccountCompleted, newAccount)
        } else if (email == existingEmail) {
            val newAccount = Account(email, accountType)
            accountManager.setPassword(newAccount, password)

            completeWithAccount(accountManager, token, onAccountCompleted, newAccount)
        } else {
            val newAccount = Account(existingEmail, accountType)
            // Renaming completes asynchronously, so the password and token are written in the
            // callback on the renamed account, and every outcome completes onAccountCompleted.
            accountManager.renameAccount(newAccount, email, {
                try {
                    val account = it.result
                    accountManager.setPassword(account, password)

                    completeWithAccount(accountManager, token, onAccountCompleted, account)
                } catch (ex: Throwable) {
                    // Pass the exception to the onAccountCompleted deferred.
                    onAccountCompleted.completeExceptionally(ex)
                }
            }, null)
        }

        // Suspends until the account work above has finished or failed; a failure is rethrown here
        // instead of returning the token.
        onAccountCompleted.await()

        return token
    }

    private fun completeWithAccount(
        accountManager: AccountManager,
        token: String,
        completedAction: CompletableDeferred<Account>,
        account: Account
    ) {
        // Set obtained token. The password is set before.
        accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, token)

        // Complete to signal that we finished the account creation process
        completedAction.complete(account)

        // This deferred is completed if a getAuthToken request is given
        getTokenDeferred?.complete(token)
    }

    /**
     * Signs out the logged in user.
     *
     * @throws IllegalStateException If there is no account to be removed.
     */
    override suspend fun signOut() {
        if (!isSignedIn()) {
            throw IllegalStateException("No account available")
        }

        // Use the current activity as the android account manager context
        val context = app.currentActivity?.get() ?: throw Exception()

        val onAccountRemoved = CompletableDeferred<Unit>()

        // Async removal of the account via the android account manager.
        try {
            AccountManager.get(context).removeAccount(
                getAccount(),
                context,
                {
                    try {
                        if (it.result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                            onAccountRemoved.complete(Unit)
                        } else {
                            onAccountRemoved.completeExceptionally(
                                IllegalStateException("Account could not be removed"))
                        }
                    } catch (ex: Throwable) {
                        onAccountRemoved.completeExceptionally(ex)
                    }
                },
                null
            )
        } catch (ex: Throwable) {
            onAccountRemoved.completeExceptionally(ex)
        }

        onAccountRemoved.await()
    }

    /**
     * Fetches the credentials stored in the device of the logged in user.
     *
     * @return The credentials of the logged in user or null if the password could not be fetched.
     * @throws IllegalStateException If there is no account stored on the device.
     */
    override suspend fun getLoginUser(): LoginUser? {
        // Use the current activity as the android account manager context
        val context = app.currentActivity?.get() ?: throw Exception()

        // Fetch account.
        val account = getAccount() ?: throw IllegalStateException("No account available")
        // Request the account manager to use the account for further requests, but mainly
        // to fetch the password of the user.
        val accountManager = AccountManager.get(context)

        // The password wasn't able to be fetched. We try to re authenticate the user in this
        // case.
        val password = accountManager.getPassword(account) ?: run {
            // With no stored password, the credential update is started with the current activity
            // and null is returned at once instead of waiting for new credentials.
            accountManager.updateCredentials(getAccount(), AUTH_TOKEN_TYPE, null, context, null, null)

            return null
        }

        return LoginUser(account.name, password)
    }

    /**
     * Fetches a refreshed user token for the logged in user. This token can be used to login within
     * our application. If the cached token is still valid, no request to the api will be executed
     * to refresh the token.
     * If we are not able to refresh the token, the stored password and token are cleared.
     *
     * @return The refreshed or cached user token.
     * @throws AuthenticatorException If there are no credentials of the user stored
     * on the device.
     */
    override suspend fun getToken(): String? = suspendCoroutine { continuation ->
        try {
            // Use the current activity as the android account manager context
            val context = app.currentActivity?.get() ?: throw IllegalStateException()

            // The account manager requests run blocking and the result is passed on to the caller.
            runBlocking {
                // Fetching the stored token comes first because refreshAuthToken compares the
                // token it later reads against this exact value to decide whether another caller
                // has already refreshed it.
                var authToken = getAuthToken(context)

                // Try to refresh the token if its already expired. If the refresh fails, the
                // stored credentials are cleared and the cached token is returned.
                if (isTokenExpiredOrInvalid(authToken)) {
                    try {
                        authToken = refreshAuthToken(context, authToken)
                    } catch (ex: Throwable) {
                        // A failed refresh clears the stored password and invalidates the token,
                        // but the expired or unparsable token is still returned below, so callers
                        // see failure only at the API.
                        clearToken()
                    }
                }

                // The continuation is resumed from inside runBlocking, so the calling thread is
                // blocked until the token is fetched or refreshed.
                continuation.resume(authToken)
            }
        } catch (ex: Throwable) {
            // Any failure before resume, including a missing activity or account, reaches the
            // caller as an exception.
            continuation.resumeWithException(ex)
        }
    }

    /**
     * Clears the stored password and invalidates the current auth token of the account.
     */
    override suspend fun clearToken() {
        // Without a current activity nothing is cleared and the call returns silently.
        val context = app.currentActivity?.get() ?: return
        // This can suspend on the account manager, and it throws AuthenticatorException when no
        // account exists.
        val authToken = getAuthToken(context)

        val accountManager = AccountManager.get(app)
        val type = app.getString(R.string.app_auth_account_type)
        val account = getAccount() ?: throw IllegalStateException("No account available")

        // Clearing the password also blocks later refreshes, because refreshAuthToken skips login
        // when getPassword returns null.
        accountManager.clearPassword(account)
        accountManager.invalidateAuthToken(type, authToken)
        Log.info("Clear password in accountManager (reason: failed to refresh")
    }

    /**
     * Returns true if the user token is expired or cannot be parsed. A token that expires within
     * the leeway is treated as expired as well.
     *
     * @return True if token is outdated and false otherwise.
     */
    private fun isTokenExpiredOrInvalid(token: String): Boolean {
        return try {
            // Create JWToken so we can see if it's expired
            val jwToken = JWT(token)
            // The expired method has a leeway parameter that allows us to treat soon to be expired
            // tokens as expired. We will do this to make sure the user has a token
            // that won't expire at least for the next 10 seconds. We need to do this since it takes
            // them some time to make it from the phone to our infrastructure.
            // If we didn't do this, they might get all the way to the back-end only to have the
            // token be expired at the last second when it isn't possible to catch.
            jwToken.isExpired(TOKEN_EXPIRATION_LEEWAY)
        } catch (ex: Throwable) {
            // Also represents an error with the token which is why we should regard it
            // as outdated. If we would not refresh the token we would get an api response
            // of an invalid or unauthorized client because of a malformed token.
            Log.error("Invalid auth token", ex)

            // A token that cannot be parsed counts as expired, so getToken tries a refresh instead
            // of sending it.
            true
        }
    }

    /**
     * Tries to fetch an auth token from the account manager of the logged in user.
     *
     * @param context The context the account manager should use for a request.
     * @throws AuthenticatorException If there is no account of the user stored
     * on the device.
     */
    private suspend fun getAuthToken(context: Activity): String {
        if (!isSignedIn()) {
            throw AuthenticatorException("No account available")
        }

        // The lock is held across the await, so only one account manager request is in flight and
        // getTokenDeferred always points at that pending request.
        getAuthTokenMutex.lock()

        return try {
            val deferred = getAuthTokenDeferredAsync(context)
            // Publishing the deferred lets completeWithAccount finish a pending request with the
            // token from a sign-in started while this request waits.
            getTokenDeferred = deferred

            deferred.await()
        } finally {
            getAuthTokenMutex.unlock()
        }
    }

    /**
     * @return A deferred object which will be completed as soon as a new auth token could have
     * been fetched from the account manager with the method [AccountManager.getAuthToken].
     */
    private fun getAuthTokenDeferredAsync(context: Activity): CompletableDeferred<String> {
        val deferred = CompletableDeferred<String>()

        AccountManager.get(context).getAuthToken(
            getAccount(),
            AUTH_TOKEN_TYPE,
            null,
            context,
            {
                try {
                    val bundle = it.result
                    // A bundle without KEY_AUTHTOKEN throws here, and the catch below turns it
                    // into an exceptional completion, so getAuthToken rethrows instead of
                    // returning null.
                    val authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN)!!
                    deferred.complete(authToken)
                } catch (ex: Throwable) {
                    deferred.completeExceptionally(ex)
                }
            },
            null
        )

        return deferred
    }

    /**
     * Refreshes the auth token with the email and password stored in the device. The old auth token
     * will be invalidated afterwards and the new one will be stored in the account manager.
     *
     * @throws IllegalStateException If there is no account stored on the device.
     * @throws AuthenticatorException If there are no credentials of the user stored
     * on the device.
     */
    private suspend fun refreshAuthToken(context: Activity, invalidAuthToken: String): String {
        // Synchronize the token refresh so the request is not done more than once.
        refreshAuthTokenMutex.lock()

        // The finally block releases the refresh lock even when login or the account manager
        // throws.
        try {
            Log.debug("REFRESHING TOKEN")

            val account = getAccount() ?: throw IllegalStateException("No account available")
            var authToken = getAuthToken(context)

            // If the authtoken is still the same as the "invalidAuthToken" it was not refreshed
            // up until now. If the authtoken was retrieved from another coroutine which also called
            // getAuthToken, it was already refreshed.
            // We only need to refresh the authToken here, if it wasn't yet refreshed.
            //
            // This could likely happen with multiple requests running at the same time. Then
            // multiple requests will queue up on the mutex here. The first request that is able
            // to refresh will store the new token. The other requests waiting on the mutex will
            // use this new token, which is different from "invalidAuthToken" since it's newer.
            if (authToken == invalidAuthToken) {
                // Get values from AccountManager
                val accountManager = AccountManager.get(context)
                val accountType = context.getString(R.string.app_auth_account_type)

                val password = accountManager.getPassword(account)

                if (password != null) {
                    // Create user credentials to pass to API
                    val userCredentials = LoginUser(account.name, password)

                    // Use API to get new auth token
                    authToken = auth.login(userCredentials)!!.token

                    // Save the new token
                    accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, authToken)

                    // Invalidate the outdated token. It's not needed anymore.
                    accountManager.invalidateAuthToken(accountType, invalidAuthToken)
                }
            }

            // We return the valid token to our calling method which uses this method.
            return authToken
        } finally {
            // Make sure we unlock this mutex so future requests can use it also if there was
            // an exception above.
            refreshAuthTokenMutex.unlock()
        }
    }
}
