/*
 * Singleton no-argument callback that prints "OnBackButtonClicked" without a trailing newline.
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview1BackButtonClicked: () -> Unit {
    override fun invoke() {
        print("OnBackButtonClicked")
    }

}
