/*
 * Draws a plain header with question progress taken from the view state and passes the close
 * callback through, so the header's close action reaches the caller.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PlainHeaderItem(
    private val viewState: InterstitialViewState,
    private val onCloseClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        InterstitialPlainHeader(
            viewState.questionNumber ?: return,
            viewState.numberOfQuestions ?: return,
            onCloseClicked,
        )
    }
}
