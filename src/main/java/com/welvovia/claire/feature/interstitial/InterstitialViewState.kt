/*
 * Holds the interstitial screen's render state as one immutable value.
 */
package com.welvovia.claire.feature.interstitial

import com.welvovia.claire.feature.interstitial.models.TranslatedModalInfo

/**
 * Every field has a default, so InterstitialViewState() is the initial state, with modalInfo and
 * both question counts null until set.
 */
data class InterstitialViewState(
    val modalInfo: TranslatedModalInfo? = null,
    val questionNumber: Int? = null,
    val numberOfQuestions: Int? = null,
    val shouldShowReaction: Boolean = false,
    val shouldPresentReactionFeedback: Boolean = false,
    val hasGivenReaction: Boolean = false,
    val shouldPresentEndOfSurveyDialog: Boolean = false
)
