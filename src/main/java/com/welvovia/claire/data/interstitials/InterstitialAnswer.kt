/*
 * Holds a survey answer as a set of chosen button ids plus a set of range selections.
 */
package com.welvovia.claire.data.interstitials

data class InterstitialAnswer(
    val buttons: MutableSet<Long>,
    val rangeSelectionAnswers: Set<RangeSelectionAnswer>
)
