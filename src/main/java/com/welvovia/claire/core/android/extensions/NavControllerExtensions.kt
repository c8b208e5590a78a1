package com.welvovia.claire.core.android.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Extension function that helps perform safe navigation even if the current destination does not
 * contain an action with the provided [destination] ID.
 *
 * @param destination Current destination instance containing the required ID.
 * @param options Special options for this navigation operation.
 */
fun NavController.navigateSafely(
    destination: NavDirections,
    options: NavOptions? = null
) {
    // Navigation happens only when the current destination defines this action, so navigate is
    // never asked for an unknown action; otherwise, or with no current destination, the call does
    // nothing.
    if (this.currentDestination?.getAction(destination.actionId) != null) {
        this.navigate(destination, options)
    }
}

/**
 * Extension function that helps perform safe navigation even if the current destination does not
 * contain the provided [actionResId] ID.
 *
 * @param actionResId ID of the action that will trigger the navigation.
 * @param bundle Optional arguments to pass to the next destination during navigation.
 */
fun NavController.navigateSafely(
    actionResId: Int,
    bundle: Bundle? = null
) {
    // Same guard for raw action IDs; when it fails, the bundle is not delivered.
    if (this.currentDestination?.getAction(actionResId) != null) {
        this.navigate(actionResId, bundle)
    }
}
