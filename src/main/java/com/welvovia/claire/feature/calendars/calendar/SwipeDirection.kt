/*
 * Lists the two horizontal directions a swipe can take.
 */
package com.welvovia.claire.feature.calendars.calendar

enum class SwipeDirection {
    LEFT,
    RIGHT
}
