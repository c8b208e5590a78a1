/*
 * Pins the date rules of DateHelper and Validators to fixed instants: the 04:00 boundary of a day,
 * the UTC measuring day, the morning and evening split, selfie file names, calendar arithmetic and
 * the checksum. The helper at builds times on one fixed day at a chosen UTC offset.
 */
package com.welvovia.claire.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateHelperTest {

    private fun at(hour: Int, minute: Int = 0, offsetHours: Int = 0) =
        OffsetDateTime.of(2024, 3, 10, hour, minute, 0, 0, ZoneOffset.ofHours(offsetHours))

    @Test
    fun nightBelongsToTheEarlierDay() {
        // The claire date switches at 04:00, so 03:59 still belongs to the previous day.
        assertEquals(LocalDate.of(2024, 3, 9), DateHelper.getClaireDate(LocalDateTime.of(2024, 3, 10, 3, 59)))
        assertEquals(LocalDate.of(2024, 3, 10), DateHelper.getClaireDate(LocalDateTime.of(2024, 3, 10, 4, 0)))
    }

    @Test
    fun measuringDayStartsAtFourUtc() {
        // 05:00 at +02:00 is 03:00 UTC: still the measuring day that began the day before
        val early = at(5, offsetHours = 2)
        assertEquals(OffsetDateTime.of(2024, 3, 9, 4, 0, 0, 0, ZoneOffset.UTC), DateHelper.getStartOfMeasuringDay(early))
        // getMeasuringDayOfYear is the day of year of the measuring day's start, not of the given
        // time.
        assertEquals(DateHelper.getStartOfMeasuringDay(early).dayOfYear, DateHelper.getMeasuringDayOfYear(early))
        assertEquals(OffsetDateTime.of(2024, 3, 10, 4, 0, 0, 0, ZoneOffset.UTC), DateHelper.getStartOfMeasuringDay(at(4)))
    }

    @Test
    fun morningRunsFromFourToSixteenInclusive() {
        assertTrue(DateHelper.isEveningMeasurement(at(3, 59, offsetHours = 2)))
        // At +02:00, 04:00 is 02:00 UTC yet counts as morning, so this split reads the local hour,
        // unlike the measuring day, which is in UTC.
        assertFalse(DateHelper.isEveningMeasurement(at(4, offsetHours = 2)))
        assertFalse(DateHelper.isEveningMeasurement(at(16, offsetHours = 2)))
        assertTrue(DateHelper.isEveningMeasurement(at(16, 1, offsetHours = 2)))

        val fourUtc = OffsetDateTime.of(2024, 3, 10, 4, 0, 0, 0, ZoneOffset.UTC)
        // A 10:00 UTC time falls in the morning half, 04:00 to 16:00 UTC; 20:00 falls in the
        // evening half, which runs to 04:00 the next day.
        assertEquals(fourUtc to fourUtc.plusHours(12), DateHelper.getMorningOrEveningRange(at(10)))
        assertEquals(fourUtc.plusHours(12) to fourUtc.plusDays(1), DateHelper.getMorningOrEveningRange(at(20)))
    }

    @Test
    fun selfieFileNameRoundTripsItsDateAndReadsTheOldFormat() {
        val date = OffsetDateTime.of(2024, 5, 6, 7, 8, 9, 10_000_000, ZoneOffset.ofHours(2))
        val name = DateHelper.getSelfieFileNameByDate(date, "procedure")
        // The name keeps the local date and time down to the milliseconds, but not the offset.
        assertEquals(date.toLocalDateTime(), DateHelper.getDateBySelfieFileName(name))
        // old names hold the date at a fixed place as yyyy-MM-dd_HH_mm_ss
        assertEquals(
            LocalDateTime.of(2024, 5, 6, 7, 8, 9),
            DateHelper.getDateBySelfieFileName("selfie_procedure12345678_2024-05-06_07_08_09.jpg")
        )
    }

    @Test
    fun calendarHelpersFollowTheCalendar() {
        val leapFebruary = GregorianCalendar(2024, Calendar.FEBRUARY, 10)
        assertEquals((1..29).toList(), DateHelper.getDaysOfMonthList(leapFebruary))
        assertEquals("2024-02-10", DateHelper.dateToShortDateString(leapFebruary))
        assertEquals(leapFebruary.timeInMillis, DateHelper.shortDateStringToDate("2024-02-10").timeInMillis)
        // The second time is 2 days and 2 hours earlier, yet the result is -3: whole calendar days
        // between the dates count, not elapsed 24-hour spans.
        assertEquals(-3L, DateHelper.numberOfDaysBetween(at(1), at(23).minusDays(3)))

        val bce = GregorianCalendar(5, Calendar.JUNE, 1).apply { set(Calendar.ERA, GregorianCalendar.BC) }
        // ISO years count 1 BC as year 0, so 5 BC becomes year -4.
        assertEquals(LocalDate.of(-4, 6, 1), LocalDate.now().withCalendar(bce))
        // 70 inches is 5 feet and 10 inches.
        assertEquals("5' 10\"", formatFeetInches(70))
    }

    @Test
    fun checksumTriplesEveryOtherDigitFromTheRight() {
        // padded to 17 places the last digit is tripled: 4 + 0*3 + 0 + 6*3 = 22 -> next ten 30 -> checksum 8
        assertTrue(Validators.validateCheckSum("4006", 8))
        // Any other checksum, here 2, fails, and a null e-mail or password is rejected.
        assertFalse(Validators.validateCheckSum("4006", 2))
        assertFalse(Validators.isValidEmail(null))
        assertFalse(Validators.isValidPassword(null))
    }
}
