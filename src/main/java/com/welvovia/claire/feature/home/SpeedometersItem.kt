package com.welvovia.claire.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.home.composables.LandingPageSpeedometers

/**
 * Renders the speedometer section as a lazy-list item by passing its SkinSectionData unchanged to
 * LandingPageSpeedometers.
 */
class SpeedometersItem(
    private val skinSectionData: SkinSectionData
) {
    @Composable
    fun LazyItemScope.Content() {
        LandingPageSpeedometers(skinSectionData)
    }
}
