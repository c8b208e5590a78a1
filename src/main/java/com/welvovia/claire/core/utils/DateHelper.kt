/*
 * Collects date helpers for selfie file names, the app's measuring day and the birthday pickers.
 * Selfie and avatar names embed a timestamp in one shared pattern, and getDateBySelfieFileName
 * reads it back from after the last underscore. A measuring day starts at 04:00 UTC, so
 * getStartOfMeasuringDay, getMeasuringDayOfYear and getMorningOrEveningRange put earlier instants
 * on the previous day. getClaireDate does the same with local hours before 04:00. The birthday
 * picker's Calendar is shared mutable state in the companion, and resetBirthDay restores it.
 */
package com.welvovia.claire.core.utils

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHelper {
    companion object {
        fun getDateBySelfieFileName(filename: String): LocalDateTime {
            // Any exception on the current-format path, such as a parse failure or an index out of
            // range on a short name, switches to the old layout; an exception there reaches the
            // caller.
            return try {
                // current format: the date follows the last "_" and precedes the ".jpg" suffix
                val dateString = filename.substring(filename.lastIndexOf("_") + 1, filename.length - 4)
                LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern(fileNameDateFormat))
            } catch (e: Exception) {
                // old format migration: date at a fixed position as yyyy-MM-dd_HH_mm_ss
                val dateString = filename.substring(25, 44)
                LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd_HH_mm_ss"))
            }
        }

        /**
         * The date pattern has no underscore, so getDateBySelfieFileName still finds the date
         * after the last "_" even when procedureId contains underscores, and ".jpg" is the four
         * characters it strips.
         */
        fun getSelfieFileNameByDate(date: OffsetDateTime, procedureId: String? = null) : String {
            // The 'Z' is a literal letter, so the time is written in the date's own offset and is
            // not converted to UTC.
            val dateStr = date.format(DateTimeFormatter.ofPattern(fileNameDateFormat))
            return if(procedureId != null) {
                "${selfieFileNamePrefix}${procedureId}_$dateStr$selfieFileNameSuffix"
            } else {
                "$selfieFileNamePrefix$dateStr$selfieFileNameSuffix"
            }
        }

        /**
         * Uses the same pattern and suffix, so getDateBySelfieFileName can read the date back from
         * this name as well.
         */
        fun getUserAvatarFileNameByDate(date: OffsetDateTime) : String {
            val dateStr = date.format(DateTimeFormatter.ofPattern(fileNameDateFormat))
            return "profile_image_$dateStr$selfieFileNameSuffix"
        }

        private const val selfieFileNamePrefix = "selfie_"
        private const val selfieFileNameSuffix = ".jpg"
        private const val fileNameDateFormat = "yyyy-MM-dd'T'HH-mm-ss.SSS'Z'"

        fun getClaireDate(dateTime: LocalDateTime = LocalDateTime.now()) : LocalDate {
            // the night between one day and the next one belongs to the earlier one
            return if(dateTime.hour <= 3) {
                dateTime.toLocalDate().minusDays(1)
            } else {
                dateTime.toLocalDate()
            }
        }

        val startOfMeasuringDay: OffsetDateTime
            get() {
                // Same computation as getStartOfMeasuringDay with the current time, and each
                // access reads the clock again.
                val currentDate = OffsetDateTime.now()

                val startOfMeasuringDay = OffsetDateTime.of(
                    currentDate.year,
                    currentDate.monthValue,
                    currentDate.dayOfMonth,
                    4,
                    0,
                    0,
                    0,
                    ZoneOffset.UTC
                )

                return if (currentDate.compareTo(startOfMeasuringDay) < 0) {
                    startOfMeasuringDay.minusDays(1)
                } else {
                    startOfMeasuringDay
                }
            }

        /**
         * Adds a day to a freshly computed start, so it reads the clock apart from any earlier
         * startOfMeasuringDay access.
         */
        val endOfMeasuringDay: OffsetDateTime
            get() = startOfMeasuringDay.plusDays(1)

        fun getStartOfMeasuringDay(dateTime: OffsetDateTime = OffsetDateTime.now()): OffsetDateTime {
            // The year, month and day come from dateTime's own offset, but the 04:00 boundary is
            // in UTC. For example, 05:00 at +02:00 is 03:00 UTC, which is before that boundary, so
            // the previous day's 04:00 UTC is returned.
            val startOfMeasuringDay = OffsetDateTime.of(
                dateTime.year,
                dateTime.monthValue,
                dateTime.dayOfMonth,
                4,
                0,
                0,
                0,
                ZoneOffset.UTC
            )

            return if (dateTime.compareTo(startOfMeasuringDay) < 0) {
                startOfMeasuringDay.minusDays(1)
            } else {
                startOfMeasuringDay
            }
        }

        val currentQuarter: LocalDate?
            get() {
                val now = LocalDate.now()
                // The first day of next year closes the last quarter. The loop returns the
                // boundary just before the first one that today precedes, so a day in May is first
                // before the July boundary and yields the April one.
                val quarters = listOf(
                    LocalDate.of(now.year, 1, 1),
                    LocalDate.of(now.year, 4, 1),
                    LocalDate.of(now.year, 7, 1),
                    LocalDate.of(now.year, 10, 1),
                    LocalDate.of(now.year + 1, 1, 1)
                )
                val size = quarters.size
                for (i in 1 until size) {
                    if (now.isBefore(quarters[i])) {
                        return quarters[i - 1]
                    }
                }
                return null
            }

        /**
         * Returns the day of the year of the measuring day, so an instant before 04:00 UTC counts
         * for the previous day.
         */
        fun getMeasuringDayOfYear(dateTime: OffsetDateTime): Int {
            val startOfMeasuringDay = OffsetDateTime.of(
                dateTime.year,
                dateTime.monthValue,
                dateTime.dayOfMonth,
                4,
                0,
                0,
                0,
                ZoneOffset.UTC
            )

            return if (dateTime.compareTo(startOfMeasuringDay) < 0) {
                startOfMeasuringDay.minusDays(1).dayOfYear
            } else {
                startOfMeasuringDay.dayOfYear
            }
        }

        fun isEveningMeasurement(timeOfMeasurement: OffsetDateTime): Boolean {
            // evening is before 04:00 or after 16:00 in the measurement's own offset
            val morningStart = OffsetDateTime.of(
                timeOfMeasurement.year,
                timeOfMeasurement.monthValue,
                timeOfMeasurement.dayOfMonth,
                4,
                0,
                0,
                0,
                timeOfMeasurement.offset
            )
            val eveningStart = OffsetDateTime.of(
                timeOfMeasurement.year,
                timeOfMeasurement.monthValue,
                timeOfMeasurement.dayOfMonth,
                16,
                0,
                0,
                0,
                timeOfMeasurement.offset
            )
            // The comparisons are strict, so exactly 04:00 and exactly 16:00 are not evening.
            return timeOfMeasurement.compareTo(morningStart) < 0 || timeOfMeasurement.compareTo(eveningStart) > 0
        }

        fun getMorningOrEveningRange(dateTime: OffsetDateTime): Pair<OffsetDateTime, OffsetDateTime> {
            val startOfMeasuringDay = getStartOfMeasuringDay(dateTime)
            val endOfMeasuringDay = startOfMeasuringDay.plusDays(1)
            // The hour is read in dateTime's own offset, while the returned halves are the 04:00
            // to 16:00 UTC span and the 16:00 UTC to next 04:00 UTC span of its measuring day.
            return if(dateTime.hour in 4 until 16) {
                // This is morning
                startOfMeasuringDay to startOfMeasuringDay.plusHours(12)
            } else {
                // This must be evening.
                startOfMeasuringDay.plusHours(12) to endOfMeasuringDay
            }
        }

        /**
         * Counts calendar dates, each taken in its own offset, and ignores the time: 23:59 to
         * 00:01 of the next day gives 1, and the result is negative when d2 is earlier.
         */
        fun numberOfDaysBetween(d1: OffsetDateTime, d2: OffsetDateTime): Long {
            val localDate1 = d1.toLocalDate()
            val localDate2 = d2.toLocalDate()
            return ChronoUnit.DAYS.between(localDate1, localDate2)
        }

        fun numberOfDaysBetween(d1: LocalDate, d2: LocalDate): Long {
            return ChronoUnit.DAYS.between(d1, d2)
        }

        fun getYearDiff(date: Date): Int {
            // Converts the date in the system zone, then returns the whole years elapsed up to
            // today, such as an age.
            val convertedDate: LocalDate =
                date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val period: Period = Period.between(convertedDate, LocalDate.now())

            return period.years
        }

        /**
         * This is a shared mutable picker start. Calendar months start at 0, so 0 is January,
         * while LocalDate.of below uses 1. The other fields, such as the time of day, keep their
         * values from creation.
         */
        var startingDateBirthDayPicker: Calendar = Calendar.getInstance().apply {
            set(1985, 0, 1)
        }

        val defaultBirthDay: LocalDate
            get() = LocalDate.of(1985, 1, 1)

        /**
         * Restores the shared picker start after a caller has changed it.
         */
        fun resetBirthDay() {
            startingDateBirthDayPicker.set(1985, 0, 1)
        }

        val localizedAbbreviatedMonthNames: List<String>
            get() =
                DateFormatSymbols(Locale.getDefault())
                    .shortMonths
                    .map {
                        // Upper-cases each short name and keeps at most three characters.
                        it.uppercase()
                            .take(3)
                    }

        fun getYearsList(firstYear: Int, minimumUserAge: Int): List<Int> {
            val currentYear = Calendar.getInstance()[Calendar.YEAR] - minimumUserAge
            // The range runs from firstYear up to the current year minus minimumUserAge, both
            // inclusive. It is empty when firstYear is larger. For example, minimumUserAge 16
            // makes the last year sixteen before the current one.
            return (firstYear..currentYear).toList()
        }

        fun getDaysOfMonthList(currentDate: Calendar?): List<Int> {
            var i = 1
            // The !! throws a NullPointerException for a null calendar. For example, a February in
            // a leap year gives 1 to 29.
            val maximum = currentDate!!.getActualMaximum(Calendar.DAY_OF_MONTH)
            // The lambda counts i up to the maximum and ends the sequence by returning null.
            return generateSequence {
                if (i <= maximum) (i++) else null
            }.toList()
        }

        fun dateToShortDateString(date: Calendar): String {
            // Locale.US keeps the digits ASCII, and the date is formatted in the default time
            // zone.
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.time)
        }

        /**
         * Month name and year in the default locale, e.g. "November 2019".
         */
        fun dateToCalendarMonthString(date: LocalDate): String {
            return date.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        }

        fun shortDateStringToDate(dateString: String): Calendar {
            val calendar = Calendar.getInstance()
            // Unparseable text makes parse throw a ParseException, and a successful parse gives
            // midnight of that day in the default time zone.
            val date =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse(dateString)
            if (date != null) {
                calendar.time = date
            } else {
                throw IllegalArgumentException()
            }
            return calendar
        }
    }
}
