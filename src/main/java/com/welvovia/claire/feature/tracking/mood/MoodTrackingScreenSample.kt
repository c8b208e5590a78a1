/*
 * Renders the mood tracking screen for today's date with an okay mood, empty callbacks and one
 * null argument.
 */
package com.welvovia.claire.feature.tracking.mood

import androidx.compose.runtime.Composable
import com.welvovia.claire.data.mood.MoodQuality
import java.time.LocalDate

@Composable
fun MoodTrackingScreenSample() {
    MoodTrackingScreen(
        LocalDate.now(),
        MoodTrackingViewState(
            quality = MoodQuality.OKAY,
        ), {}, {}, {}, null, {}, {}, {},
    )
}
