/*
 * A callback that takes no arguments and forwards each call to the wrapped reset function.
 */
package com.welvovia.claire.feature.onboarding.signup

private class ResetDialogErrorMessageAction(
        private val resetDialogErrorMessage: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        resetDialogErrorMessage.invoke()
    }
}
