/*
 * When the receiver is true, clears the marker by passing two nulls. False does nothing.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.ui.geometry.Offset

internal suspend fun Boolean.updateMarkerIfVisible(updateMarker: (String?, Offset?) -> Unit) {
    if (this) updateMarker(null, null)
}
