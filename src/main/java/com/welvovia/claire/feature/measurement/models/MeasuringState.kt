/*
 * Lifecycle phase of a measurement run, starting at IDLE.
 */
package com.welvovia.claire.feature.measurement.models

enum class MeasuringState {
    IDLE,
    MEASURING,

    /**
     * User requested measurement stop
     */
    STOPPED,
}
