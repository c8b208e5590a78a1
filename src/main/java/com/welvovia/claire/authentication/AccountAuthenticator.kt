/*
 * Plugs the app's account type into Android's AccountManager and answers its requests with
 * Bundles. Adding an account returns an intent for AccountActivity. That intent carries the
 * multiple-accounts flag when an account of this type already exists. Asking for a token on an
 * account with no stored password returns an onboarding intent, so the user signs in again.
 * Features this code does not support answer with an empty Bundle, a null label or a false boolean
 * result.
 */
package com.welvovia.claire.authentication

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvovia.claire.activities.OnboardingActivity

class AccountAuthenticator(val context: Context) : AbstractAccountAuthenticator(context) {

    private val accountManager: AccountManager by lazy { AccountManager.get(context) }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle {
        return Bundle()
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle
    ): Bundle {
        val intent = AccountActivity.newIntent(context)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        intent.putExtra("finishAfterAuth", true)

        // The flag makes AccountActivity show the multiple-accounts notice instead of starting
        // onboarding.
        if (accountManager.getAccountsByType(accountType).isNotEmpty()) {
            intent.putExtra(AccountActivity.PARAM_ERROR_MULTIPLE_ACCOUNTS, true)
        }

        val bundle = Bundle()
        // KEY_INTENT tells AccountManager to launch this intent. The response stored inside it
        // lets the launched screen deliver the final result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    /**
     * Called when login is to be performed
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        accountTokenType: String,
        options: Bundle
    ): Bundle? {
        // A null password sends the user through updateCredentials to sign in. Otherwise no token
        // is issued: the error goes through response, and null is returned because the answer was
        // already delivered there.
        return if (accountManager.getPassword(account) == null) {
            updateCredentials(response, account, accountTokenType, options) // Login
        } else {
            // Password already stored, report the token as invalid
            response.onError(AccountManager.ERROR_CODE_INVALID_RESPONSE, TOKEN_INVALID_ERROR)
            null
        }
    }

    override fun getAuthTokenLabel(authTokenType: String): String? {
        return null
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        accountTokenType: String?,
        options: Bundle?
    ): Bundle {
        // Ask the user to sign in again
        val intent = OnboardingActivity.newIntent(context).apply {
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            putExtra("accountEmail", account.name)
            putExtra("finishAfterAuth", true)
        }

        val bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle?
    ): Bundle? {
        val bundle = Bundle()
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return bundle
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ): Bundle? {
        val bundle = Bundle()
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return bundle
    }

    companion object {
        const val TOKEN_INVALID_ERROR = "TOKEN_INVALID_ERROR"
    }
}
