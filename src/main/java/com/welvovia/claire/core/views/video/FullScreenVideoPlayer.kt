/*
 * Hosts a media3 PlayerView inside Compose. The view's fullscreen button toggles the shared
 * VideoState, and the player is attached to the view only while that state reports full screen.
 */
package com.welvovia.claire.core.views.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView

@Composable
fun FullScreenVideoPlayer(modifier: Modifier = Modifier) {
    val state = LocalVideoState.current

    AndroidView(
        modifier = modifier,
        factory = { context ->
            PlayerView(context).apply {
                // The listener is set once, when the factory creates the view. The resulting
                // full-screen change reaches the view through update.
                this.setFullscreenButtonClickListener { state.toggleFullScreen() }
            }
        },
        update = { view ->
            // The player is only attached to this view while in full screen mode.
            view.player = if (state.isFullScreen) state.player else null
        }
    )
}
