/*
 * Display modes for a SpeedometerCard, chosen from the current SkinSectionData.
 */
package com.welvovia.claire.feature.home.composables

enum class SpeedometerCardState {
    LOADING,
    UNAVAILABLE,
    NO_REPORT,
    DATA,
}
