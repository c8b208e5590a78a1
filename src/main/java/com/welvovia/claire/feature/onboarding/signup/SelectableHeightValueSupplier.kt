package com.welvovia.claire.feature.onboarding.signup

import kotlin.jvm.internal.Ref

// Yields the current count and advances it; ends with null once the count passes 999.
private class SelectableHeightValueSupplier(private val count: Ref.IntRef) : () -> Int? {

    /**
     * Post-increment returns the old value, so 999 is the last number yielded.
     */
    override fun invoke(): Int? =
        count.element++.takeIf { it <= 999 }
}
