/*
 * Supplies a zero-argument callback whose invoke does nothing.
 */
package com.welvovia.claire.feature.tracking.shaving

internal object PreviewEmptyAction1 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
