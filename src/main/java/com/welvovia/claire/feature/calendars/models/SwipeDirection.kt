/*
 * Names the two horizontal directions a swipe gesture can take.
 */
package com.welvovia.claire.feature.calendars.models

enum class SwipeDirection {
    LEFT,
    RIGHT,
}
