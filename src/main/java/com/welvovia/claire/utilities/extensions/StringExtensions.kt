/*
 * Text and time helpers: they look up server translations, supply a placeholder text, and convert
 * fractional hours to seconds and seconds to an h:mm string.
 */
package com.welvovia.claire.utilities.extensions

import com.welvovia.claire.data.localizations.LocalizationRepository

import java.util.concurrent.TimeUnit

fun String.getServerTranslation(localizationRepository: LocalizationRepository): String {
    return localizationRepository.getString(this)
}

val unknownResourceText: String
    get() = String.format("<?%s?>", "resourceId")

/**
 * The fraction is truncated toward zero, so 1.5 gives 5400.
 */
fun Double.hoursToSeconds(): Long {
    val secondsPerMinute = 60
    val minutesPerHour = 60
    return (this * secondsPerMinute * minutesPerHour).toLong()
}

fun Long.secondsToDigitalClock(): String {
    val hours = TimeUnit.SECONDS.toHours(this).toInt()
    // Minutes wrap at 60 and seconds are dropped: 3725 gives "1:02", and 59 gives "0:00".
    val minutes = TimeUnit.SECONDS.toMinutes(this).toInt() % 60
    return when {
        hours > 0 -> String.format("%d:%02d", hours, minutes)
        minutes > 0 -> String.format("0:%02d", minutes)
        else -> "0:00"
    }
}
