/*
 * Lists when measurements are taken: morning only, evening only, or both.
 */
package com.welvovia.claire.data.study

enum class MeasuringType {
    MORNING_ONLY, EVENING_ONLY, MORNING_AND_EVENING
}
