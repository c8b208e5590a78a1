package com.welvovia.claire.core.android.utilities

/**
 * Used as a key for passing values between fragments
 */
enum class FragmentResultRequestKey(val value: String) {
    /**
     * value is the string key; sender and receiver must use the same entry.
     */
    DEVICE_DISCOVERY_SUCCESS("deviceDiscoverySuccess"),
    DEVICE_REGISTRATION_SUCCESS("deviceRegistrationSuccess"),
    SKIN_REPORT_PRODUCT_SELECTED("skinReportProductSelected"),
    TOGGLE_TRACKING("toggleTracking")
}
