/*
 * Stateless () -> Unit object whose invoke body is empty, so calls do nothing.
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview1Callback6: () -> Unit {
    override fun invoke() {
    }

}
