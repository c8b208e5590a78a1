package com.welvovia.claire.feature.onboarding.signup

import kotlin.jvm.internal.Ref

// Yields the current count and advances it; ends with null once the count passes 999.
private class SelectableWeightValueSupplier(private val count: Ref.IntRef) : () -> Int? {

    /**
     * The count advances on every call, even after null is returned.
     */
    override fun invoke(): Int? =
        count.element++.takeIf { it <= 999 }
}
