/*
 * A single shared callback with no state that does nothing when invoked.
 */
package com.welvovia.claire.feature.onboarding.signup

private object ResetDialogNoOpAction : () -> Unit {

    override fun invoke() {}
}
