/*
 * Holds a study's measurement steps and returns a copy ordered by each step's index.
 */
package com.welvovia.claire.data.study

data class StudyMeasurementScheme(
    val steps: List<Step>
) {
    fun sortedStepsByIndex() = steps.sortedBy { it.index }
}
