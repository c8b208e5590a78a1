package com.welvovia.claire.data.interstitials

/**
 * Sets collapse repeated button ids or range selections before sending.
 */
data class InterstitialAnswer(
    val buttons: Set<Long>,
    val rangeSelectionAnswers: Set<RangeSelectionAnswer>
)
