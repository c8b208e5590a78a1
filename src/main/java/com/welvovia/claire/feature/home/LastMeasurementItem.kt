/*
 * Renders the last-measurement details taken from the view state.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LastMeasurementItem(
    private val viewState: LandingPageViewState?
) {
    @Composable
    fun LazyItemScope.Content() {
        // A null view state makes both latestSync and nextFeatureUnlock arrive as null.
        LastMeasurementInfo(
            latestSync = viewState?.latestSync,
            nextFeatureUnlock = viewState?.nextFeatureUnlock,
        )
    }
}
