package com.welvovia.claire.feature.settings

/**
 * Handles profile navigation events by dispatching them to the matching navigation callbacks.
 */
class ProfileEventHandler(
    private val onNavigateToSettings: () -> Unit,
    private val onNavigateToSupport: () -> Unit,
    private val onNavigateToLegal: () -> Unit
) : (ProfileEvent) -> Unit {
    override fun invoke(event: ProfileEvent) {
        // Only these three navigation events trigger a callback; any other ProfileEvent is
        // silently ignored by the else branch.
        when (event) {
            ProfileEvent.NavigateToSettings -> onNavigateToSettings()
            ProfileEvent.NavigateToSupport -> onNavigateToSupport()
            ProfileEvent.NavigateToLegal -> onNavigateToLegal()
            else -> {}
        }
    }
}
