/*
 * Supplies a second zero-argument callback whose invoke also does nothing.
 */
package com.welvovia.claire.feature.tracking.shaving

internal object PreviewEmptyAction2 : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
