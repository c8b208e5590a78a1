/*
 * Builds a LazyItemScope content lambda that renders the thumbs reaction composable, letting a
 * lazy list add it as one item and forward the chosen reaction.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.data.interstitials.InterstitialReactionType
import com.welvovia.claire.feature.interstitial.composables.InterstitialThumbsReaction

internal fun thumbsReactionItem(
    onReactionGiven: (InterstitialReactionType) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    InterstitialThumbsReaction(onReactionGiven)
}
