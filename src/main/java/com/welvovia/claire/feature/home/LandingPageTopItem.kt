package com.welvovia.claire.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders the landing page top view, passing the view state through even when it is null.
 */
class LandingPageTopItem(
    private val viewState: LandingPageViewState?
) {
    @Composable
    fun LazyItemScope.Content() {
        LandingPageTopView(viewState)
    }
}
