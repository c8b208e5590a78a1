/*
 * Names the screens where the measurement flow can start.
 */
package com.welvovia.claire.feature.measurement.models

enum class MeasurementStartDestination {
    ROUTINE,
    MEASUREMENT_STEPS,
    SELFIE_CREATE,
    MEASURING,
}
