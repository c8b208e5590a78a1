/*
 * The three phases a measurement can be in: idle, measuring, stopped.
 */
package com.welvovia.claire.feature.measurement

enum class MeasuringState {
    IDLE, MEASURING, STOPPED
}
