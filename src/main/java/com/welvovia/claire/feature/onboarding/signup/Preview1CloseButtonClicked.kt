/*
 * Singleton callback that prints "onCloseButtonClicked" to standard output each time it is
 * invoked.
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview1CloseButtonClicked: () -> Unit {
    override fun invoke() {
        print("onCloseButtonClicked")
    }

}
