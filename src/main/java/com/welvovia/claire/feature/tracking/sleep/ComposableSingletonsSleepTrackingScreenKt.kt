/*
 * Holds two composable lambdas that are built once, when the object initializes, and reused on
 * every composition. Each lambda reads the change bits and the composer's skipping state, then
 * either draws its content between optional trace markers or jumps to the end of its group. The
 * first draws an app bar titled with the sleep title string. The second renders the whole sleep
 * tracking screen with fixed state and callbacks that do nothing.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.AppBar

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Each composableLambdaInstance result is cast to Function2, and those casts are unchecked, so
 * this annotation silences the warnings they raise.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SleepTrackingScreenKt` {
    /**
     * The integer key names this lambda's group and is repeated in traceEventStart, so keep the
     * two equal. For example, changed = 2 gives 2 and 0xb = 2, so a skipping composer passes over
     * the app bar, while changed = 3 gives 3 and the app bar is drawn.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1518535298,
        false,
        { composer: Composer, changed: Int ->
            // Skip when no input changed and the composer allows skipping
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // Start and end are both guarded by isTraceInProgress, so a trace section is
                // opened only when its matching end is expected too.
                if (isTraceInProgress()) traceEventStart(
                    -1518535298,
                    changed,
                    -1,
                    "com.welvovia.claire.feature.tracking.sleep.ComposableSingletons\$SleepTrackingScreenKt.lambda-1.<anonymous> (SleepTrackingScreen.kt:277)",
                )
                // Resolving the title with stringResource during composition makes it follow the
                // current configuration's resources.
                AppBar(stringResource(R.string.sleep_title), Color.Transparent, Color.White)

                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        511045218,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) traceEventStart(
                    511045218,
                    changed,
                    -1,
                    "com.welvovia.claire.feature.tracking.sleep.ComposableSingletons\$SleepTrackingScreenKt.lambda-2.<anonymous> (SleepTrackingScreen.kt:559)",
                )
                // The state sets 8 hours and 15 minutes, but start and end are both the current
                // moment, so the hour and minute fields do not match the span between the two
                // times. The positional arguments are empty lambdas of zero, one or two parameters
                // and nulls, so no interaction has any effect.
                SleepTrackingScreen(
                    LocalDate.now(),
                    SleepTrackingViewState(
                        hoursSleep = 8,
                        minutesSleep = 15,
                        sleepStartTime = LocalDateTime.now(),
                        sleepEndTime = LocalDateTime.now(),
                        isReadOnly = false
                    ),
                    { },
                    null,
                    { _ -> },
                    { },
                    { },
                    null,
                    { },
                    { _, _ -> },
                    { _, _ -> },
                    { _ -> },
                    { },
                    null,
                    { },
                    { _ -> },
                    { },
                    { },
                    { },
                )

                // Closes the trace section opened above before the lambda returns.
                if (isTraceInProgress()) traceEventEnd()
            } else composer.skipToGroupEnd()
        },
    ) as Function2<Composer, Int, Unit>
}
