package com.welvovia.claire.feature.onboarding.signup

/**
 * Adapts onDialogCancel to a () -> Unit, forwarding each call.
 */
class SignUpScreen_7_3_2_1_2_2_1(
    private val onDialogCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDialogCancel()
    }
}
