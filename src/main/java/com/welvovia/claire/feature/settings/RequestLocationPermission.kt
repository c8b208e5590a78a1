/*
 * Function object whose every call launches the system request for the given permission state.
 */
package com.welvovia.claire.feature.settings

import com.google.accompanist.permissions.PermissionState

internal class RequestLocationPermission(
    private val locationPermissionState: PermissionState,
) : () -> Unit {
    override fun invoke() = locationPermissionState.launchPermissionRequest()
}
