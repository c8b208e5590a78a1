/*
 * Maps each skin-status enum (air quality, allergy severity, mood, sleep quality and UV index) to
 * a theme color for its bar and a string resource for its label. Each enum gets a pair of
 * extension properties, barColor and textResId, recomputed on every read by an exhaustive when
 * with no else branch. Adding an enum constant therefore stops compilation until both mappings
 * cover it. Within a pair, the grouping of constants must match, so the color and label of one
 * value describe the same band.
 */
package com.welvovia.claire.feature.skinstatus.extensions

import com.welvovia.claire.core.views.theme.color_air_quality_excellent
import com.welvovia.claire.core.views.theme.color_air_quality_good
import com.welvovia.claire.core.views.theme.color_air_quality_low
import com.welvovia.claire.core.views.theme.color_air_quality_moderate
import com.welvovia.claire.core.views.theme.color_air_quality_poor
import com.welvovia.claire.core.views.theme.color_quality_fairly_bad
import com.welvovia.claire.core.views.theme.color_quality_fairly_good
import com.welvovia.claire.core.views.theme.color_quality_okay
import com.welvovia.claire.core.views.theme.color_quality_very_bad
import com.welvovia.claire.core.views.theme.color_quality_very_good
import com.welvovia.claire.core.views.theme.color_transparent
import com.welvovia.claire.core.views.theme.color_uv_index_extreme
import com.welvovia.claire.core.views.theme.color_uv_index_high
import com.welvovia.claire.core.views.theme.color_uv_index_low
import com.welvovia.claire.core.views.theme.color_uv_index_medium
import com.welvovia.claire.core.views.theme.color_uv_index_very_high
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.skinstatus.models.AirQuality
import com.welvovia.claire.data.skinstatus.models.UVIndex
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.feature.skinstatus.R

/**
 * Levels pair up into five bands; for example, SEVEN and EIGHT both give color_air_quality_good,
 * while NONE is drawn with color_transparent.
 */
val AirQuality.barColor get() = when (this) {
    AirQuality.NONE -> color_transparent
    AirQuality.ONE, AirQuality.TWO -> color_air_quality_poor
    AirQuality.THREE, AirQuality.FOUR -> color_air_quality_low
    AirQuality.FIVE, AirQuality.SIX -> color_air_quality_moderate
    AirQuality.SEVEN, AirQuality.EIGHT -> color_air_quality_good
    AirQuality.NINE, AirQuality.TEN -> color_air_quality_excellent
}

/**
 * Uses the same two-level bands as barColor, so FIVE reads air_quality_moderate and is drawn in
 * color_air_quality_moderate, and NONE has its own label.
 */
val AirQuality.textResId get() = when (this) {
    AirQuality.NONE -> R.string.air_quality_none
    AirQuality.ONE, AirQuality.TWO -> R.string.air_quality_poor
    AirQuality.THREE, AirQuality.FOUR -> R.string.air_quality_low
    AirQuality.FIVE, AirQuality.SIX -> R.string.air_quality_moderate
    AirQuality.SEVEN, AirQuality.EIGHT -> R.string.air_quality_good
    AirQuality.NINE, AirQuality.TEN -> R.string.air_quality_excellent
}

/**
 * Runs from very_bad to very_good across the five severities, so each severity gets its own color.
 */
val AllergySeverity.barColor get() = when (this) {
    AllergySeverity.BAD -> color_quality_very_bad
    AllergySeverity.NOT_WELL -> color_quality_fairly_bad
    AllergySeverity.OKAY -> color_quality_okay
    AllergySeverity.GOOD -> color_quality_fairly_good
    AllergySeverity.PERFECT -> color_quality_very_good
}

/**
 * The resource suffix counts up from BAD at 0 to PERFECT at 4, following the same order as the
 * colors in barColor.
 */
val AllergySeverity.textResId get() = when (this) {
    AllergySeverity.BAD -> R.string.allergy_level_0
    AllergySeverity.NOT_WELL -> R.string.allergy_level_1
    AllergySeverity.OKAY -> R.string.allergy_level_2
    AllergySeverity.GOOD -> R.string.allergy_level_3
    AllergySeverity.PERFECT -> R.string.allergy_level_4
}

/**
 * Branches are listed best first, the reverse of AllergySeverity, but the same five shared quality
 * colors are reused.
 */
val MoodQuality.barColor get() = when (this) {
    MoodQuality.EXCITED -> color_quality_very_good
    MoodQuality.HAPPY -> color_quality_fairly_good
    MoodQuality.OKAY -> color_quality_okay
    MoodQuality.STRESSED -> color_quality_fairly_bad
    MoodQuality.SAD -> color_quality_very_bad
}

/**
 * EXCITED gets mood_level_4 and SAD gets mood_level_0, so the index rises with mood even though
 * the branches are listed from best to worst.
 */
val MoodQuality.textResId get() = when (this) {
    MoodQuality.EXCITED -> R.string.mood_level_4
    MoodQuality.HAPPY -> R.string.mood_level_3
    MoodQuality.OKAY -> R.string.mood_level_2
    MoodQuality.STRESSED -> R.string.mood_level_1
    MoodQuality.SAD -> R.string.mood_level_0
}

/**
 * There are only four values, so color_quality_okay is never used here: AVERAGE takes fairly_bad
 * and GOOD takes fairly_good, leaving no middle color.
 */
val SleepQuality.barColor get() = when (this) {
    SleepQuality.BAD -> color_quality_very_bad
    SleepQuality.AVERAGE -> color_quality_fairly_bad
    SleepQuality.GOOD -> color_quality_fairly_good
    SleepQuality.EXCELLENT -> color_quality_very_good
}

/**
 * Labels follow the constant names one to one, unlike the numbered allergy and mood strings.
 */
val SleepQuality.textResId get() = when (this) {
    SleepQuality.BAD -> R.string.sleep_quality_bad
    SleepQuality.AVERAGE -> R.string.sleep_quality_average
    SleepQuality.GOOD -> R.string.sleep_quality_good
    SleepQuality.EXCELLENT -> R.string.sleep_quality_excellent
}

/**
 * Bands are uneven: 0–2 low, 3–5 medium, 6–7 high, 8–10 very high and 11–12 extreme.
 */
val UVIndex.barColor get() = when (this) {
    UVIndex.ZERO, UVIndex.ONE, UVIndex.TWO -> color_uv_index_low
    UVIndex.THREE, UVIndex.FOUR, UVIndex.FIVE -> color_uv_index_medium
    UVIndex.SIX, UVIndex.SEVEN -> color_uv_index_high
    UVIndex.EIGHT, UVIndex.NINE, UVIndex.TEN -> color_uv_index_very_high
    UVIndex.ELEVEN, UVIndex.TWELVE -> color_uv_index_extreme
}

/**
 * Must keep the same bands as barColor; for example, SEVEN gives both uv_index_high and
 * color_uv_index_high.
 */
val UVIndex.textResId get() = when (this) {
    UVIndex.ZERO, UVIndex.ONE, UVIndex.TWO -> R.string.uv_index_low
    UVIndex.THREE, UVIndex.FOUR, UVIndex.FIVE -> R.string.uv_index_medium
    UVIndex.SIX, UVIndex.SEVEN -> R.string.uv_index_high
    UVIndex.EIGHT, UVIndex.NINE, UVIndex.TEN -> R.string.uv_index_very_high
    UVIndex.ELEVEN, UVIndex.TWELVE -> R.string.uv_index_extreme
}
