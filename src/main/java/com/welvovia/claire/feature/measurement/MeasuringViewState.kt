/*
 * Holds the measuring screen's display state; since every property has a default, a no-argument
 * instance starts idle, with zero steps and no device image.
 */
package com.welvovia.claire.feature.measurement

import android.graphics.Bitmap
import com.welvovia.claire.feature.measurement.models.MeasuringState

data class MeasuringViewState(
    val isParticipatingInStudy: Boolean = false,
    val showRoutineInstructions: Boolean = false,
    val currentStep: Int = 0,
    val numberOfSteps: Int = 0,
    val areaId: Int = 0,
    val measuringState: MeasuringState = MeasuringState.IDLE,
    val deviceImage: Bitmap? = null
)
