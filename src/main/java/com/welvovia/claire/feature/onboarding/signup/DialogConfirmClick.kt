/*
 * Click callback that forwards each invocation to the stored dialog-confirm handler.
 */
package com.welvovia.claire.feature.onboarding.signup

class DialogConfirmClick(
    private val onDialogConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDialogConfirm()
    }
}
