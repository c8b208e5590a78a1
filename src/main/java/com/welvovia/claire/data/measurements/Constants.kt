/*
 * Defines one shared constant, a periodic measurement instruction count of four.
 */
package com.welvovia.claire.data.measurements

object Constants {
    const val periodicMeasurementInstructionCount: Int = 4
}
