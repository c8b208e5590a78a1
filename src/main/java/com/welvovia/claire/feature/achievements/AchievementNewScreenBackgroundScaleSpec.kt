/*
 * Gives a Float animation a 2000 ms tween that starts immediately.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

private object AchievementNewScreenBackgroundScaleSpec {
    /**
     * Returns the same tween for every segment, so any state change runs with this timing.
     */
    operator fun invoke(segment: Transition.Segment<AnimationState>): FiniteAnimationSpec<Float> = tween(
        durationMillis = 2000,
        delayMillis = 0,
    )
}
