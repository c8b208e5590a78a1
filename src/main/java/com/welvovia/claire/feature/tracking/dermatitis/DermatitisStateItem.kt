/*
 * Wraps the dermatitis state view as a lazy-list item; it reads the state from the view state and
 * forwards each selected Int to the callback.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DermatitisStateItem(
    private val viewState: DermatitisTrackingViewState,
    private val onDermatitisStateSelected: (Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        DermatitisStateView(
            state = viewState.dermatitisState,
            onDermatitisStateSelected = onDermatitisStateSelected
        )
    }
}
