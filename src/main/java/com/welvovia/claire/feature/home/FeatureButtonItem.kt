/*
 * Renders a FeatureButton as a lazy-list item with 20dp horizontal and 10dp vertical padding.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welvovia.claire.feature.home.composables.FeatureButton

class FeatureButtonItem(
    private val state: FeatureButtonState
) {
    @Composable
    fun LazyItemScope.Content() {
        // Unlike the remembered actions elsewhere, this click action is built anew on each
        // recomposition from the same state.
        FeatureButton(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            state = state,
            onClick = FeatureButtonClickAction(state))
    }
}
