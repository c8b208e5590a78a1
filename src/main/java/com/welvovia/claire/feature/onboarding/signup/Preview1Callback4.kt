/*
 * Singleton () -> Unit callback whose invoke returns at once, doing nothing.
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview1Callback4: () -> Unit {
    override fun invoke() {
    }

}
