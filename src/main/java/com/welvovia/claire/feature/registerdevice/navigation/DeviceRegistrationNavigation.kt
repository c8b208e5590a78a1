/*
 * Lists the fixed route strings of the device registration flow. Each screen is a singleton
 * object, and every route sits under the shared deviceRegistration prefix.
 */
package com.welvovia.claire.feature.registerdevice.navigation

sealed class DeviceRegistrationNavigation(val route: String) {

    /**
     * Root carries the bare prefix with no screen segment, unlike every other object here.
     */
    data object Root : DeviceRegistrationNavigation(route = "deviceRegistration")
    data object Intro : DeviceRegistrationNavigation(route = "deviceRegistration/intro")

    data object NumberEntry : DeviceRegistrationNavigation(
        route = "deviceRegistration/numberEntry"
    )

    data object Location : DeviceRegistrationNavigation(
        route = "deviceRegistration/location"
    )

    data object Success : DeviceRegistrationNavigation(route = "deviceRegistration/success")
    data object Confirmation : DeviceRegistrationNavigation(
        route = "deviceRegistration/confirmation"
    )
}
