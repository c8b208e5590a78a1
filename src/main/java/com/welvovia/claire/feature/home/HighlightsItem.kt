/*
 * Renders the highlights section of a lazy list by passing its flag, skin parameter list and two
 * wrapped callbacks to LandingPageHighlights.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welvovia.claire.feature.home.composables.LandingPageHighlights
import com.welvovia.claire.feature.home.models.SkinParameterUI

class HighlightsItem(
    private val showAddHighlightsButton: Boolean,
    private val onEditFavorites: () -> Unit,
    private val skinCardHighlights: List<SkinParameterUI>,
    private val onFavoriteClicked: (Int?) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Each remember is keyed on its own callback, so the edit and favorite actions are rebuilt
        // separately. An action is rebuilt only when its own callback instance changes. The
        // arguments are positional and must keep this order.
        LandingPageHighlights(
            showAddHighlightsButton,
            remember(onEditFavorites) { EditFavoritesAction(onEditFavorites) },
            skinCardHighlights,
            remember(onFavoriteClicked) { FavoriteClickAction(onFavoriteClicked) }
        )
    }
}
