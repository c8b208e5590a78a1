/*
 * No-argument callback that prints "onContinueButtonClicked", with no newline, on every call.
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview1ContinueButtonClicked: () -> Unit {
    override fun invoke() {
        print("onContinueButtonClicked")
    }

}
