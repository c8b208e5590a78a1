/*
 * Click callback that forwards each invocation to the stored continue handler.
 */
package com.welvovia.claire.feature.onboarding.signup

class ContinueButtonClick(
    private val onContinueButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onContinueButtonClicked()
    }
}
