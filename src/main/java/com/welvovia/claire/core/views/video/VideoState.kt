/*
 * Keeps an ExoPlayer and a fullscreen flag in Compose state, tied to an activity's lifecycle. As a
 * lifecycle observer it builds the player on start and releases it on stop. Both steps are skipped
 * while the activity is changing configuration, so the current player is kept.
 */
package com.welvovia.claire.core.views.video

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class VideoState(fullscreen: Boolean, private val activity: Activity): DefaultLifecycleObserver {
    var isFullScreen by mutableStateOf(fullscreen)
        private set

    var player by mutableStateOf<ExoPlayer?>(null)
        private set

    override fun onStart(owner: LifecycleOwner) {
        if (activity.isChangingConfigurations.not()) {
            player = ExoPlayer.Builder(activity).build()
        }
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (activity.isChangingConfigurations.not()) {
            player?.release()
            player = null
        }
        super.onStop(owner)
    }

    fun toggleFullScreen() {
        isFullScreen = !isFullScreen
    }
}
