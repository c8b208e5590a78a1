/*
 * Stacks a loading layer over arbitrary content. The content is always drawn, and while isLoading
 * is true a full-size translucent black box with a centred spinner is drawn over it.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.color_black_opacity
import com.welvovia.claire.core.views.theme.color_colorPrimary

/**
 * Shows [content] and, while [isLoading], a dimmed layer with a progress indicator over it that
 * takes the taps meant for the content.
 */
@Composable
fun ProgressOverlay(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    color: Color = color_colorPrimary,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        // The content is composed first so that the overlay, declared later in the same Box, lies
        // above it.
        content()
        if (isLoading) {
            // The empty no-ripple click handler takes every tap on the overlay, so the content
            // underneath cannot be used while loading, and no ripple appears.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color_black_opacity)
                    .noRippleClickable { },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = color)
            }
        }
    }
}
