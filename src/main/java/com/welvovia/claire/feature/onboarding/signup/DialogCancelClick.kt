/*
 * Click callback that forwards each invocation to the stored dialog-cancel handler.
 */
package com.welvovia.claire.feature.onboarding.signup

class DialogCancelClick(
    private val onDialogCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDialogCancel()
    }
}
