/*
 * Supplies the display resources for a morning or evening routine: each constant maps, through
 * computed getters, to its title, time period, explanation, background and icon, and builds the
 * ordered list of three RoutineStep entries for that moment. The step list depends on one flag,
 * isParticipatingInStudy, which swaps every step's image and text for a study variant while
 * keeping the colour of each position. Nothing is cached; each getter or stepsData call evaluates
 * its when anew, so callers may read them repeatedly.
 */
package com.welvovia.claire.feature.measurement.routine

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.core.views.theme.color_routine_blue
import com.welvovia.claire.core.views.theme.color_routine_green
import com.welvovia.claire.core.views.theme.color_routine_purple
import com.welvovia.claire.core.views.theme.color_routine_yellow
import com.welvovia.claire.feature.measurement.R

enum class RoutineMoment {
    MORNING,
    EVENING;

    /**
     * Every getter below is an exhaustive when over the constants, so adding a constant will not
     * compile until each property gets a branch.
     */
    @get:StringRes
    val titleResId: Int
        get() = when (this) {
            MORNING -> R.string.routine_morning_title
            EVENING -> R.string.routine_evening_title
        }

    @get:StringRes
    val timePeriodResId: Int
        get() = when (this) {
            MORNING -> R.string.routine_morning_time_period
            EVENING -> R.string.routine_evening_time_period
        }

    @get:StringRes
    val explanationResId: Int
        get() = when (this) {
            MORNING -> R.string.routine_morning_explanation
            EVENING -> R.string.routine_evening_explanation
        }

    @get:DrawableRes
    val backgroundImageResId: Int
        get() = when (this) {
            MORNING -> R.drawable.routine_morning_bg
            EVENING -> R.drawable.routine_evening_bg
        }

    @get:DrawableRes
    val imageResId: Int
        get() = when (this) {
            MORNING -> R.drawable.ic_routine_morning
            EVENING -> R.drawable.ic_routine_evening
        }

    /**
     * Returns a fresh list on each call. Example: MORNING with the flag false gives wake up,
     * measurement, cleansing in yellow, green, blue; with true it gives the study step texts 1 to
     * 3 with the routine_measurement_old, routine_cleansing_old and routine_products_old images,
     * same colours.
     */
    fun stepsData(isParticipatingInStudy: Boolean) = when (this) {
        MORNING -> {
            listOf(
                RoutineStep(
                    imageResId = if (isParticipatingInStudy) R.drawable.routine_measurement_old else R.drawable.routine_wake_up,
                    colorResId = color_routine_yellow,
                    textResId = if (isParticipatingInStudy) R.string.routine_morning_explanation_step_1 else R.string.routine_wake_up
                ),
                RoutineStep(
                    imageResId = if (isParticipatingInStudy) R.drawable.routine_cleansing_old else R.drawable.routine_measurement,
                    colorResId = color_routine_green,
                    textResId = if (isParticipatingInStudy) R.string.routine_morning_explanation_step_2 else R.string.routine_measurement
                ),
                RoutineStep(
                    imageResId = if (isParticipatingInStudy) R.drawable.routine_products_old else R.drawable.routine_cleansing,
                    colorResId = color_routine_blue,
                    textResId = if (isParticipatingInStudy) R.string.routine_morning_explanation_step_3 else R.string.routine_cleansing
                )
            )
        }

        // EVENING keeps measurement in second place but starts with cleansing and ends with night
        // care in purple; the study variant ends with routine_products_old instead.
        EVENING -> {
            listOf(
                RoutineStep(
                    imageResId = if (isParticipatingInStudy) R.drawable.routine_cleansing_old else R.drawable.routine_cleansing,
                    colorResId = color_routine_blue,
                    textResId = if (isParticipatingInStudy) R.string.routine_evening_explanation_step_1 else R.string.routine_cleansing
                ),
                RoutineStep(
                    imageResId = if (isParticipatingInStudy) R.drawable.routine_measurement_old else R.drawable.routine_measurement,
                    colorResId = color_routine_green,
                    textResId = if (isParticipatingInStudy) R.string.routine_evening_explanation_step_2 else R.string.routine_measurement
                ),
                RoutineStep(
                    imageResId = if (isParticipatingInStudy) R.drawable.routine_products_old else R.drawable.routine_night_care,
                    colorResId = color_routine_purple,
                    textResId = if (isParticipatingInStudy) R.string.routine_evening_explanation_step_3 else R.string.routine_night_care
                )
            )
        }
    }
}
