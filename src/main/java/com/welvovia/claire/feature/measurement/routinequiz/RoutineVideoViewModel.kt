/*
 * Prepares the routine video screen. It reads the skip flag passed in through saved state, falling
 * back to false when it is absent. It builds the video address from a fixed base plus a file
 * picked by device language. onEnableSkipVideo lets the screen unlock skipping later.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class RoutineVideoViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _viewState = MutableStateFlow(RoutineVideoViewState())
    val viewState = _viewState.asStateFlow()

    init {
        val isAbleToSkipVideo = savedStateHandle.get<Boolean>("isAbleToSkipVideo") ?: false
        _viewState.update {
            it.copy(
                isAbleToSkipVideo = isAbleToSkipVideo,
                videoUrl = "https://videostore.example/static/${getVideoFilename()}",
            )
        }
    }

    fun onEnableSkipVideo() {
        _viewState.update {
            it.copy(
                isAbleToSkipVideo = true,
            )
        }
    }

    /**
     * Matches only the language part of the default locale, so regional variants share a file, and
     * every language other than de, th and es falls back to the English file.
     */
    private fun getVideoFilename() =
        when (Locale.getDefault().language) {
            "de" -> "app_videos/BDF24099_Skinly_Routine_DE_1080p.mp4"
            "th" -> "app_videos/BDF24099_Skinly_Routine_THAI_1080p.mp4"
            "es" -> "app_videos/BDF24099_Skinly_Routine_ESP_1080p.mp4"
            else -> "app_videos/BDF24099_Skinly_Routine_ENG_1080p.mp4"
        }
}
