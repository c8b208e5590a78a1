/*
 * Reports account changes as one flag, true only when a non-null, non-empty account array arrives,
 * and passes it to the action.
 */
package com.welvovia.claire.authentication

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import kotlinx.coroutines.channels.ChannelResult

open class AboveOreoAccountUpdateListener(
    private val action: (Boolean) -> ChannelResult<Unit>?
) :
    OnAccountsUpdateListener {

    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        action.invoke(
            accounts != null && accounts.isNotEmpty()
        )
    }

}
