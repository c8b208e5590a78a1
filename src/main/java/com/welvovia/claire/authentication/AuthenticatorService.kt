/*
 * Bound service that hands AccountManager the authenticator's binder, creating the authenticator
 * on first bind.
 */
package com.welvovia.claire.authentication

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {

    private val authenticator: AccountAuthenticator by lazy { AccountAuthenticator(this) }

    override fun onBind(intent: Intent): IBinder? {
        return authenticator.iBinder
    }
}
