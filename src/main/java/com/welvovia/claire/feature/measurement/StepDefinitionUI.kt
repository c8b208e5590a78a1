/*
 * Step kinds for the UI: an area given by id, or the selfie.
 */
package com.welvovia.claire.feature.measurement

sealed class StepDefinitionUI {
    data class Area(val areaId: Int) : StepDefinitionUI()
    data object Selfie : StepDefinitionUI()
}
