/*
 * Shows the current question number against the total number of questions as a lazy list item,
 * reading both from the captured view state.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class QuestionCounterItem(
    private val viewState: InterstitialViewState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        QuestionCounter(viewState.questionNumber ?: return, viewState.numberOfQuestions ?: return)
    }
}
