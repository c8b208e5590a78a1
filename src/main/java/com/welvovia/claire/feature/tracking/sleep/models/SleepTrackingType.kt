/*
 * Separates sleep start from wake-up and maps each to its bottom-sheet title string.
 */
package com.welvovia.claire.feature.tracking.sleep.models

import androidx.annotation.StringRes
import com.welvovia.claire.feature.tracking.sleep.R

enum class SleepTrackingType {
    SLEEP,
    WAKEUP;

    val bottomSheetTitleResId: Int
        /**
         * The `when` has no `else` branch, so a new constant won't compile until it gets a title.
         */
        @StringRes get() = when (this) {
            SLEEP -> R.string.sleep_duration_start
            WAKEUP -> R.string.sleep_duration_end
        }
}
