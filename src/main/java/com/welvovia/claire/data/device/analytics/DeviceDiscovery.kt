/*
 * Defines the device-discovery analytics events. Each subclass fixes its own event name and
 * reports the starting point's value under one shared parameter key. Failed also carries an error
 * message. Session classes build these events and pass them to the base session's start, cancel,
 * finish and fail calls. The parameters are computed on each read, so they always reflect the data
 * class fields.
 */
package com.welvovia.claire.data.device.analytics

import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint

sealed class DeviceDiscovery(eventName: String) : AnalyticsEvent(eventName) {
    data class Started(
        val startingPoint: DeviceDiscoveryStartingPoint
    ) : DeviceDiscovery("device_discovery_started") {

        override val parameters: Map<String, String?> get() = mapOf(
            startPointParameterName to startingPoint.value
        )
    }

    data class Finished(
        val startingPoint: DeviceDiscoveryStartingPoint
    ) : DeviceDiscovery("device_discovery_finished") {

        override val parameters: Map<String, String?> get() = mapOf(
            startPointParameterName to startingPoint.value
        )
    }

    data class Cancelled(
        val startingPoint: DeviceDiscoveryStartingPoint
    ) : DeviceDiscovery("device_discovery_cancelled") {

        override val parameters: Map<String, String?> get() = mapOf(
            startPointParameterName to startingPoint.value
        )
    }

    data class Failed(
        val startingPoint: DeviceDiscoveryStartingPoint,
        val errorMessage: String
    ) : DeviceDiscovery("device_discovery_failed") {

        /**
         * Failed is the only event with a second parameter; the message is passed through
         * unchanged under "error_message".
         */
        override val parameters: Map<String, String?> get() = mapOf(
            startPointParameterName to startingPoint.value,
            "error_message" to errorMessage
        )
    }

    companion object {
        /**
         * A single constant keeps the starting-point key identical across all four events, so they
         * can be matched by start point.
         */
        private const val startPointParameterName = "startpoint"
    }
}
