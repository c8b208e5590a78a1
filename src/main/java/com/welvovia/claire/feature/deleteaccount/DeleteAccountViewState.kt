/*
 * Mutable state for deleting an account: the user's first name and country, the current step, a
 * main-user flag and a busy flag.
 */
package com.welvovia.claire.feature.deleteaccount

import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.feature.deleteaccount.models.DeleteAccountStep

data class DeleteAccountViewState(
    var firstName: String,
    var country: Country,
    var deleteAccountStep: DeleteAccountStep,
    var isMainUser: Boolean,
    var isBusy: Boolean
)
