/*
 * Renders the modal info from the view state captured at construction as the interstitial body
 * inside a lazy list item.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class InterstitialContentItem(
    private val viewState: InterstitialViewState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        viewState.modalInfo?.let { InterstitialContent(it) }
    }
}
