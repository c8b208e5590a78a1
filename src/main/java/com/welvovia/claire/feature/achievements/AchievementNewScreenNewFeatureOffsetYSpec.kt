/*
 * Gives a Dp animation a 1000 ms tween after a 2500 ms delay, so it ends 3500 ms after the
 * transition starts.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

private object AchievementNewScreenNewFeatureOffsetYSpec {
    /**
     * Same timing as AchievementNewScreenNewFeatureAlphaSpec, for every segment.
     */
    operator fun invoke(segment: Transition.Segment<AnimationState>): FiniteAnimationSpec<Dp> = tween(
        durationMillis = 1000,
        delayMillis = 2500,
    )
}
