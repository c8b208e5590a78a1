/*
 * Passes the receiving index straight to the callback, unchanged.
 */
package com.welvovia.claire.feature.calendars.calendar

internal suspend fun Int.notifyIndexVisibleMonthChanged(onIndexChanged: (Int) -> Unit) {
    onIndexChanged(this)
}
