/*
 * Two-state enum that tells an idle animation from a started one; the achievement view state
 * defaults it to IDLE.
 */
package com.welvovia.claire.feature.achievements

/**
 * Enumeration representing the possible states of an animation.
 * This enum defines whether the animation is in an idle state or has started.
 *
 * - `IDLE`: Represents the state when no animation is currently running.
 * - `START`: Represents the state when an animation has been initiated.
 */
enum class AnimationState {
    IDLE,
    START
}
