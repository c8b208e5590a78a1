/*
 * Plays a URI through the player held by the current VideoState and shows it in a PlayerView. The
 * composable loads the item into each player the state holds, sends end and error events to the
 * callbacks and, if a progress callback is given, polls the position with the progress flow for as
 * long as the effect runs. Leaving composition stops the player. The view holds the player only
 * while the state is not fullscreen.
 */
package com.welvovia.claire.core.views.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Emits the playback position as a fraction of the duration while the player is playing.
fun Player.progress(updateFrequency: Duration = 500.milliseconds): Flow<Float> = flow {
    // The loop ends only when the collecting coroutine is cancelled, which takes effect at the
    // delay.
    while (true) {
        if (isPlaying) {
            // Nothing is emitted while paused or buffering. For example, 15000 ms into a 60000 ms
            // video gives 0.25.
            emit(currentPosition.toFloat() / duration.toFloat())
        }
        delay(updateFrequency)
    }
}.flowOn(Dispatchers.Main)

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    uri: String,
    playWhenReady: Boolean = false,
    useController: Boolean = true,
    onProgressChanged: ((Float) -> Unit)? = null,
    onVideoEnded: (() -> Unit)? = null,
    onErrorMessage: ((String) -> Unit)? = null,
) {
    val state = LocalVideoState.current
    val item = remember(uri) { MediaItem.Builder().setUri(uri).build() }

    // collect never returns, and without a progress callback awaitCancellation waits instead, so
    // this coroutine stays suspended until the composable leaves composition or the item or the
    // player changes; then it removes its listener from that player.
    LaunchedEffect(item, state.player) {
        // With no player yet, nothing is loaded and the effect ends.
        state.player?.apply {
            setMediaItem(item)
            setPlayWhenReady(playWhenReady)
            val listener = object: Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if(playbackState == Player.STATE_ENDED) {
                        // Sends a final 1.0 because polling stops emitting once the player is no
                        // longer playing.
                        onProgressChanged?.invoke(1.0f)
                        onVideoEnded?.invoke()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    onErrorMessage?.invoke("${error.errorCodeName} (${error.errorCode})")
                }
            }
            addListener(listener)
            // Preparing after the item and listener are set lets early state changes reach the
            // listener.
            prepare()
            try {
                if (onProgressChanged != null) {
                    progress().collect {
                        onProgressChanged(it)
                    }
                }
                awaitCancellation()
            } finally {
                removeListener(listener)
            }
        }
    }

    // Keyed on Unit, so stop runs once on disposal and not on each recomposition.
    DisposableEffect(Unit) {
        onDispose {
            state.player?.stop()
        }
    }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            PlayerView(context).apply {
                setFullscreenButtonClickListener {
                    state.toggleFullScreen()
                }
                setUseController(useController)
            }
        },
        update = {
            it.player = if (!state.isFullScreen) state.player else null
        }
    )
}
