package com.welvovia.claire.feature.onboarding.signup

class SignUpScreen_ActionButtons_1_2_1_1(
    private val actionButton: Pair<Int, () -> Unit>
) : () -> Unit {
    /**
     * Runs only the callback in second; first supplies the button label.
     */
    override fun invoke() {
        actionButton.second()
    }
}
