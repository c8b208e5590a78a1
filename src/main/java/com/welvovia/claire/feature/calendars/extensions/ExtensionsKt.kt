/*
 * Maps tracking and calendar enum values to the drawable and string resources the calendar screens
 * show. Each mapping is a when expression over its enum with no else branch, so the compiler
 * requires every constant to be handled and a new constant fails to build until it is mapped here;
 * isStatic instead uses else, so new calendar types default to false. Tracking icons can switch to
 * a dark-background variant, while calendar type images and tab labels have one resource each.
 */
package com.welvovia.claire.feature.calendars.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.feature.calendars.R

/**
 * Returns the icon for a tracking type, using the _dark drawable when onDarkBackground is true;
 * for example MOOD with true gives calendar_type_mood_dark, and with false gives
 * calendar_type_mood.
 */
@DrawableRes
fun TrackingType.getIconResId(onDarkBackground: Boolean): Int {
    return when (this) {
        TrackingType.ALLERGY -> if (onDarkBackground) {
            R.drawable.calendar_type_allergy_dark
        } else {
            R.drawable.calendar_type_allergy
        }

        TrackingType.MOOD -> if (onDarkBackground) {
            R.drawable.calendar_type_mood_dark
        } else {
            R.drawable.calendar_type_mood
        }

        TrackingType.NUTRITION -> if (onDarkBackground) {
            R.drawable.calendar_type_nutrition_dark
        } else {
            R.drawable.calendar_type_nutrition
        }

        TrackingType.PRODUCT_USAGE -> if (onDarkBackground) {
            R.drawable.calendar_type_product_dark
        } else {
            R.drawable.calendar_type_product
        }

        // DAYSY, STEPS and SHAVING have one drawable each, returned whatever onDarkBackground is.
        TrackingType.DAYSY -> R.drawable.calendar_type_fertility
        TrackingType.SLEEP -> if (onDarkBackground) {
            R.drawable.calendar_type_sleep_length_dark
        } else {
            R.drawable.calendar_type_sleep_length
        }

        TrackingType.FEMALE_HEALTH -> if (onDarkBackground) {
            R.drawable.calendar_type_cycle_dark
        } else {
            R.drawable.calendar_type_cycle
        }

        TrackingType.STEPS -> R.drawable.calendar_type_steps
        TrackingType.DERMATITIS -> if (onDarkBackground) {
            R.drawable.calendar_type_dermatitis_dark
        } else {
            // The light dermatitis icon comes from the ic_settings set rather than the
            // calendar_type set, unlike its dark variant.
            R.drawable.ic_settings_dermatitis_tracking
        }

        TrackingType.SHAVING -> R.drawable.ic_settings_shaving_tracking
    }
}

/**
 * Image for a calendar type; SLEEP_LENGTH and SLEEP_QUALITY get separate images, and FERTILITY
 * shares calendar_type_fertility with TrackingType.DAYSY.
 */
@get:DrawableRes
val CalendarType.calendarImageResId: Int
    get() {
        return when (this) {
            CalendarType.MEASUREMENTS -> R.drawable.calendar_type_measurement
            CalendarType.ALLERGY -> R.drawable.calendar_type_allergy
            CalendarType.PRODUCT_USAGE -> R.drawable.calendar_type_product
            CalendarType.NUTRITION -> R.drawable.calendar_type_nutrition
            CalendarType.SLEEP_LENGTH -> R.drawable.calendar_type_sleep_length
            CalendarType.SLEEP_QUALITY -> R.drawable.calendar_type_sleep_quality
            CalendarType.MOOD -> R.drawable.calendar_type_mood
            CalendarType.FEMALE_HEALTH -> R.drawable.calendar_type_cycle
            CalendarType.FERTILITY -> R.drawable.calendar_type_fertility
            CalendarType.STEPS -> R.drawable.calendar_type_steps
        }
    }

/**
 * Only MEASUREMENTS counts as static; every other type, including any added later, returns false.
 */
fun CalendarType.isStatic(): Boolean {
    return when (this) {
        CalendarType.MEASUREMENTS -> true
        else -> false
    }
}

/**
 * Tab label string for a calendar type; FERTILITY uses calendar_daysy_tab.
 */
@get:StringRes
val CalendarType.textResId: Int
    get() {
        return when (this) {
            CalendarType.MEASUREMENTS -> R.string.calendar_measurements_tab
            CalendarType.ALLERGY -> R.string.calendar_allergy_tab
            CalendarType.PRODUCT_USAGE -> R.string.calendar_products_tab
            CalendarType.NUTRITION -> R.string.calendar_nutrition_tab
            CalendarType.SLEEP_LENGTH -> R.string.calendar_sleep_length_tab
            CalendarType.SLEEP_QUALITY -> R.string.calendar_sleep_quality_tab
            CalendarType.MOOD -> R.string.calendar_mood_tab
            CalendarType.FEMALE_HEALTH -> R.string.calendar_cycle_tab
            CalendarType.FERTILITY -> R.string.calendar_daysy_tab
            CalendarType.STEPS -> R.string.calendar_steps_tab
        }
    }
