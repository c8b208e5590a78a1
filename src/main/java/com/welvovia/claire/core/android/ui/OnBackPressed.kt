package com.welvovia.claire.core.android.ui

/**
 * Activities and models may implement this interface to adapt the behavior of the
 * back button
 */
interface OnBackPressed {
    /**
     * Returning true indicates that the event should not be further passed on e.g. to the
     * platform's default behavior.
     */
    fun onBackPressed(): Boolean
}
