/*
 * Describes one tracking entry of the day survey: title, subtitle, completion flag, and an icon
 * derived from type and completion.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey

import androidx.annotation.StringRes
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.calendars.extensions.getIconResId

data class CalendarTrackingType(
    val trackingType: TrackingType,
    @StringRes val titleResId: Int,
    val subtitle: UiText,
    val isTrackingCompleted: Boolean = true,
) {
    /**
     * Fixed at construction; trackings not yet completed get the outlined icon.
     */
    val imageResId = trackingType.getIconResId(
        onDarkBackground = !isTrackingCompleted
    )
}
