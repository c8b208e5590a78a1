/*
 * Formats dates and date-times as display strings, using fixed patterns or localized styles, and
 * checks dates against today or against each other. It also builds java.time values from the
 * fields of a java.util.Calendar and formats an inch count as feet and inches. Most formatters
 * pass Locale.getDefault() explicitly, but getFullLocaleDate and getShortLocalDateTime use the
 * formatter's own default locale.
 */
package com.welvovia.claire.core.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

fun OffsetDateTime.getYearMonth(): String {
    val formatter = DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault())
    return this.format(formatter)
}

val OffsetDateTime.shortLocaleDate: String
    get() {
        val formatter = DateTimeFormatter.ofPattern("d MMM yy", Locale.getDefault())
        return format(formatter)
    }

val LocalDate.shortLocaleDate: String
    get() {
        val formatter = DateTimeFormatter.ofPattern("d MMM yy", Locale.getDefault())
        return format(formatter)
    }

val OffsetDateTime.fullLocaleDate: String
    get() {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(Locale.getDefault())
        return format(formatter)
    }

fun LocalDate.getFullLocaleDate(): String {
    /*
       DateTimeFormatter: A FormatStyle used to localize the output
       FULL, LONG, MEDIUM, or SHORT.
       FULL: "Sunday, November 10, 2019"
       LONG: "November 10, 2019"
    */
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    return format(formatter)
}

fun OffsetDateTime.getFullLocalDateTime(): String {
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT).withLocale(Locale.getDefault())
    return format(formatter)
}

fun OffsetDateTime.getCustomShortDayOfWeek(): String {
    // Takes the locale's short weekday name, drops trailing whitespace and keeps at most two
    // characters, so an English "Mon" becomes "Mo".
    return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()).trimEnd().take(2)
}

fun LocalDate.getCustomShortDayOfWeek(): String {
    return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()).trimEnd().take(2)
}

/**
 * LocalDate.now() reads the system clock in the default time zone.
 */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()

/**
 * Uses the date in this value's own offset, not in the system zone, so near midnight the result
 * depends on that offset.
 */
fun OffsetDateTime.isToday(): Boolean = toLocalDate().isToday()

fun OffsetDateTime.isWithinOneDay(compareDateTime: OffsetDateTime?): Boolean {
    // Period.between is zero only when both local dates are the same calendar day, so 23:00 and
    // 01:00 on the next day give false; a null argument also gives false.
    return compareDateTime != null && Period.between(toLocalDate(), compareDateTime.toLocalDate()).isZero
}

/**
 * The receiver's own date is never read; the result comes only from the calendar's fields.
 */
fun LocalDate.withCalendar(calendar: Calendar): LocalDate {
    val era = calendar.get(Calendar.ERA)
    var year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so January (0) becomes 1.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // check era: 0 = BCE, 1 = CE
    if (era != 1) {
        // Maps a BCE year to the proleptic ISO year: 1 BCE becomes 0 and 2 BCE becomes -1.
        year = 1 - year
    }
    return LocalDate.of(year, month, day)
}

fun LocalDateTime.withCalendar(calendar: Calendar): LocalDateTime {
    // The receiver is ignored; the date part comes from LocalDate.withCalendar and the time part
    // from the calendar's clock fields.
    return LocalDateTime.of(
        LocalDate.now().withCalendar(calendar),
        LocalTime.of(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MILLISECOND)
        )
    )
}

fun LocalDateTime.getShortLocalDateTime(): String {
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    return format(formatter)
}

/**
 * ISO_LOCAL_DATE writes year, month and day separated by dashes, whatever the locale.
 */
fun LocalDate.getYmdFormat(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)

/**
 * Converts the zero-based Calendar month, then formats with getFullLocaleDate's LONG style; the
 * calendar's era is not read here.
 */
fun Calendar.getFullLocalDateAsString(): String =
    LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH)).getFullLocaleDate()

/**
 * A height in inches as feet and inches, e.g. 70 -> 5' 10".
 */
fun formatFeetInches(inches: Int): String = "${inches / 12}' ${inches % 12}\""
