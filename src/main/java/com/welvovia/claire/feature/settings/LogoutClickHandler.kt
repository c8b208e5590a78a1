package com.welvovia.claire.feature.settings

/**
 * Handles logout click by delegating to the provided callback.
 */
class LogoutClickHandler(private val onLogoutClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The logout itself happens in the supplied callback; this class adds nothing.
        onLogoutClicked()
    }
}
