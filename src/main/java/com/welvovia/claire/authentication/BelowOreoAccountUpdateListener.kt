/*
 * Keeps only accounts of the given type, then lets the parent report whether any such account
 * remains.
 */
package com.welvovia.claire.authentication

import android.accounts.Account
import kotlinx.coroutines.channels.ChannelResult

class BelowOreoAccountUpdateListener(
    private val accountType: String,
    action: (Boolean) -> ChannelResult<Unit>?
) :
    AboveOreoAccountUpdateListener(action) {
    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        val accountSequence = accounts?.asSequence()
        // A null array stays null and an array holding no accountType accounts becomes empty, so
        // both yield false.
        val filteredAccounts =
            accountSequence?.filter { it.type == accountType }?.toList()?.toTypedArray()
        super.onAccountsUpdated(
            filteredAccounts
        )
    }
}
