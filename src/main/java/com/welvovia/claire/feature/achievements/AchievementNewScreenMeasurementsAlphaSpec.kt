/*
 * Gives a Float animation a 1000 ms tween after a 1500 ms delay, so it ends 2500 ms in.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

private object AchievementNewScreenMeasurementsAlphaSpec {
    /**
     * Same timing as AchievementNewScreenMeasurementsOffsetYSpec, so the two run in step.
     */
    operator fun invoke(segment: Transition.Segment<AnimationState>): FiniteAnimationSpec<Float> = tween(
        durationMillis = 1000,
        delayMillis = 1500,
    )
}
