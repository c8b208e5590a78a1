/*
 * Gives an Int animation a 3000 ms tween after a 500 ms delay, so it ends 3500 ms after the
 * transition starts.
 */
package com.welvovia.claire.feature.achievements

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

private object AchievementNewScreenMeasurementCounterSpec {
    /**
     * Returns the same tween for every segment, whatever the direction.
     */
    operator fun invoke(segment: Transition.Segment<AnimationState>): FiniteAnimationSpec<Int> = tween(
        durationMillis = 3000,
        delayMillis = 500,
    )
}
