/*
 * Renders all interstitial cards as a single lazy-list item through InterstitialScroller.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.home.composables.InterstitialCardInfo
import com.welvovia.claire.feature.home.composables.InterstitialScroller

class InterstitialItem(
    private val interstitials: List<InterstitialCardInfo>,
    private val onInterstitialDismiss: (Long) -> Unit,
    private val onInterstitialClick: (Long) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // The list and both Long-taking callbacks pass through as given, with no remember or
        // wrapping, unlike the action-based items.
        InterstitialScroller(interstitials, onInterstitialDismiss, onInterstitialClick)
    }
}
