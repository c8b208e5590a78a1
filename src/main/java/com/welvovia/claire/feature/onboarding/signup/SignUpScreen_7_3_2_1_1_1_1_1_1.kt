package com.welvovia.claire.feature.onboarding.signup

/**
 * Adapts onContinueButtonClicked to a () -> Unit, forwarding each call.
 */
class SignUpScreen_7_3_2_1_1_1_1_1_1(
    private val onContinueButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onContinueButtonClicked()
    }
}
