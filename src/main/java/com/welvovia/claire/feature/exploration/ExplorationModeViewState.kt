/*
 * Immutable exploration-mode UI state with the light mode defaulting to WHITE, optional device and
 * snapshot bitmaps, and display flags that are all false by default.
 */
package com.welvovia.claire.feature.exploration

import android.graphics.Bitmap
import com.welvovia.claire.data.device.models.LightMode

data class ExplorationModeViewState(
    val showIntroduction: Boolean = false,
    val isLightingButtonsAvailable: Boolean = false,
    val lightMode: LightMode = LightMode.WHITE,
    val deviceImage: Bitmap? = null,
    val showHighEnergyWarning: Boolean = false,
    val snapshot: Bitmap? = null,
    val showSnapshot: Boolean = false,
)
