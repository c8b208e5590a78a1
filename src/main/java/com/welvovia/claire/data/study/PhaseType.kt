/*
 * Enumerates the phase states: not started, untreated, treated and ended.
 */
package com.welvovia.claire.data.study

enum class PhaseType {
    NOT_STARTED, UNTREATED, TREATED, ENDED
}
