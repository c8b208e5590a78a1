/*
 * Wraps the itch view as a lazy-list item, handing it the view state's itch value and passing
 * selections to the callback unchanged.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DermatitisItchItem(
    private val viewState: DermatitisTrackingViewState,
    private val onDermatitisItchSelected: (Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        DermatitisItchView(
            itch = viewState.dermatitisItch,
            onDermatitisItchSelected = onDermatitisItchSelected
        )
    }
}
