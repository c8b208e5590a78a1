package com.welvovia.claire.feature.tracking.productusage

/**
 * Action that does nothing.
 */
internal object ProductUsageNoOpAction : () -> Unit {

    /**
     * A single shared instance serves any caller needing an empty () -> Unit callback.
     */
    override fun invoke() = Unit
}
