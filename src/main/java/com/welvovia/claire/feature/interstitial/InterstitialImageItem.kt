/*
 * Renders the image URL from the view state's modal info as a full-width, 210dp-tall image that
 * loads asynchronously inside a lazy list item.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

internal class InterstitialImageItem(
    private val viewState: InterstitialViewState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null content description marks the image as decorative for accessibility, and
        // FillBounds stretches it to the fixed box without keeping its aspect ratio.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp),
            model = viewState.modalInfo?.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    }
}
