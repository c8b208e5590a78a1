/*
 * Key function that returns null for any item; it holds no state, so the single INSTANCE can be
 * shared by all callers.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import kotlin.jvm.internal.Lambda

/** Returns null for every item. */
class SignUpScreenActionButtonsDefaultKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(o: Any?): Nothing? {
        return null
    }

    /**
     * One stateless instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = SignUpScreenActionButtonsDefaultKey()
    }
}
