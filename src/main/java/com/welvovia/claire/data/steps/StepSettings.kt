/*
 * Immutable step-tracking settings: an enabled flag and an optional steps goal.
 */
package com.welvovia.claire.data.steps

data class StepSettings(val isEnabled: Boolean, val stepsGoal: Int?)
