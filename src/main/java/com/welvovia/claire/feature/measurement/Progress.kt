/*
 * Pairs the current step number with the total number of steps.
 */
package com.welvovia.claire.feature.measurement

data class Progress(val currentStep: Int, val totalSteps: Int)
