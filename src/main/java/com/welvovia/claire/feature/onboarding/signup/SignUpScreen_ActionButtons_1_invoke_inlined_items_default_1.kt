/*
 * Function that returns null for whatever argument it receives.
 */
package com.welvovia.claire.feature.onboarding.signup

/** @suppress */
object SignUpScreen_ActionButtons_1_invoke_inlined_items_default_1 :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
