/*
 * Three horizontal positions for a calendar position marker arrow.
 */
package com.welvovia.claire.feature.calendars.calendar.component

enum class PositionMarkerArrow() {
    LEFT,
    CENTER,
    RIGHT
}
