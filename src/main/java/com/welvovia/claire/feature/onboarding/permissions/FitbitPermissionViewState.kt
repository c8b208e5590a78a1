/*
 * Holds the Fitbit screen's UI state; the connected flag defaults to false.
 */
package com.welvovia.claire.feature.onboarding.permissions

data class FitbitPermissionViewState(
    val isFitbitConnected: Boolean = false,
)
