package com.welvovia.claire.authentication

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity

/**
 * Launched through AccountManager.addAccount. It relays the login result, or a cancel, to the
 * AccountAuthenticatorResponse.
 */
class AccountActivity : Activity() {

    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var mResultBundle: Bundle? = null

    /**
     * This is read from the launching intent and is false when the extra is absent.
     */
    private val showMultipleAccountsError by lazy {
        intent.getBooleanExtra(
            PARAM_ERROR_MULTIPLE_ACCOUNTS,
            false
        )
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        val intent: Intent = intent

        // The typed getParcelableExtra needs API 33. On older versions, as? turns an unexpected
        // type into null.
        mAccountAuthenticatorResponse =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
                AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                AccountAuthenticatorResponse::class.java
            ) else intent.getParcelableExtra<Parcelable>(
                AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE
            ) as? AccountAuthenticatorResponse
        // This tells AccountManager that the request is still pending while this UI is shown.
        if (mAccountAuthenticatorResponse != null) {
            mAccountAuthenticatorResponse!!.onRequestContinued()
        }
        if (showMultipleAccountsError) { // User already signed in with multiple accounts
            showSingleAccountNotice()
        } else {
            // Start Authentication activity
            val loginIntent = OnboardingActivity.newIntent(this)
            val extras = getIntent().extras
            // All extras, including the authenticator response, are forwarded to the login screen.
            // The !! throws if the intent has no extras.
            loginIntent.putExtras(extras!!)
            loginIntent.putExtra("finishAfterAuth", true)
            startActivityForResult(loginIntent, REQUEST_CODE_LOGIN)
        }
    }

    /**
     * Finishing without a result bundle makes finish() report ERROR_CODE_CANCELED.
     */
    override fun onBackPressed() {
        // Back acts as a cancel of the request
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun showSingleAccountNotice() {
        setTheme(R.style.AppTheme)
        with(window) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) setDecorFitsSystemWindows(false)
            else decorView.systemUiVisibility = 0
        }

        setContentView(R.layout.confirmation_box_layout_fragment)
        findViewById<TextView>(R.id.cardViewTitle).setBackgroundResource(R.drawable.bg_gradient_red)
        findViewById<TextView>(R.id.cardViewTitle).text =
            getString(R.string.multiple_accounts_error_title)
        findViewById<TextView>(R.id.cardViewBody).text =
            getString(R.string.multiple_accounts_error_message)
        findViewById<TextView>(R.id.confirmationButton).text = getString(android.R.string.ok)
        findViewById<TextView>(R.id.confirmationButton).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Only result data that has extras becomes the authenticator result. Otherwise finish()
     * reports the request as canceled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result from the login activity comes here
        data?.extras?.let { setAccountAuthenticatorResult(it) }
        setResult(resultCode, data)
        finish()
    }

    /**
     * Set the result that is to be sent as the result of the request that caused this Activity to be
     * launched. If result is null or this method is never called then the request will be canceled.
     * @param result this is returned as the result of the AbstractAccountAuthenticator request
     */
    private fun setAccountAuthenticatorResult(result: Bundle) {
        mResultBundle = result
    }

    /**
     * Sends a result or an error back to the caller when this activity completes.
     */
    override fun finish() {
        // Every exit path goes through here, so the caller always receives exactly one onResult or
        // onError.
        if (mAccountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse!!.onResult(mResultBundle)
            } else {
                mAccountAuthenticatorResponse!!.onError(
                    AccountManager.ERROR_CODE_CANCELED,
                    "canceled"
                )
            }
            // Clearing the response keeps a second finish() call from answering the request again.
            mAccountAuthenticatorResponse = null
        }
        super.finish()
    }

    companion object {
        const val REQUEST_CODE_LOGIN = 1

        const val PARAM_ERROR_MULTIPLE_ACCOUNTS = "multiple_accounts"

        fun newIntent(context: Context): Intent {
            return Intent(context, AccountActivity::class.java)
        }
    }
}
