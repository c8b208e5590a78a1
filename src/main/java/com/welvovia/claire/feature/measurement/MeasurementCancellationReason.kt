/*
 * Reasons a measurement was cancelled, each with a lowercase string value.
 */
package com.welvovia.claire.feature.measurement

enum class MeasurementCancellationReason(val value: String) {
    USER_CANCEL("user_cancel"),
    APP_TO_BACKGROUND("app_to_background")
}
