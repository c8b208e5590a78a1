package com.welvovia.claire.feature.onboarding.signup

/**
 * Adapts onDialogConfirm to a () -> Unit, forwarding each call.
 */
class SignUpScreen_7_3_2_1_2_1_1(
    private val onDialogConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDialogConfirm()
    }
}
