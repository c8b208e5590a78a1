/*
 * Shares one VideoState down the composition tree to the video composables.
 */
package com.welvovia.claire.core.views.video

import android.app.Activity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

var LocalVideoState: ProvidableCompositionLocal<VideoState> = compositionLocalOf { VideoState(false, Activity()) }
