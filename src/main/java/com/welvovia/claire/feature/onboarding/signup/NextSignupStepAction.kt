/*
 * Wraps SignUpSharedViewModel.nextSignupStep as a callback object that takes no arguments.
 */
package com.welvovia.claire.feature.onboarding.signup

private class NextSignupStepAction(private val model: SignUpSharedViewModel) : () -> Unit {

    override fun invoke() = model.nextSignupStep()
}
